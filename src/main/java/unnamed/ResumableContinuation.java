/*
 * Continuation frame for PendingOperation.execute. On resumption it stores the result, sets the
 * top bit of resultLabel and leaves the lower bits intact, then calls execute again with null as
 * the first argument and itself as the continuation.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationImpl3 {
    public Object result;
    public int resultLabel;
    public final PendingOperation owner;

    public ResumableContinuation(PendingOperation owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultLabel |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
