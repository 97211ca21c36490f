// Stands for androidx.compose.ui.text.font.FontFamily.Resolver (resolve): least declaration for the library fragments.
package unnamed;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

public interface FontResolver {
    TypefaceResult resolve(FontFamily family, FontWeight weight, int style, int synthesis);
}
