/*
 * Element of a 193-bit binary field, held as four 64-bit limbs with the lowest bits in limbs[0].
 * Addition is limbwise XOR. Squares and products are formed in eight limbs through GF2Ops and cut
 * back to four with SecT193Field.reduce, and SecT193Field also supplies multiply and squareN.
 * Operations build new limb arrays and never write the receiver's limbs. Inversion raises x to
 * 2^193 - 2, and division multiplies by that inverse.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.custom.sec.SecT193Field;
import org.bouncycastle.math.raw.Interleave;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;
import org.bouncycastle.util.Arrays;

public final class Sect193FieldElement extends AbstractFieldElement {
   public final long[] limbs;

   @Override
   public BigInteger toBigInteger() {
      return Nat256.toBigInteger64(this.limbs);
   }

   @Override
   public int trace() {
      // The trace is read from bit zero alone, with no field arithmetic.
      return (int)this.limbs[0] & 1;
   }

   @Override
   public boolean testBitZero() {
      return (this.limbs[0] & 1L) != 0L;
   }

   @Override
   public int getFieldSize() {
      return 193;
   }

   @Override
   public boolean hasFastTrace() {
      return true;
   }

   public Sect193FieldElement(BigInteger bigInt) {
      // Accepts 0 up to 2^193 - 1; null, negative input or 2^193, whose bit length is 194, goes to
      // fail, and throw null ends the path if fail returns.
      if(bigInt != null && bigInt.signum() >= 0 && bigInt.bitLength() <= 193) {
         this.limbs = Nat.fromBigInteger64(193, bigInt);
      } else {
         LibraryChecks.fail("x value invalid for SecT193FieldElement");
         throw null;
      }
   }

   @Override
   public boolean isZero() {
      return Nat256.isZero64(this.limbs);
   }

   @Override
   public boolean isOne() {
      return Nat256.isOne64(this.limbs);
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof Sect193FieldElement)) {
         return false;
      } else {
         Sect193FieldElement that = (Sect193FieldElement)other;
         return Nat256.eq64(this.limbs, that.limbs);
      }
   }

   @Override
   public int hashCode() {
      // Hashes all four limbs and mixes in a fixed constant, so elements equal under eq64 get
      // equal hashes.
      return 0x1d731f ^ Arrays.hashCode(this.limbs, 0, 4);
   }

   @Override
   public FieldElement addOne() {
      long[] z = new long[4];
      // Adding one in characteristic two flips bit zero: a limbs[0] of 6 becomes 7, and 7 becomes
      // 6.
      z[0] = this.limbs[0] ^ 1L;
      z[1] = this.limbs[1];
      z[2] = this.limbs[2];
      z[3] = this.limbs[3];
      return new Sect193FieldElement(z);
   }

   @Override
   public FieldElement sqrt() {
      // Unshuffle puts a limb's even-indexed bits in its low 32 bits and its odd-indexed bits in
      // its high 32. The even bits form the base of the root. The odd bits, u2 from limbs 0 and 1
      // and u5 from limb 2, are added back shifted by 8 bits and by 97 bits, which shows up as 33
      // in the next limb.
      long u0 = Interleave.unshuffle(this.limbs[0]);
      long u1 = Interleave.unshuffle(this.limbs[1]);
      long u2 = u0 >>> 32 | u1 & ~0xffffffffL;
      long u3 = Interleave.unshuffle(this.limbs[2]);
      long u4 = u3 & 4294967295L ^ this.limbs[3] << 32;
      long u5 = u3 >>> 32;
      long[] z = new long[4];
      z[0] = (u0 & 4294967295L | u1 << 32) ^ u2 << 8;
      z[1] = u4 ^ u5 << 8 ^ u2 >>> 56 ^ u2 << 33;
      z[2] = u2 >>> 31 ^ u5 << 33;
      z[3] = u3 >>> 63;
      return new Sect193FieldElement(z);
   }

   @Override
   public FieldElement add(FieldElement element) {
      long[] other = ((Sect193FieldElement)element).limbs;
      // XOR never carries, so the sum stays within 193 bits and needs no reduction.
      long u0 = this.limbs[0] ^ other[0];
      long u1 = this.limbs[1] ^ other[1];
      long u2 = this.limbs[2] ^ other[2];
      long u3 = this.limbs[3] ^ other[3];
      long[] z = new long[]{u0, u1, u2, u3};
      return new Sect193FieldElement(z);
   }

   @Override
   public FieldElement invert() {
      long[] z = new long[4];
      // Zero has no inverse; raise is called, and null is returned if raise comes back.
      if(Nat256.isZero64(this.limbs)) {
         LibraryChecks.raise();
         return null;
      }
      long[] u0 = new long[4];
      long[] t1 = new long[4];
      long[] a = new long[8];
      // With a = x^2, the chain builds a^(2^k - 1) for k = 1, 2, 3, 6, 12, 24, 48, 96 and then 192
      // at the last multiply, so z = x^(2^193 - 2), the inverse of x.
      GF2Ops.implSquare(this.limbs, a);
      SecT193Field.reduce(a, u0);
      SecT193Field.squareN(u0, 1, t1);
      SecT193Field.multiply(u0, t1, u0);
      SecT193Field.squareN(t1, 1, t1);
      SecT193Field.multiply(u0, t1, u0);
      SecT193Field.squareN(u0, 3, t1);
      SecT193Field.multiply(u0, t1, u0);
      SecT193Field.squareN(u0, 6, t1);
      SecT193Field.multiply(u0, t1, u0);
      SecT193Field.squareN(u0, 12, t1);
      SecT193Field.multiply(u0, t1, u0);
      SecT193Field.squareN(u0, 24, t1);
      SecT193Field.multiply(u0, t1, u0);
      SecT193Field.squareN(u0, 48, t1);
      SecT193Field.multiply(u0, t1, u0);
      SecT193Field.squareN(u0, 96, t1);
      SecT193Field.multiply(u0, t1, z);
      return new Sect193FieldElement(z);
   }

   @Override
   public FieldElement square() {
      long[] z = new long[4];
      long[] a = new long[8];
      GF2Ops.implSquare(this.limbs, a);
      SecT193Field.reduce(a, z);
      return new Sect193FieldElement(z);
   }

   @Override
   public FieldElement halfTrace() {
      long[] z = new long[4];
      long[] t = new long[8];
      long[] x = this.limbs;
      Nat256.copy64(x, z);
      // 96 rounds (i = 1, 3, ..., 191) each square twice and add x, leaving z = x + x^4 + x^16 +
      // ... + x^(4^96).
      for(int i = 1; i < 193; i += 2) {
         GF2Ops.implSquare(z, t);
         SecT193Field.reduce(t, z);
         GF2Ops.implSquare(z, t);
         SecT193Field.reduce(t, z);
         z[0] ^= x[0];
         z[1] ^= x[1];
         z[2] ^= x[2];
         z[3] ^= x[3];
      }
      return new Sect193FieldElement(z);
   }

   @Override
   public FieldElement squarePow(int count) {
      // A count below one returns this unchanged; otherwise the element is raised to 2^count.
      if(count < 1) {
         return this;
      }
      long[] z = new long[4];
      SecT193Field.squareN(this.limbs, count, z);
      return new Sect193FieldElement(z);
   }

   @Override
   public FieldElement squarePlusProduct(FieldElement element1, FieldElement element2) {
      long[] x = ((Sect193FieldElement)element1).limbs;
      long[] y = ((Sect193FieldElement)element2).limbs;
      long[] z = new long[8];
      long[] t1 = new long[8];
      GF2Ops.implSquare(this.limbs, t1);
      // z starts at zero, so the first addExt copies the square in; both terms stay unreduced in
      // eight limbs until one reduce yields this^2 + x*y.
      SecT193Field.addExt(z, t1, z);
      long[] t2 = new long[8];
      GF2Ops.implMultiply(x, y, t2);
      SecT193Field.addExt(z, t2, z);
      long[] r = new long[4];
      SecT193Field.reduce(z, r);
      return new Sect193FieldElement(r);
   }

   @Override
   public FieldElement multiplyPlusProduct(FieldElement element1, FieldElement element2, FieldElement element3) {
      long[] a = ((Sect193FieldElement)element1).limbs;
      long[] b = ((Sect193FieldElement)element2).limbs;
      long[] c = ((Sect193FieldElement)element3).limbs;
      long[] z = new long[8];
      long[] t1 = new long[8];
      GF2Ops.implMultiply(this.limbs, a, t1);
      // Same pattern as squarePlusProduct, giving this*a + b*c with a single reduction.
      SecT193Field.addExt(z, t1, z);
      long[] t2 = new long[8];
      GF2Ops.implMultiply(b, c, t2);
      SecT193Field.addExt(z, t2, z);
      long[] r = new long[4];
      SecT193Field.reduce(z, r);
      return new Sect193FieldElement(r);
   }

   // In characteristic two subtraction is the same as addition.
   @Override
   public FieldElement multiplyMinusProduct(FieldElement element1, FieldElement element2, FieldElement element3) {
      return this.multiplyPlusProduct(element1, element2, element3);
   }

   @Override
   public FieldElement multiply(FieldElement element) {
      long[] other = ((Sect193FieldElement)element).limbs;
      long[] z = new long[4];
      SecT193Field.multiply(this.limbs, other, z);
      return new Sect193FieldElement(z);
   }

   @Override
   public FieldElement divide(FieldElement element) {
      // A zero divisor reaches the zero path in invert.
      return this.multiply(element.invert());
   }

   @Override
   public FieldElement normalize() {
      return this;
   }

   public Sect193FieldElement(long[] limbs) {
      // The given array becomes the limbs as is, without copying.
      this.limbs = limbs;
   }
}
