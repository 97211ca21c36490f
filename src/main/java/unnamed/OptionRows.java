package unnamed;

import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One row of a dropdown menu: material3 DropdownMenuItem with a shorter argument list. trailingIcon and one of colors,
 * contentPadding and interactionSource are gone from the argument list; changed and defaults keep the numbering
 * of the full list (text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding,
 * interactionSource), in which every call defaults all but text, onClick and leadingIcon.
 */
public final class OptionRows {
    private OptionRows() {
    }

    public static void optionRow(Function2<? super Composer, ? super Integer, Unit> text, Function0<Unit> onClick,
            Modifier modifier, Function2<? super Composer, ? super Integer, Unit> leadingIcon, boolean enabled,
            Object unused1, Object unused2, Composer composer, int changed, int defaults) {
        AndroidMenu_androidKt.DropdownMenuItem(text, onClick, modifier, leadingIcon, null, enabled, null, null, null,
                composer, changed, defaults);
    }
}
