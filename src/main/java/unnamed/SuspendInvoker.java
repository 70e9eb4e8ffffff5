/*
 * Suspending three-argument lambda bound to a SliderController. b ignores the scope and the float,
 * creates a new instance with the given completion, and runs its body at once. The body passes the
 * result to ResultUtils.throwOnFailure and then calls handler.onStopped.
 */
package unnamed;

public final class SuspendInvoker extends SuspendLambda implements Lambda2 {
    public final SliderController handler;

    public SuspendInvoker(SliderController handler, Continuation completion) {
        super(3, completion);
        this.handler = handler;
    }

    @Override
    public final Object b(Object scopeObj, Object floatObj, Object completionObj) {
        CoroutineScope scope = (CoroutineScope) scopeObj;
        ((Number) floatObj).floatValue();
        Continuation completion = (Continuation) completionObj;
        SuspendInvoker coroutine = new SuspendInvoker(handler, completion);
        Unit unit = Unit.a;
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object o) {
        ResultUtils.throwOnFailure(o);
        handler.onStopped.invoke();
        return Unit.a;
    }
}
