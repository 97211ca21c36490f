// Stands for kotlin.Pair of a Placeable and its offset: least declaration for the library fragments.
package unnamed;

import androidx.compose.ui.layout.Placeable;

public final class PlacedChild {
    public final Placeable placeable;
    public final PackedOffset offset;

    public PlacedChild(Placeable placeable, PackedOffset offset) {
        this.placeable = placeable;
        this.offset = offset;
    }
}
