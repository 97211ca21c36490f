// Stands for androidx.compose.material3.AlertDialogKt (AlertDialogContent): least declaration for the library fragments.
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.Shape;

public final class CardLayout {
    private CardLayout() {
    }

    public static void render(ComposableLambda buttons, Object icon, Function2 title, Function2 text, Shape shape, long containerColor, long buttonContentColor, long iconContentColor, long titleContentColor, long textContentColor, ComposeContext composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
