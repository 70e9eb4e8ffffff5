/*
 * Continuation for a suspended ScrollState.scroll call. On resume it stores the result, sets the
 * sign bit of label and calls owner.scroll again with itself as the continuation.
 */
package unnamed;

public final class SuspendWrapper extends ContinuationImpl3 {
    public ScrollState callback;
    public Object result;
    public int label;
    public final ScrollState owner;

    public SuspendWrapper(ScrollState scrollState, ContinuationImpl3 continuationImpl) {
        super(continuationImpl);
        this.owner = scrollState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.scroll(null, null, null, this);
    }
}
