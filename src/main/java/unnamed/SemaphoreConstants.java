package unnamed;

import kotlinx.coroutines.internal.Symbol;

public abstract class SemaphoreConstants {
   /**
    * Both limits are read from the named system properties, so they can be changed at launch
    * without rebuilding.
    */
   public static final int maxSpinCycles = SystemProps.readIntProperty(100, "kotlinx.coroutines.semaphore.maxSpinCycles", 12);
   public static final Symbol permit = new Symbol("PERMIT");
   public static final Symbol taken = new Symbol("TAKEN");
   public static final Symbol broken = new Symbol("BROKEN");
   public static final Symbol cancelled = new Symbol("CANCELLED");
   public static final int segmentSize = SystemProps.readIntProperty(16, "kotlinx.coroutines.semaphore.segmentSize", 12);
}
