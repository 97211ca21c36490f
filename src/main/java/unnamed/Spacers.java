package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Spacers, with the argument order R8 gave their calls. */
public final class Spacers {
    private Spacers() {
    }

    /** foundation Spacer(modifier). */
    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** The app's gap between stacked items. */
    public static void gap(int changed, Composer composer) {
        AppUiKt.Gap(composer, changed);
    }
}
