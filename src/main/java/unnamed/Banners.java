package unnamed;

import androidx.compose.runtime.Composer;

/** The update banner's header and progress bar, with the argument order the header's calls use. */
public final class Banners {
    private Banners() {
    }

    /** Title, optional subtitle and close button; defaults is numbered (title, subtitle, onClose, error). */
    public static void header(int changed, int defaults, Callback onClose, Composer composer, String title,
            String subtitle, boolean error) {
        AppUiKt.BannerHeader(title, subtitle, onClose, error, composer, 0, defaults);
    }

    public static void progress(float fraction, Composer composer, int changed) {
        AppUiKt.BannerProgress(fraction, composer, changed);
    }
}
