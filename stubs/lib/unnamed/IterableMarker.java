// Stands for kotlin.jvm.internal.markers.KMappedMarker: least declaration for the library fragments.
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface IterableMarker extends KMappedMarker {
}
