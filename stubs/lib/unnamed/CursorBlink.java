// Stands for androidx.compose.foundation.text.input.internal.CursorAnimationState: least declaration for the library fragments.
package unnamed;

public final class CursorBlink {
    public final boolean animate;

    public CursorBlink(boolean animate) {
        this.animate = animate;
    }
}
