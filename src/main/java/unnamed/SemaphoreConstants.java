/*
 * Shared tuning values and marker symbols for a semaphore: two limits read from system properties
 * and four distinct Symbol markers.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class SemaphoreConstants {
   /**
    * Defaults of 100 and 16 apply when the properties are unset, and systemProp enforces a minimum
    * of 1.
    */
   public static final int maxSpinCycles = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 1, Integer.MAX_VALUE);
   public static final Symbol permit = new Symbol("PERMIT");
   public static final Symbol taken = new Symbol("TAKEN");
   public static final Symbol broken = new Symbol("BROKEN");
   public static final Symbol cancelled = new Symbol("CANCELLED");
   public static final int segmentSize = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 1, Integer.MAX_VALUE);
}
