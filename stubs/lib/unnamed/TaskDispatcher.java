// Stands for kotlinx.coroutines.CoroutineDispatcher: least declaration for the library fragments.
package unnamed;

public abstract class TaskDispatcher {
    public abstract void dispatch(ContextElement context, Runnable block);

    public void dispatchYield(ContextElement context, Runnable block) {
        dispatch(context, block);
    }

    /**
     * A view of this dispatcher running at most parallelism blocks at once (kotlinx
     * LimitedDispatcher). Library internal.
     */
    public TaskDispatcher limitedParallelism(int parallelism) {
        throw new UnsupportedOperationException();
    }
}
