// Stands for a button-surface composable (material3 Surface with onClick): least declaration for the library fragments.
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

public final class ClickableSurface {
    private ClickableSurface() {
    }

    public static void render(boolean enabled, Function0 onClick, Modifier modifier, long color, Shape shape, BorderStroke border, TextStyle style, long contentColor, float elevation, ComposableContent content, Composer composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
