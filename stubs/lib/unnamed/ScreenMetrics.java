// Stands for androidx.window.layout.WindowMetrics: least declaration for the library fragments.
package unnamed;

import android.graphics.Rect;

public final class ScreenMetrics {
    public final BoundsRect bounds;

    public final float density;

    public ScreenMetrics(BoundsRect bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }

    public ScreenMetrics(Rect bounds, float density) {
        this(new BoundsRect(bounds), density);
    }
}
