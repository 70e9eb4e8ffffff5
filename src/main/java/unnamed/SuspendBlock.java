/*
 * Continuation that runs a two-argument suspending block once. The first resume calls the block
 * with the given continuation and with this object as its completion. A second resume returns the
 * resumed result, and any later resume throws.
 */
package unnamed;

public final class SuspendBlock extends ContinuationImpl {
    public final Function2 block;
    public final Continuation continuation;
    /**
     * 0 before the block runs, 1 while waiting for its result, and 2 once finished.
     */
    public byte label;

    public SuspendBlock(Continuation completion, CoroutineContext context, Function2 block, Continuation continuation) {
        super(completion, context);
        this.block = block;
        this.continuation = continuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte b = this.label;
        // the block runs on the first resume, the second resume hands back its result
        if (b == 0) {
            this.label = (byte) 1;
            // A failed result is rethrown here instead of being passed to the block.
            AppHelpers.throwOnFailure(result);
            Function2 function = this.block;
            // Checks that the block accepts exactly two arguments before it is invoked.
            RuntimeChecks.checkArity(2, function);
            return function.invoke(this.continuation, this);
        } else if (b == 1) {
            this.label = (byte) 2;
            AppHelpers.throwOnFailure(result);
            return result;
        } else {
            ErrorReporter.illegalState("This coroutine had already completed");
            return null;
        }
    }
}
