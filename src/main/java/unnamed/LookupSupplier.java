/*
 * Defers one lookup: invoke returns the result of looking up the stored key in the stored source.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LookupSupplier implements Function0 {

   public final LookupSource source;
   public final long key;

   public LookupSupplier(LookupSource source, long key) {
      this.source = source;
      this.key = key;
   }

   @Override
   public final Object invoke() {
        // The source must be a LongLookup at call time, or the cast throws ClassCastException.
        return ((LongLookup) this.source).lookup(this.key);
   }
}
