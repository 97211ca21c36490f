/*
 * Maps Material shape tokens to concrete Compose shapes taken from a Shapes value provided through
 * a composition local. tokenKey is a StaticLocal built once in the static initializer from a
 * DefaultValueFactory. resolveToken consumes it from the composer, then picks a shape by the
 * token's ordinal. The result is a Shapes slot as is, a fixed circle or rectangle shape, or a slot
 * with some corners set to ZeroCornerSize. top is the shared helper for the variants that keep
 * only the top corners.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.NoWhenBranchMatchedException;

public abstract class ThemeTokens {
    public static final StaticLocal tokenKey;

    static {
        DefaultValueFactory factory = new DefaultValueFactory(9);
        tokenKey = new StaticLocal(1, factory);
    }

    /**
     * Dispatches on the ordinal of token. Reordering or inserting constants in ShapeKeyTokens silently remaps
     * every case.
     */
    public static final Shape resolveToken(ShapeKeyTokens token, LocalComposer composer) {
        // The consumed value is cast to Shapes, so whatever is provided for tokenKey must be a
        // Shapes instance.
        Shapes tokens = (Shapes) composer.consume(tokenKey);
        // For example, ordinal 4 returns extraSmall unchanged, while ordinal 5 returns it through
        // top with the bottom corners flattened.
        switch (token.ordinal()) {
            case 0:
                return tokens.getExtraExtraLarge$material3();
            case 1:
                return tokens.getExtraLarge();
            case 2:
                return tokens.getExtraLargeIncreased$material3();
            case 3:
                return top(tokens.getExtraLarge());
            case 4:
                return tokens.getExtraSmall();
            case 5:
                return top(tokens.getExtraSmall());
            case 6:
                return RoundedCornerShapeKt.getCircleShape();
            case 7:
                return tokens.getLarge();
            case 8:
                // Cases 8 and 10 pass the large shape and ZeroCornerSize to ShapesKt.end and
                // ShapesKt.start, the side-wise counterparts of top.
                CornerBasedShape shape = tokens.getLarge();
                CornerSize corner = CornerSizeKt.getZeroCornerSize();
                return ShapesKt.end(shape, corner);
            case 9:
                return tokens.getLargeIncreased$material3();
            case 10:
                CornerBasedShape shape2 = tokens.getLarge();
                CornerSize corner2 = CornerSizeKt.getZeroCornerSize();
                return ShapesKt.start(shape2, corner2);
            case 11:
                return top(tokens.getLarge());
            case 12:
                return tokens.getMedium();
            case 13:
                return RectangleShapeKt.getRectangleShape();
            case 14:
                return tokens.getSmall();
            default:
                // Ordinals above 14 throw NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The top two corners keep the shape's values, and the bottom two become ZeroCornerSize.
     */
    public static CornerBasedShape top(CornerBasedShape shape) {
        CornerSize corner = CornerSizeKt.getZeroCornerSize();
        return ShapesKt.top(shape, corner);
    }
}
