/*
 * Continuation frame for SuspendSource.fetch; resuming it stores the delivered result and
 * re-enters fetch with this same frame.
 */
package unnamed;

public final class ContinuationImpl extends SuspendContinuation {
    public SuspendSource owner;
    public Object pending;
    public Object result;
    public int label;
    public final SuspendSource outer;

    public ContinuationImpl(SuspendSource outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set before re-entering fetch, which receives this frame as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetch(null, this);
    }
}
