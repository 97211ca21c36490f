// Stands for org.bouncycastle.crypto.kems.frodo.FrodoMatrixGenerator: least declaration for the library fragments.
package unnamed;

public abstract class my0 {
    /**
     * n: the matrix is b x b.
     */
    public final int b;
    /**
     * q: entries are reduced modulo c, a power of two.
     */
    public final int c;

    /**
     * The last two arguments are R8 residue and are not kept.
     */
    public my0(int q, int n, int unusedInt, byte unusedByte) {
        this.c = q;
        this.b = n;
    }

    /**
     * Builds the b x b matrix from 16 seed bytes at offset (genMatrix).
     */
    public abstract short[] b(byte[] seed, int offset);
}
