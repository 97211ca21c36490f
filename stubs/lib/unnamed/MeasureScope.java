// Stands for androidx.compose.ui.layout.MeasureScope: least declaration for the library fragments.
package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import kotlin.jvm.functions.Function1;

public interface MeasureScope {
    MeasureResult layout(int width, int height, EmptyLines alignmentLines, Function1 placementBlock);
}
