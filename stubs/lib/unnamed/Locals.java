// Stands for the cursor's composition locals (androidx.compose.ui.platform.CompositionLocalsKt): least declaration for the library fragments.
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.WindowInfo;

public final class Locals {
    public static final CompositionLocal<Boolean> CURSOR_BLINK = CompositionLocalsKt.getLocalCursorBlinkEnabled();
    public static final CompositionLocal<WindowInfo> WINDOW_INFO =
            CompositionLocalsKt.getLocalWindowInfo();

    private Locals() {
    }
}
