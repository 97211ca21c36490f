// Stands for an unidentified R8 holder of a static int, read and discarded by the fragments: least declaration for the library fragments.
package unnamed;

public final class Defaults {
    public static final int VALUE = 0;

    private Defaults() {
    }
}
