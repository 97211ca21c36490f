// Stands for androidx.compose.ui.layout.Measurable (parentData, measure): least declaration for the library fragments.
package unnamed;

import androidx.compose.ui.layout.Placeable;

public interface MeasurableChild {
    Object parentData();

    Placeable measure(long constraints);
}
