/*
 * Holds the state of a suspended PremiumApiClient.getAccount call: invokeSuspend stores the
 * result, sets the sign bit of flags, and re-enters getAccount with this frame.
 */
package unnamed;

public final class ResumeFrame extends ContinuationFrame {

    public final PremiumApiClient owner;
    public Object result;
    public int flags;

    public PinnedTrustHelper frame;

    public ResumeFrame(PremiumApiClient owner, ContinuationFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.getAccount(null, this);
    }
}
