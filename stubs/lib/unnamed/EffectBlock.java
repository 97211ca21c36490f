// Stands for the magnifier's LaunchedEffect body (suspend CoroutineScope.() -> Unit that animates to the target offset): least declaration for the library fragments.
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EffectBlock implements Function2 {
    public final MutableState target;
    public final OffsetAnimatable animatable;

    public EffectBlock(MutableState target, OffsetAnimatable animatable, Object continuation, int arity) {
        this.target = target;
        this.animatable = animatable;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
