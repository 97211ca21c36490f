// Stands for androidx.compose.ui.layout.MeasureScope: least declaration for the library fragments.
package unnamed;

import java.util.Map;

import androidx.compose.ui.layout.MeasureResult;
import kotlin.jvm.functions.Function1;

public interface MeasureScope {
    MeasureResult layout(int width, int height, Map alignmentLines, Function1 placementBlock);
}
