// Stands for the placement block of androidx.compose.foundation.text.TextMeasurePolicy: least declaration for the library fragments.
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class PlacementAction implements Function1 {
    public final int kind;
    public final ArrayList placed;
    public final ArrayList overlays;

    public PlacementAction(int kind, ArrayList placed, ArrayList overlays) {
        this.kind = kind;
        this.placed = placed;
        this.overlays = overlays;
    }

    @Override
    public Object invoke(Object scope) {
        throw new UnsupportedOperationException();
    }
}
