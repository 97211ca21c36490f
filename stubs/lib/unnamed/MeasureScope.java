// Stands for androidx.compose.ui.layout.MeasureScope: least declaration for the library fragments.
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.Map;

public interface MeasureScope {
    LayoutResult layout(int width, int height, Map alignmentLines, Function1 placementBlock);
}
