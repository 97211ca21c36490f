// Stands for androidx.compose.ui.platform.WindowInfoImpl (focusedState: its window-focus state): least declaration for the library fragments.
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.WindowInfo;

public abstract class WindowState implements WindowInfo {
    public MutableState focusedState;
}
