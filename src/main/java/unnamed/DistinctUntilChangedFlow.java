/*
 * Wraps an upstream flow so that each collect call routes upstream values through a
 * DistinctCollector, which is built around the downstream collector and a fresh ProcessState.
 */
package unnamed;

public final class DistinctUntilChangedFlow implements Flow {
    public final Flow upstream;

    public DistinctUntilChangedFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        ProcessState state = new ProcessState();
        // The state is new on every collect call, so separate collections never share a last
        // value; it starts as the shared sentinel.
        state.lastValue = Sentinel.INSTANCE;
        DistinctCollector distinctCollector = new DistinctCollector(this, state, collector);
        Object result = upstream.collect(distinctCollector, continuation);
        // A suspended upstream result is passed back unchanged so the caller suspends too; any
        // other result is reported as Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
