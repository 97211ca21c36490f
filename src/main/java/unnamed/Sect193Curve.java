/*
 * Curve over Element192 values with a = 0, b = 3, cofactor 1 and coordinate system 2, whose points
 * are SecP192K1Point instances. Field elements come from a BigInteger or from random draws below
 * NatConstants.MODULUS. Raw points made without Z values share a one-element Z array holding ONE.
 * Point lists are packed into int tables for LookupTable, six ints per coordinate, and each curve
 * builds its infinity point once and returns it from getInfinity.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat192;
import org.bouncycastle.util.Pack;
import org.bouncycastle.util.encoders.Hex;

public final class Sect193Curve extends AbstractCurve {
   public static final BigInteger q;
   public static final FieldElement[] SECP192K1_AFFINE_ZS;
   public final SecP192K1Point infinity = new SecP192K1Point(this, null, null);

   public Sect193Curve() {
      // q is assigned in the static block, which runs when the class initializes and so before
      // any constructor reads it here.
      super(q);
      this.a = new Element192(ECConstants.ZERO);
      this.b = new Element192(BigInteger.valueOf(3L));
      // Signum 1 reads the decoded bytes as an unsigned big-endian value.
      this.order = new BigInteger(1, Hex.decodeStrict("FFFFFFFFFFFFFFFFFFFFFFFE26F2FC170F69466A74DEFD8D"));
      this.cofactor = BigInteger.valueOf(1L);
      this.coord = 2;
   }

   @Override
   public Curve cloneCurve() {
      return new Sect193Curve();
   }

   @Override
   public PointTable createCacheSafeLookupTable(Point[] points, int count) {
      // Each point takes twelve ints, x in the first six and y in the next six; with count 3 the
      // table holds 36 ints and point 1 sits at offsets 12 and 18.
      int[] table = new int[count * 12];
      int offset = 0;

      for(int index = 0; index < count; ++index) {
         Point point = points[index];
         Nat192.copy(((Element192)point.x).limbs, 0, table, offset);
         Nat192.copy(((Element192)point.y).limbs, 0, table, offset + 6);
         offset += 12;
      }

      return new LookupTable(this, count, table, 6);
   }

   @Override
   public Point createRawPoint(FieldElement x, FieldElement y) {
      return new SecP192K1Point(this, x, y, SECP192K1_AFFINE_ZS);
   }

   @Override
   public Point createRawPoint(FieldElement x, FieldElement y, FieldElement[] zs) {
      return new SecP192K1Point(this, x, y, zs);
   }

   @Override
   public FieldElement fromBigInteger(BigInteger value) {
      return new Element192(value);
   }

   @Override
   public int getFieldElementEncodingLength() {
      // 24 bytes carry the 192 bits of a field element.
      return 24;
   }

   @Override
   public int getFieldSize() {
      return 192;
   }

   @Override
   public Point getInfinity() {
      return infinity;
   }

   @Override
   public FieldElement randomFieldElementMult(SecureRandom random) {
      int[] limbs = new int[6];

      // Rejection sampling: draw again until the value is accepted and non-zero.
      do {
         byte[] bytes = new byte[24];
         // Twenty-four bytes fill six little-endian ints. The inner loop redraws while the value
         // is not below MODULUS, and the outer loop redraws while it is zero.
         do {
            random.nextBytes(bytes);
            Pack.littleEndianToInt(bytes, 0, limbs, 0, 6);
         } while(Nat.lessThan(6, limbs, NatConstants.MODULUS) == 0);
      } while(NatOps.isZeroInt(6, limbs) != 0);

      return new Element192(limbs);
   }

   @Override
   public boolean supportsCoordinateSystem(int coordinateSystem) {
      // Only coordinate system 2 is accepted, which matches the coord set in the
      // constructor.
      return coordinateSystem == 2;
   }

   @Override
   public BigInteger getQ() {
      return q;
   }

   static {
      q = Element192.Q;
      SECP192K1_AFFINE_ZS = new FieldElement[]{new Element192(ECConstants.ONE)};
   }
}
