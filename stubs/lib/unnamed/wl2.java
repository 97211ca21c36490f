// Stands for androidx.compose.foundation.shape.CornerBasedShape: least declaration for the library fragments.
package unnamed;

public abstract class wl2 implements gx2 {
    /** copy$default: the mask marks the corners that keep the shape's own value. */
    public static wl2 b(wl2 shape, bi0 topStart, bi0 topEnd, bi0 bottomEnd, bi0 bottomStart, int mask) {
        throw new UnsupportedOperationException();
    }
}
