// Stands for a button-surface composable (material3 Surface with onClick): least declaration for the library fragments.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DrawContent {
    private DrawContent() {
    }

    public static void render(boolean enabled, Function0 onClick, UiModifier modifier, long color, ShapeSpec shape, BorderSpec border, TextStyleSpec style, long contentColor, float elevation, ComposableContent content, ComposerHandle composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
