/*
 * Semantics setup for a sync control. A disabled control is marked disabled, and every control
 * gets an onClick action with a null label that runs a `SyncActionKt` bound to the slider store.
 * Returns `Unit`.
 */
package unnamed;

public final class SyncLambda extends FunctionBase implements ActivityAction {
    public final boolean enabled;
    public final SliderController store;

    public SyncLambda(boolean enabled, SliderController store) {
        super(1);
        this.enabled = enabled;
        this.store = store;
    }

    @Override  // unnamed.ActivityAction
    public final Object invoke(Object arg) {
        SemanticsTarget receiver = (SemanticsTarget)arg;
        // Only the disabled case sets the disabled marker. An enabled control gets the click
        // action alone.
        if(!this.enabled) {
            PropertyRef[] properties = SemanticsKeys.properties;
            receiver.set(StateKeys.disabled, Unit.INSTANCE);
        }
        SyncActionKt syncAction = new SyncActionKt(this.store, (byte) 1);
        PropertyRef[] properties = SemanticsKeys.properties;
        receiver.set(ActionKeys.onClick, new LabeledAction(null, syncAction));
        return Unit.INSTANCE;
    }
}
