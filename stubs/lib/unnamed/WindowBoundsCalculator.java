// Stands for androidx.window.layout.WindowMetricsCalculator: least declaration for the library fragments.
package unnamed;

import android.content.ContextWrapper;

public interface WindowBoundsCalculator {
    ScreenMetrics createWindowBounds(ContextWrapper context, DensityProvider density);
}
