/*
 * Saves state for a suspended call into Closeables.runSuspending and re-enters it on resumption.
 */
package unnamed;

public final class ProcessContinuation extends ContinuationImpl3 {
    public ScopeHandle L$0;
    public BufferState L$1;
    public Object result;
    public int label;

    public ProcessContinuation(Resumable completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption, so the existing continuation is reused.
        this.label |= Integer.MIN_VALUE;
        return Closeables.runSuspending(null, this);
    }
}
