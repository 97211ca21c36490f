// Stands for androidx.window.layout.util.BoundsHelper: least declaration for the library fragments.
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface BoundsProvider {
    /** BoundsHelper.TAG, its simple class name. */
    String TAG = "BoundsHelper";

    /** BoundsHelper.currentWindowBounds(activity). */
    Rect getWindowBounds(Activity activity);

    /** The same bounds under the name the window-metrics fragment calls. */
    default Rect currentBounds(Activity activity) {
        return getWindowBounds(activity);
    }
}
