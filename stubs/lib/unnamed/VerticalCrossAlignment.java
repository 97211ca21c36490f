// Stands for androidx.compose.foundation.layout.CrossAxisAlignment.VerticalCrossAxisAlignment: least declaration for the library fragments.
package unnamed;

import androidx.compose.ui.Alignment;

public class VerticalCrossAlignment {
    public final Alignment.Vertical vertical;

    public VerticalCrossAlignment(Alignment.Vertical vertical) {
        this.vertical = vertical;
    }
}
