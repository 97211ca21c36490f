// Stands for androidx.compose.material3.AlertDialogKt (AlertDialogContent): least declaration for the library fragments.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CardLayout {
    private CardLayout() {
    }

    public static void render(ComposableBlock buttons, Object icon, Function2 title, Function2 text, OutlineShape shape, long containerColor, long buttonContentColor, long iconContentColor, long titleContentColor, long textContentColor, ComposeContext composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
