// Stands for kotlin.collections.CollectionsKt (listOf, throwIndexOverflow) and org.bouncycastle.math.ec.rfc7748.X25519Field (the field arithmetic): least declaration for the library fragments.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.bouncycastle.math.ec.rfc7748.X25519Field;
import org.bouncycastle.util.Pack;

public final class Concurrency {
    private Concurrency() {
    }

    /** An immutable list holding only element. */
    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    /** An immutable list of the given classes, in order. */
    public static Iterable listOfArray(Class[] items) {
        return CollectionsKt.listOf(items);
    }

    /** Throws ArithmeticException("Index overflow has happened."). */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    // org.bouncycastle.math.ec.rfc7748.X25519Field (KeyAgreementEngine): field elements are ten
    // limbs of alternately 26 and 25 bits.

    private static final int M25 = 0x01FFFFFF;
    private static final int M26 = 0x03FFFFFF;

    /**
     * Little-endian 32-bit word at off.
     */
    public static int decode32(byte[] bs, int off) {
        return Pack.littleEndianToInt(bs, off);
    }

    /**
     * X25519Field's private decode128: 16 bytes of bs at off into five limbs of z at zOff.
     */
    public static void decode(int off, int zOff, byte[] bs, int[] z) {
        int t0 = decode32(bs, off);
        int t1 = decode32(bs, off + 4);
        int t2 = decode32(bs, off + 8);
        int t3 = decode32(bs, off + 12);
        z[zOff] = t0 & M26;
        z[zOff + 1] = ((t1 << 6) | (t0 >>> 26)) & M26;
        z[zOff + 2] = ((t2 << 12) | (t1 >>> 20)) & M25;
        z[zOff + 3] = ((t3 << 19) | (t2 >>> 13)) & M26;
        z[zOff + 4] = t3 >>> 7;
    }

    /**
     * X25519Field's private encode128: five limbs of x at xOff into 16 bytes of bs at off.
     */
    public static void encode(int xOff, int off, byte[] bs, int[] x) {
        int x0 = x[xOff];
        int x1 = x[xOff + 1];
        int x2 = x[xOff + 2];
        int x3 = x[xOff + 3];
        int x4 = x[xOff + 4];
        Pack.intToLittleEndian(x0 | (x1 << 26), bs, off);
        Pack.intToLittleEndian((x1 >>> 6) | (x2 << 20), bs, off + 4);
        Pack.intToLittleEndian((x2 >>> 12) | (x3 << 13), bs, off + 8);
        Pack.intToLittleEndian((x3 >>> 19) | (x4 << 7), bs, off + 12);
    }

    public static void copy(int xOff, int zOff, int[] x, int[] z) {
        X25519Field.copy(x, xOff, z, zOff);
    }

    /**
     * X25519Field.apm: zp = x + y, zm = x - y.
     */
    public static void addSubtract(int[] x, int[] y, int[] zp, int[] zm) {
        X25519Field.apm(x, y, zp, zm);
    }

    public static void multiply(int[] x, int[] y, int[] z) {
        X25519Field.mul(x, y, z);
    }

    public static void square(int[] x, int[] z) {
        X25519Field.sqr(x, z);
    }

    public static void subtract(int[] x, int[] y, int[] z) {
        X25519Field.sub(x, y, z);
    }

    /**
     * Multiplies by 121666, the Curve25519 ladder constant (A + 2) / 4.
     */
    public static void multiplyByConstant(int[] x, int[] z) {
        X25519Field.mul(x, 121666, z);
    }

    public static void add(int[] x, int[] y, int[] z) {
        X25519Field.add(x, y, z);
    }

    public static void conditionalSwap(int swap, int[] a, int[] b) {
        X25519Field.cswap(swap, a, b);
    }

    public static void invert(int[] x, int[] z) {
        X25519Field.inv(x, z);
    }

    public static void normalize(int[] z) {
        X25519Field.normalize(z);
    }
}
