/*
 * One-argument callback whose kind selects its behavior. Kind 0 writes the incoming value into
 * state.current when state is non-null, then passes it to onChange when onChange is non-null. Any
 * other kind adds onChange to state.listeners and returns a TaggedAction of kind 6 built from the
 * same state and listener.
 */
package unnamed;

public final class StateSetterFunction extends FunctionBase implements ActivityAction {
    public final byte kind;
    public final ObservableState state;
    public final ActivityAction onChange;

    public StateSetterFunction(ObservableState state, ActivityAction onChange, byte kind) {
        super(1);
        this.kind = kind;
        this.state = state;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        ActivityAction onChange = this.onChange;
        ObservableState state = this.state;
        switch (kind) {
            case 0:
                StateValue value = (StateValue) arg;
                if (state != null) {
                    state.current.setValue(value);
                }
                if (onChange != null) {
                    onChange.invoke(value);
                }
                return Unit.INSTANCE;
            default:
                // The cast only checks the argument type, which fails with a ClassCastException
                // otherwise. The scope is not used after that.
                EffectScope scope = (EffectScope) arg;
                // This branch dereferences state, so it needs a non-null state.
                state.listeners.add(onChange);
                return new TaggedAction(state, onChange, (byte) 6);
        }
    }
}
