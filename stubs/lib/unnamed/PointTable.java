// Stands for org.bouncycastle.math.ec.ECLookupTable: least declaration for the library fragments.
package unnamed;

public interface PointTable {
    /**
     * A Compose ContentScale helper under this name (CryptoProvider.mixBits): the scale
     * factor computed from a packed source size and a packed destination size. Library internal:
     * which ContentScale it was is not known.
     */
    static float combine(long srcSize, long dstSize) {
        throw new UnsupportedOperationException();
    }
}
