/*
 * Saves state for a suspended call into SuspendOwner.execute, keeping two ints, an array and a
 * holder across suspension.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationImpl3 {
    public ObjectHolder L$0;
    public Object[] L$1;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final SuspendOwner this$0;

    public SuspendContinuation(SuspendOwner suspendOwner, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.this$0 = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so execute continues from the stored label rather than
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
