package unnamed;

public final class CoroutineResumer extends Continuation {
    public boolean savedFlag;
    public int label;
    public Object result;
    public Producer producer;
    public Selector selector;

    public CoroutineResumer(CompletionContinuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label on each resume, keeping the lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return Coroutines.execute(null, false, null, this);
    }
}
