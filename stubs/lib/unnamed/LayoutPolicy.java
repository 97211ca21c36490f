// Stands for androidx.compose.ui.layout.MeasurePolicy: least declaration for the library fragments.
package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import java.util.List;

public interface LayoutPolicy {
    MeasureResult measure(MeasureScope scope, List measurables, long constraints);
}
