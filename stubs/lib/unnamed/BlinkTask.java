// Stands for the cursor's blink coroutine (suspend lambda of TextFieldCursor): least declaration for the library fragments.
package unnamed;

public final class BlinkTask implements BiCallback {
    public BlinkTask(CursorBlink blink, Object completion, int arity) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException();
    }
}
