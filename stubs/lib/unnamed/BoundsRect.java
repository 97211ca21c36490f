// Stands for androidx.window.core.Bounds: least declaration for the library fragments.
package unnamed;

import android.graphics.Rect;

public final class BoundsRect {
    public final int left;

    public final int top;

    public final int right;

    public final int bottom;

    public BoundsRect(Rect rect) {
        this.left = rect.left;
        this.top = rect.top;
        this.right = rect.right;
        this.bottom = rect.bottom;
    }
}
