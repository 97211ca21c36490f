/*
 * Holds the state of a suspended SuspendBlock.run call: resumeWith stores the incoming result,
 * sets the sign bit of flags and re-enters run with this frame instead of null.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ArrayResumeFrame extends SuspendFrame {

    public final SuspendBlock owner;
    public Object result;
    public int flags;

    public SuspendBlock frame;

    public int[] slots;

    public ArrayResumeFrame(SuspendBlock owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // Only the sign bit is set; the lower bits of flags keep whatever run stored before
        // suspending.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
