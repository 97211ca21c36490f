// Stands for androidx.compose.ui.geometry.Rect: least declaration for the library fragments.
package unnamed;

public class FloatQuad {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public FloatQuad(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Moves the rectangle by a packed offset: x in the high 32 bits, y in the low 32 bits.
     */
    public FloatQuad translate(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) (offset & 0xffffffffL));
        return new FloatQuad(left + x, top + y, right + x, bottom + y);
    }
}
