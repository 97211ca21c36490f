// Stands for the cursor's blink coroutine (suspend lambda of TextFieldCursor): least declaration for the library fragments.
package unnamed;

import androidx.compose.foundation.text.input.internal.CursorAnimationState;
import kotlin.jvm.functions.Function2;

public final class BlinkTask implements Function2<Object, Object, Object> {
    public BlinkTask(CursorAnimationState blink, Object completion, int arity) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException();
    }
}
