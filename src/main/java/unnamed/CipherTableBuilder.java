package unnamed;

public final class CipherTableBuilder extends my0 {

   public final int variant;

   public CipherTableBuilder(int rows, int cols, int variant) {
      super(rows, cols, 0, (byte)0);
      this.variant = variant;
   }

   /**
    * Builds a cols x cols table. "& rows - 1" parses as & (rows - 1), so rows must be a power of
    * two: rows 4096 gives values 0..4095.
    */
   @Override
   public final short[] b(byte[] seed, int offset) {
      int rows = this.c;
      int cols = this.b;
      byte[] buf;
      int j;
      int val;
      int pos;
      int i;
      h ic;
      short[] L;
      int e;
      switch(this.variant) {
      case 0:
         // Table filled from AES blocks keyed with the seed.
         L = new short[cols * cols];
         buf = new byte[16];
         byte[] plaintext = new byte[16];
         ic = h.d();
         ic.init(true, new xf1(seed, offset, 16));

         for(val = 0; val < cols; ++val) {
            v81.C0((short)val, buf, 0);

            // Each block fills 8 entries. cols must be a multiple of 8, or the last block writes
            // past its row.
            for(i = 0; i < cols; i += 8) {
               v81.C0((short)i, buf, 2);
               ic.a(0, 0, buf, plaintext);

               for(j = 0; j < 8; ++j) {
                  L[val * cols + i + j] = (short)(v81.j0(plaintext, j * 2) & rows - 1);
               }
            }
         }
         break;
      default:
         // Table filled row by row from the extendable-output digest.
         L = new short[cols * cols];
         // Two bytes per entry: cols 64 needs 128 output bytes.
         e = cols * 16 / 8;
         byte[] out = new byte[e];
         byte[] iv = new byte[18];
         // The first two bytes hold the row index and the next 16 come from seed, so seed needs 16
         // bytes from offset.
         System.arraycopy(seed, offset, iv, 2, 16);
         bn2 d = new bn2(128);

         for(int p = 0; p < cols; ++p) {
            v81.C0((short)p, iv, 0);
            d.f(iv, 0, iv.length);
            d.c(out, 0, out.length);

            for(pos = 0; pos < cols; ++pos) {
               L[p * cols + pos] = (short)(v81.j0(out, pos * 2) & rows - 1);
            }
         }
         break;
      }

      return L;
   }
}
