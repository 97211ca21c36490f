// Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt (CircleShape): least declaration for the library fragments.
package unnamed;

public final class xl2 {
    /** CircleShape */
    public static final gx2 a = null;

    private xl2() {
    }
}
