// Stands for the magnifier's { animatable.value } lambda (a Function0 over the animation state): least declaration for the library fragments.
package unnamed;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public final class AnimatableValue implements Function0<Object> {
    private final State state;

    public AnimatableValue(State state, int arity) {
        this.state = state;
    }

    @Override
    public Object invoke() {
        return state;
    }
}
