/*
 * Immutable value type for a quadratic path segment given by four float coordinates, passed to
 * PathSegment with the tag 1. Equality, hash and text all cover the four values in the order x1,
 * y1, x2, y2.
 */
package unnamed;

public final class QuadToSegment extends PathSegment {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public QuadToSegment(float x1, float y1, float x2, float y2) {
        super(1);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuadToSegment)) {
            return false;
        }
        QuadToSegment quadToSegment = (QuadToSegment) other;
        // Float.compare makes NaN equal to itself and tells 0.0 apart from -0.0, unlike ==.
        return Float.compare(this.x1, quadToSegment.x1) == 0 && Float.compare(this.y1, quadToSegment.y1) == 0 && Float.compare(this.x2, quadToSegment.x2) == 0 && Float.compare(this.y2, quadToSegment.y2) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds x1, y1 and x2 through combineFloat with multiplier 31, then adds the hash of y2
        // last.
        return Float.hashCode(this.y2) + StringFormat.combineFloat(this.x2, StringFormat.combineFloat(this.y1, Float.hashCode(this.x1) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QuadTo(x1=");
        sb.append(this.x1);
        sb.append(", y1=");
        sb.append(this.y1);
        sb.append(", x2=");
        sb.append(this.x2);
        sb.append(", y2=");
        return StringFormat.appendLast(sb, this.y2, ')');
    }
}
