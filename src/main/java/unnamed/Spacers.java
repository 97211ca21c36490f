package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Spacers and dividers, with the argument order the screen bodies use. */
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

    /** The app's line between the parts of a card. */
    public static void divider(int changed, Composer composer) {
        AppUiKt.SectionDivider(composer, changed);
    }
}
