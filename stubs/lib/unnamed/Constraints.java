// Stands for androidx.compose.ui.layout.Measurable (the fragment names it Constraints): least declaration for the library fragments.
package unnamed;

import androidx.compose.ui.layout.Placeable;

public interface Constraints {
    Object parentData();

    Placeable measure(long constraints);
}
