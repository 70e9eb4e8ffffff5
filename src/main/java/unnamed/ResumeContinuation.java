/*
 * Saved state for `SuspendTask.execute` between suspensions. The fields keep values across
 * suspension points and `label` records where to continue. `invokeSuspend` stores the incoming
 * result, then re-enters `execute` with this continuation.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationImpl{
    public SuspendTask first;
    public Object second;
    public Object third;
    public ValueSink sink;
    public Object result;
    public int label;
    public final SuspendTask owner;
    public ResumeContinuation(final SuspendTask owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sign bit marks a resumed call.
        label |= 0x80000000;
        return owner.execute(null, this);
    }
}
