/*
 * Resumption frame for DirectBootUtils.run: invokeSuspend stores the result, sets the sign bit of
 * label and calls run again with this frame and null or zero arguments.
 */
package unnamed;

public final class SuspendingRunner extends ContinuationImpl3 {
    public FloatFunction callback;
    public CoroutineContext flowA;
    public Flow flowB;
    public CoroutineContext flowC;
    public Offset flowD;
    public Object result;
    public int label;

    public SuspendingRunner(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the low bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return DirectBootUtils.run(null, 0L, null, this);
    }
}
