/*
 * Constant whose isSet always returns true and isCleared always returns false; resolve returns the
 * same instance, and toString defers to ConstantBase.
 */
package unnamed;

public final class TrueConstant extends ConstantBase implements Constant {
    @Override
    public final boolean isSet() {
        return true;
    }

    @Override
    public final TrueConstant resolve() {
        return this;
    }

    @Override
    public final boolean isCleared() {
        return false;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
