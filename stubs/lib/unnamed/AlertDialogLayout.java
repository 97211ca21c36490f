// Stands for androidx.compose.material3.AlertDialogKt (AlertDialogContent): least declaration for the library fragments.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function2;

public final class AlertDialogLayout {
    private AlertDialogLayout() {
    }

    /**
     * In this stub render always throws UnsupportedOperationException, unlike material3's
     * AlertDialogContent, which lays out the dialog.
     */
    public static void render(ComposableLambda buttons, Object icon, Function2 title, Function2 text, Shape shape, long containerColor, long buttonContentColor, long iconContentColor, long titleContentColor, long textContentColor, Composer composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
