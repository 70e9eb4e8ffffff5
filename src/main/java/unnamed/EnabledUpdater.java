/*
 * Marks the given property scope inactive exactly when the captured enabled flag is false, and
 * active otherwise.
 */
package unnamed;

public final class EnabledUpdater extends LambdaBase implements OneArgFunction {
    public final boolean enabled;

    public EnabledUpdater(boolean enabled) {
        super(1);
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        ((PropertyScope) obj).setInactive(!this.enabled && Boolean.TRUE);
        return UnitValue.INSTANCE;
    }
}
