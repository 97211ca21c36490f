// Stands for foundation's internal ContextMenuItem composable: least declaration for the library fragments.
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.runtime.Composer;

public final class FieldDecorations {
    public static final FieldDecorations DEFAULT = new FieldDecorations();

    private FieldDecorations() {
    }

    /** ContextMenuItem(label, enabled, colors, leadingIcon, onClick). */
    public void decorate(String label, Boolean enabled, ContextMenuColors colors, ComposeLambda leadingIcon, Action onClick,
            Composer composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
