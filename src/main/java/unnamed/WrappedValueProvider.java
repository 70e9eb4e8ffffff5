/*
 * ValueProvider that always reports itself as not empty and returns the entry given at
 * construction.
 */
package unnamed;

public final class WrappedValueProvider implements ValueProvider {
    public final ValueEntry value;

    public WrappedValueProvider(ValueEntry value) {
        this.value = value;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final ValueEntry getValue() {
        return this.value;
    }
}
