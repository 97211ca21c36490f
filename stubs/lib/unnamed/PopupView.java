// Stands for androidx.compose.ui.window.PopupLayout: least declaration for the library fragments.
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface PopupView {
    void setParentLayoutDirection(LayoutDirection direction);
}
