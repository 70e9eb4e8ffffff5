/*
 * A stop condition carrying an integer reason, with value equality: two instances are equal
 * exactly when their reasons match.
 */
package unnamed;

public final class ConstraintsNotMet extends StopCondition {
    public final int reason;

    public ConstraintsNotMet(int reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConstraintsNotMet)) {
            return false;
        }
        return this.reason == ((ConstraintsNotMet) obj).reason;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.reason);
    }

    @Override
    public final String toString() {
        // A reason of 5 produces the text ConstraintsNotMet(reason=5).
        return InlineHelpers.appendIntAndChar(new StringBuilder("ConstraintsNotMet(reason="), this.reason, ')');
    }
}
