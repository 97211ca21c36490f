// Stands for androidx.compose.material3.tokens.ColorSchemeKeyTokens: least declaration for the library fragments.
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

public enum ColorKeys {
    ICON(ColorSchemeKeyTokens.Primary);

    public final ColorSchemeKeyTokens token;

    ColorKeys(ColorSchemeKeyTokens token) {
        this.token = token;
    }
}
