package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

/**
 * material3 Text with a shorter argument list: autoSize, fontWeight, fontFamily, textDecoration and onTextLayout are
 * gone from the argument list, but the $default mask keeps the numbering of the full 18-parameter list.
 */
public final class TextViews {
    private static final int MODIFIER = 1 << 1;
    private static final int COLOR = 1 << 2;
    private static final int TEXT_ALIGN = 1 << 10;
    private static final int STYLE = 1 << 17;

    private TextViews() {
    }

    /**
     * Shows text with the given modifier, colour, alignment and style; each takes Text's default when its
     * $default bit is set. The other parameters are defaulted at every call and take Text's defaults.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontStyle,
            long letterSpacing, TextAlignValue textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        AppUiKt.AppText(text,
                (defaults & MODIFIER) != 0 || modifier == null ? Modifier.Companion : modifier,
                (defaults & COLOR) != 0 ? null : Long.valueOf(color),
                (defaults & TEXT_ALIGN) != 0 || textAlign == null ? null : Integer.valueOf(textAlign.value),
                (defaults & STYLE) != 0 ? null : style,
                composer, 0);
    }
}
