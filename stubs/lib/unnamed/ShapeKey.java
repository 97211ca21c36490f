// Stands for the magnifier's { animatable.value } lambda (a Function0 over the animation state): least declaration for the library fragments.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ShapeKey implements Function0<Object> {
    private final ShapeSpec state;

    public ShapeKey(ShapeSpec state, int arity) {
        this.state = state;
    }

    @Override
    public Object invoke() {
        return state;
    }
}
