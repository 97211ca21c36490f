// Stands for kotlin.collections.EmptyMap: least declaration for the library fragments.
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class Maps {
    public static final Map EMPTY = MapsKt.emptyMap();

    private Maps() {
    }
}
