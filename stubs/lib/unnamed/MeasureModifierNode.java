// Stands for androidx.compose.ui.node.LayoutModifierNode: least declaration for the library fragments.
package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;

public interface MeasureModifierNode {
    MeasureResult measure(MeasureContext scope, Measurable measurable, long constraints);
}
