// Stands for foundation's internal ContextMenuItem composable: least declaration for the library fragments.
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class FieldDecorations {
    public static final FieldDecorations DEFAULT = new FieldDecorations();

    private FieldDecorations() {
    }

    /** ContextMenuItem(label, enabled, colors, leadingIcon, onClick). */
    public void decorate(String label, Boolean enabled, ContextMenuColors colors, Function3 leadingIcon, Function0 onClick,
            Composer composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
