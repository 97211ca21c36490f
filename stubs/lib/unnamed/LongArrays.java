// Stands for an unidentified library empty-array holder: least declaration for the library fragments.
package unnamed;

public final class LongArrays {
    public static final long[] EMPTY = new long[0];

    private LongArrays() {
    }
}
