package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.selects.SelectInstance;
import sun.misc.Unsafe;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobCancellationException;
import kotlin.coroutines.Continuation;

/**
 * Coroutine whose channel operations are all delegated to the handlers buffer.
 */
public final class CancellableDeferred extends CoroutineBase implements ChannelScope, ChannelSource {

    public final ChannelBuffer handlers;

    public CancellableDeferred(CoroutineContext context, ChannelBuffer handlers) {
        super(context, true);
        this.handlers = handlers;
    }

    @Override
    public final void cancelWith(CancellationException e) {
        // The buffer is closed with the cause before the coroutine itself is cancelled.
        this.handlers.closeWith(e, true);
        this.cancelCoroutine(e);
    }

    @Override
    public final Object tryResume(Continuation continuation, Object value) {
        return this.handlers.tryResume(continuation, value);
    }

    @Override
    public final Object complete(Object value) {
        return this.handlers.complete(value);
    }

    @Override
    public final void cancel(CancellationException e) {
        // Repeated cancels are ignored once cancelled.
        if (this.isCancelled()) {
            return;
        }
        // A null argument becomes a JobCancellationException built from this job's message.
        this.cancelWith(e == null ? new JobCancellationException(this.cancellationMessage(), null, this) : e);
    }

    @Override
    public final Object getValue() {
        return this.handlers.getValue();
    }

    @Override
    public final void handleException(Throwable e, boolean handled) {
        // Reported to the context only when the buffer did not take the exception and the caller
        // has not handled it.
        if (!this.handlers.closeWith(e, false) && !handled) {
            CoroutineExceptionHandlerKt.handleCoroutineException(this.parentContext, e);
        }
    }

    @Override
    public final void onCompletion(Object value) {
        this.handlers.close(null);
    }

    @Override
    public final BufferedChannelIterator iterator() {
        return new BufferedChannelIterator(this.handlers);
    }

    // Installs the close handler, or runs it at once if the buffer is already closed.
    public final void registerHandler(Function1 handler) {
        ChannelBuffer handlers = this.handlers;
        long offset = ChannelBuffer.HANDLER_OFFSET;
        Unsafe unsafe;
        // Swaps null for the handler, retrying only while the slot still reads null.
        do {
            unsafe = UnsafeAccess.UNSAFE;
            if (unsafe.compareAndSwapObject(handlers, ChannelBuffer.HANDLER_OFFSET, null, handler)) {
                return;
            }
        } while (unsafe.getObjectVolatile(handlers, offset) == null);
        Object current;
        // If the buffer is already closed, exactly one caller wins the swap to INVOKED and runs
        // the handler with the close cause.
        while (true) {
            current = UnsafeAccess.UNSAFE.getObjectVolatile(handlers, offset);
            Symbol closed = ChannelSymbols.CLOSED_MARK;
            if (current != closed) {
                break;
            }
            Symbol invoked = ChannelSymbols.INVOKED_MARK;
            Unsafe retryUnsafe;
            do {
                retryUnsafe = UnsafeAccess.UNSAFE;
                if (retryUnsafe.compareAndSwapObject(handlers, ChannelBuffer.HANDLER_OFFSET, closed, invoked)) {
                    handler.invoke(handlers.closeCause());
                    return;
                }
            } while (retryUnsafe.getObjectVolatile(handlers, offset) == closed);
        }
        // A slot left holding INVOKED or another handler means a second registration, which raises
        // an error.
        if (current == ChannelSymbols.INVOKED_MARK) {
            StateErrors.raise("Another handler was already registered and successfully invoked");
            return;
        }
        ValueErrors.raise("Another handler is already registered: ", current);
    }

    @Override
    public final Object await(Continuation continuation) {
        return this.handlers.await(continuation);
    }

    @Override
    public final Object select(SelectInstance selectInstance) {
        return ChannelBuffer.select(this.handlers, selectInstance);
    }
}
