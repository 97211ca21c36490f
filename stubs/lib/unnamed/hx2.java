// Stands for androidx.compose.foundation.shape.CornerSizeKt (ZeroCornerSize): least declaration for the library fragments.
package unnamed;

public final class hx2 {
    /** ZeroCornerSize */
    public static final bi0 i = null;

    private hx2() {
    }
}
