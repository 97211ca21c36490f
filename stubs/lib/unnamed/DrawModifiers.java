// Stands for androidx.compose.ui.draw.DrawModifierKt: least declaration for the library fragments.
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import kotlin.Unit;

public final class DrawModifiers {
    private DrawModifiers() {
    }

    public static Modifier drawWithContent(Modifier modifier, ValueSink onDraw) {
        return DrawModifierKt.drawWithContent(modifier, scope -> {
            onDraw.accept(scope);
            return Unit.INSTANCE;
        });
    }
}
