// Stands for kotlinx.coroutines.AbstractCoroutine (with ChannelCoroutine's hooks): least declaration for the library fragments.
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

/**
 * The real AbstractCoroutine, with its hooks under the fragments' names: onCancelled is
 * handleException, onCompleted is onCompletion and cancelInternal is cancelWith.
 */
public abstract class CoroutineBase extends AbstractCoroutine<Object> {
    public final CoroutineContext parentContext;

    public CoroutineBase(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
        this.parentContext = parentContext;
    }

    public String cancellationMessage() {
        return cancellationExceptionMessage();
    }

    public void handleException(Throwable cause, boolean handled) {
    }

    public void onCompletion(Object value) {
    }

    public void cancelWith(CancellationException cause) {
        super.cancelInternal(cause);
    }

    @Override
    protected void onCancelled(Throwable cause, boolean handled) {
        handleException(cause, handled);
    }

    @Override
    protected void onCompleted(Object value) {
        onCompletion(value);
    }

    @Override
    public void cancelInternal(Throwable cause) {
        cancelWith(toCancellationException(cause, null));
    }
}
