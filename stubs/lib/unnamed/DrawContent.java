// Stands for a button-surface composable (material3 Surface with onClick): least declaration for the library fragments.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class DrawContent {
    private DrawContent() {
    }

    public static void render(boolean enabled, ValueSupplier onClick, Modifier modifier, long color, Shape shape, BorderSpec border, TextStyleSpec style, long contentColor, float elevation, ComposableContent content, Composer composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
