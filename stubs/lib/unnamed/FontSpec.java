// Stands for androidx.compose.ui.text.SpanStyle (fontFamily, fontWeight, fontStyle, fontSynthesis): least declaration for the library fragments.
package unnamed;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

public final class FontSpec {
    public FontFamily family;
    public FontWeight weight;
    public FontStyleValue style;
    public FontSynthesisValue synthesis;
}
