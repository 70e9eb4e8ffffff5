/*
 * Stores the result it is resumed with, sets the sign bit of label, and re-enters the owner's
 * resume with this frame so the suspended call continues.
 */
package unnamed;

public final class ResumeFrame extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final CoroutineOwner owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this frame as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }

    public ResumeFrame(CoroutineOwner coroutineImpl, Continuation continuation) {
        super(continuation);
        this.owner = coroutineImpl;
    }
}
