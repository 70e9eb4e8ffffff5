package unnamed;

/**
 * initial keeps the constructor value. current starts equal to it and may be reassigned.
 */
public final class ValueHolder {
    public final af initial;
    public af current;

    public ValueHolder(af value) {
        this.initial = value;
        current = value;
    }
}
