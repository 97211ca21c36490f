// Stands for androidx.window.layout.util.BoundsHelperApi30Impl: least declaration for the library fragments.
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public final class ModernBoundsHelper implements BoundsProvider {
    public static final ModernBoundsHelper INSTANCE = new ModernBoundsHelper();

    @Override
    public Rect getWindowBounds(Activity activity) {
        return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
    }
}
