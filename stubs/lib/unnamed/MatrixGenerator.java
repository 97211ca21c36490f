// Stands for org.bouncycastle.pqc.crypto.frodo.FrodoMatrixGenerator (package-private there): least declaration for the library fragments.
package unnamed;

public abstract class MatrixGenerator {
    /**
     * n: the matrix is size x size.
     */
    public final int size;
    /**
     * q: entries are reduced modulo this power of two.
     */
    public final int modulus;

    public MatrixGenerator(int q, int n) {
        this.modulus = q;
        this.size = n;
    }

    /**
     * Builds the size x size matrix from 16 seed bytes at offset.
     */
    public abstract short[] genMatrix(byte[] seed, int offset);
}
