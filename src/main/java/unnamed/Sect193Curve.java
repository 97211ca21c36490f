package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat192;
import org.bouncycastle.util.Pack;
import org.bouncycastle.util.encoders.Hex;

public final class Sect193Curve extends AbstractCurve {
   public static final BigInteger ORDER;
   public static final FieldElement[] ALLOWED_COEFFICIENTS;
   public final Sect193Point infinity = new Sect193Point(this, null, null, 7);

   public Sect193Curve() {
      // ORDER is assigned in the static block, which runs when the class initializes and so before
      // any constructor reads it here.
      super(ORDER);
      this.coefficientA = new Element192(ECConstants.ZERO);
      this.coefficientB = new Element192(BigInteger.valueOf(3L));
      this.orderValue = new BigInteger(1, Hex.decodeStrict("FFFFFFFFFFFFFFFFFFFFFFFE26F2FC170F69466A74DEFD8D"));
      this.cofactorValue = BigInteger.valueOf(1L);
      this.coordSystem = 2;
   }

   @Override
   public Curve newCurve() {
      return new Sect193Curve();
   }

   @Override
   public PointTable createPoints(Point[] points, int count) {
      // Each point takes 12 ints: six limbs of x, then six of y. For example, three points give 36
      // ints, and the second point's y starts at index 18.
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
   public Point createPoint(FieldElement x, FieldElement y) {
      return new Sect193Point(this, x, y, ALLOWED_COEFFICIENTS, 7);
   }

   @Override
   public Point createPointWithZs(FieldElement x, FieldElement y, FieldElement[] zs) {
      return new Sect193Point(this, x, y, zs, 7);
   }

   @Override
   public FieldElement fromBigInteger(BigInteger value) {
      return new Element192(value);
   }

   @Override
   public int getFieldSize() {
      return 24;
   }

   @Override
   public int getCoordinateBits() {
      return 192;
   }

   @Override
   public Point getInfinity() {
      return infinity;
   }

   @Override
   public FieldElement randomElement(SecureRandom random) {
      int[] limbs = new int[6];

      // Rejection sampling: draw again until the value is accepted and non-zero.
      do {
         // 24 bytes decode into exactly six 32-bit limbs.
         byte[] bytes = new byte[24];
         do {
            random.nextBytes(bytes);
            Pack.littleEndianToInt(bytes, 0, limbs, 0, 6);
         } while(Nat.lessThan(6, limbs, NatConstants.MODULUS) == 0);
      } while(NatOps.isZeroInt(6, limbs) != 0);

      return new Element192(limbs);
   }

   @Override
   public boolean supportsCoordinate(int coordinateSystem) {
      // Only coordinate system 2 is accepted, which matches the coordSystem set in the
      // constructor.
      return coordinateSystem == 2;
   }

   @Override
   public BigInteger getOrder() {
      return ORDER;
   }

   static {
      ORDER = Element192.ORDER_VALUE;
      ALLOWED_COEFFICIENTS = new FieldElement[]{new Element192(ECConstants.ONE)};
   }
}
