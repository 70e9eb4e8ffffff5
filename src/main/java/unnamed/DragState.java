/*
 * Holds the state behind a draggable element: an easing function plus three snapshot-backed
 * boolean states (open, animating, loading), a mutation lock and a nested connection bound to this
 * object. isOpen reads the open state. drag runs the caller's block as a suspend step. applyEasing
 * maps a float through the easing function.
 */
package unnamed;

public final class DragState implements DraggableBase {
    public final FloatFunction easing;
    public final NestedConnection nestedConnection;
    public final MutationLock mutatorMutex;
    public final MutableStateHolder openState;
    public final MutableStateHolder animatingState;
    public final MutableStateHolder loadingState;

    /**
     * All three states start false and share the one Boolean.FALSE instance.
     */
    public DragState(final FloatFunction easing) {
        this.easing = easing;
        this.nestedConnection = new NestedConnection(this);
        this.mutatorMutex = new MutationLock();
        Boolean bool = Boolean.FALSE;
        this.openState = SnapshotState.mutableStateOf(bool);
        this.animatingState = SnapshotState.mutableStateOf(bool);
        this.loadingState = SnapshotState.mutableStateOf(bool);
    }

    @Override
    public final boolean isOpen() {
        return (Boolean) this.openState.getValue();
    }

    @Override
    public final Object drag(final DragPriority dragPriority, final SuspendFunction block,
            final SuspendContinuation continuation) {
        // Priority and block are wrapped in a CoroutineStep and run as a suspend call on the
        // caller's continuation.
        Object execute = DirectBootUtils.executeSuspend(new CoroutineStep(this, dragPriority, block, null, (byte) 15),
                continuation);
        // If the step suspends, the marker goes back so the caller can be resumed later. Otherwise
        // the drag finished at once and the unit value is returned.
        if (execute == SuspendMarker.COROUTINE_SUSPENDED) {
            return execute;
        }
        final UnitValue unit = UnitValue.INSTANCE;
        return unit;
    }

    @Override
    public final float applyEasing(float f) {
        // The easing function works on boxed values, so the result is cast to Number and unboxed.
        return ((Number) easing.invoke(f)).floatValue();
    }
}
