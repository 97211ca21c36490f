// Stands for the magnifier's { animatable.value } lambda (a Function0 over the animation state): least declaration for the library fragments.
package unnamed;

import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;

public final class ShapeKey implements Function0<Object> {
    private final Shape state;

    public ShapeKey(Shape state, int arity) {
        this.state = state;
    }

    @Override
    public Object invoke() {
        return state;
    }
}
