// Stands for androidx.compose.material3.ColorSchemeKt (ColorSchemeKeyTokens.value): least declaration for the library fragments.
package unnamed;

import androidx.compose.material3.ColorSchemeKt;

public final class ColorSchemeValues {
    private ColorSchemeValues() {
    }

    public static long resolve(ColorKeys key, ComposeContext composer) {
        return ColorSchemeKt.getValue(key.token, composer, 0);
    }
}
