// Stands for androidx.compose.ui.layout.MeasurePolicy: least declaration for the library fragments.
package unnamed;

import java.util.List;

public interface LayoutPolicy {
    LayoutResult measure(MeasureScope scope, List measurables, long constraints);
}
