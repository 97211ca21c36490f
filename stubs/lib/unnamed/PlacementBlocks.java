// Stands for the empty placement block { } of a Compose layout: least declaration for the library fragments.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementBlocks {
    public static final Function1 EMPTY = scope -> Unit.INSTANCE;

    private PlacementBlocks() {
    }
}
