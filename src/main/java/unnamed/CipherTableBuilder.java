/*
 * Expands 16 seed bytes at offset into a cols-by-cols table of shorts, using AES when variant is 0
 * and SHAKE128 for any other variant. Each row is built from its row index and the seed, so the
 * same seed always gives the same table. rows and cols come from the inherited modulus and size
 * fields. Every 16-bit value is masked with rows - 1, which reduces it modulo rows when rows is a
 * power of two.
 */
package unnamed;

import org.bouncycastle.crypto.MultiBlockCipher;
import org.bouncycastle.crypto.digests.SHAKEDigest;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.Pack;

public final class CipherTableBuilder extends MatrixGenerator {

   public final int variant;

   /**
    * rows and cols go to MatrixGenerator; variant chooses the generator inside genMatrix.
    */
   public CipherTableBuilder(int rows, int cols, int variant) {
      super(rows, cols);
      this.variant = variant;
   }

   @Override
   public final short[] genMatrix(byte[] seed, int offset) {
      // In Java, & binds more loosely than -, so each entry is value & (rows - 1). With rows 4096,
      // every entry lies in 0..4095.
      int rows = this.modulus;
      int cols = this.size;
      byte[] buf;
      int j;
      int val;
      int pos;
      int i;
      MultiBlockCipher cipher;
      short[] matrix;
      int outLen;
      switch(this.variant) {
      case 0:
         // Table filled from AES blocks keyed with the seed.
         matrix = new short[cols * cols];
         buf = new byte[16];
         byte[] plaintext = new byte[16];
         cipher = AESEngine.newInstance();
         cipher.init(true, new KeyParameter(seed, offset, 16));

         // buf holds the row index in bytes 0-1 and the column index i in bytes 2-3. Each
         // encrypted block yields 8 little-endian shorts for columns i to i+7, so the code steps i
         // by 8 and expects cols to be a multiple of 8.
         for(val = 0; val < cols; ++val) {
            Pack.shortToLittleEndian((short)val, buf, 0);

            for(i = 0; i < cols; i += 8) {
               Pack.shortToLittleEndian((short)i, buf, 2);
               cipher.processBlock(buf, 0, plaintext, 0);

               for(j = 0; j < 8; ++j) {
                  matrix[val * cols + i + j] = (short)(Pack.littleEndianToShort(plaintext, j * 2) & rows - 1);
               }
            }
         }
         break;
      default:
         // Table filled row by row from the extendable-output digest.
         matrix = new short[cols * cols];
         // Each row needs cols shorts, that is cols * 2 bytes; cols 64 gives 128 bytes of digest
         // output per row.
         outLen = cols * 16 / 8;
         byte[] out = new byte[outLen];
         byte[] iv = new byte[18];
         System.arraycopy(seed, offset, iv, 2, 16);
         SHAKEDigest digest = new SHAKEDigest(128);

         // doFinal resets the digest, so each row hashes only its own 18-byte input: the row index
         // in bytes 0-1 followed by the 16 seed bytes.
         for(int p = 0; p < cols; ++p) {
            Pack.shortToLittleEndian((short)p, iv, 0);
            digest.update(iv, 0, iv.length);
            digest.doFinal(out, 0, out.length);

            for(pos = 0; pos < cols; ++pos) {
               matrix[p * cols + pos] = (short)(Pack.littleEndianToShort(out, pos * 2) & rows - 1);
            }
         }
         break;
      }

      return matrix;
   }
}
