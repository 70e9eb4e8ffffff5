/*
 * Passes its boolean straight to the BaseState constructor and exposes the result as a
 * StateHandle.
 */
package unnamed;

public final class FlagValue extends BaseState implements StateHandle {
    public FlagValue(boolean z) {
        super(z);
    }
}
