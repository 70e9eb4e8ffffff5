/*
 * Coroutine body that starts or ends a marker session on a TaskOwner, chosen by variant. Variant 0
 * creates an EmptyMarker, launches a SuspendAction for it with the owner's source and stores it; a
 * later variant-0 run finds the stored marker and does nothing. Variant 1 wraps the stored marker
 * in a MarkerHolder, launches the matching SuspendAction and clears the field, so it does nothing
 * before any start or when run twice. a builds a fresh copy bound to a new continuation, and
 * invoke runs that copy at once.
 */
package unnamed;

public final class LaunchedFlowTask extends ContinuationBase implements j01 {
    // Selects the action: 0 starts and records a marker, otherwise ends the recorded one.
    public final byte variant;
    public final TaskOwner owner;

    public LaunchedFlowTask(TaskOwner owner, n80 continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final n80 a(n80 continuation, Object value) {
        switch(this.variant) {
            case 0: {
                // The copy keeps the same owner and variant, so it repeats this task's action
                // under the new continuation.
                return new LaunchedFlowTask(this.owner, continuation, (byte) 0);
            }
            default: {
                return new LaunchedFlowTask(this.owner, continuation, (byte) 1);
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        pc3 unit = pc3.a;
        switch(this.variant) {
            case 0: {
                ((LaunchedFlowTask)this.a(((n80)continuation), ((z90)scope))).j(unit);
                // The result of j is discarded and unit is returned in both branches.
                return unit;
            }
            default: {
                ((LaunchedFlowTask)this.a(((n80)continuation), ((z90)scope))).j(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object j(Object result) {
        TaskOwner taskOwner = this.owner;
        pc3 unit = pc3.a;
        switch(this.variant) {
            case 0: {
                AppHelpers.checkResult(result);
                if(taskOwner.marker == null) {
                    EmptyMarker marker = new EmptyMarker();
                    FlowSource source = taskOwner.source;
                    if(source != null) {
                        Coroutines.launch(taskOwner.scope(), null, null, new SuspendAction(source, marker, null, (byte) 0), 3);
                    }

                    // The marker is stored even when source is null, so a later end still finds it
                    // and clears it, just without launching anything.
                    taskOwner.marker = marker;
                }

                return unit;
            }
            default: {
                AppHelpers.checkResult(result);
                EmptyMarker marker = taskOwner.marker;
                if(marker != null) {
                    MarkerHolder holder = new MarkerHolder(marker);
                    FlowSource source = taskOwner.source;
                    if(source != null) {
                        Coroutines.launch(taskOwner.scope(), null, null, new SuspendAction(source, holder, null, (byte) 1), 3);
                    }

                    // Clearing the field lets the next variant-0 run create a new marker.
                    taskOwner.marker = null;
                }

                return unit;
            }
        }
    }
}
