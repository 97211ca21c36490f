// Stands for the empty alignment-line map (kotlin.collections.EmptyMap): least declaration for the library fragments.
package unnamed;

public final class EmptyLines {
    public static final EmptyLines INSTANCE = new EmptyLines();

    private EmptyLines() {
    }
}
