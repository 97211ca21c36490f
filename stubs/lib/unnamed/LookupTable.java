// Stands for the lookup table of org.bouncycastle.math.ec.custom.sec.SecP192K1Curve.createCacheSafeLookupTable: least declaration for the library fragments.
package unnamed;

public final class LookupTable implements PointTable {
    public final Sect193Curve curve;
    public final int size;
    /**
     * For each point, the limbs of x and then of y.
     */
    public final int[] table;
    public final int limbsPerCoordinate;

    public LookupTable(Sect193Curve curve, int size, int[] table, int limbsPerCoordinate) {
        this.curve = curve;
        this.size = size;
        this.table = table;
        this.limbsPerCoordinate = limbsPerCoordinate;
    }
}
