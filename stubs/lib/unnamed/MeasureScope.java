// Stands for androidx.compose.ui.layout.MeasureScope: least declaration for the library fragments.
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface MeasureScope {
    LayoutResult layout(int width, int height, Map alignmentLines, Function1 placementBlock);
}
