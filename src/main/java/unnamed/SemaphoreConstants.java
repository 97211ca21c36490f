package unnamed;

public abstract class SemaphoreConstants {
   /**
    * Both limits are read from the named system properties, so they can be changed at launch
    * without rebuilding.
    */
   public static final int maxSpinCycles = SystemProps.readIntProperty(100, "kotlinx.coroutines.semaphore.maxSpinCycles", 12);
   public static final SemaphoreMarker permit = new SemaphoreMarker("PERMIT", 12);
   public static final SemaphoreMarker taken = new SemaphoreMarker("TAKEN", 12);
   public static final SemaphoreMarker broken = new SemaphoreMarker("BROKEN", 12);
   public static final SemaphoreMarker cancelled = new SemaphoreMarker("CANCELLED", 12);
   public static final int segmentSize = SystemProps.readIntProperty(16, "kotlinx.coroutines.semaphore.segmentSize", 12);
}
