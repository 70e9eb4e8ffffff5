/*
 * Saves state for a suspended CoroutineSupport.execute call; on resume it stores the result, sets
 * the sign bit of label and calls execute again with this frame.
 */
package unnamed;

public final class ResumeStep extends ContinuationImpl3 {
    public CoroutineContext context;
    public ContinuationInterceptor interceptor;
    public boolean started;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this frame as being resumed
        this.label |= Integer.MIN_VALUE;
        return CoroutineSupport.execute(null, false, null, this);
    }

    public ResumeStep(Continuation continuation) {
        super(continuation);
    }
}
