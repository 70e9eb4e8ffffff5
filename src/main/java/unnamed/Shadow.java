/*
 * Immutable description of a shadow: a packed color, a packed offset and a blur radius. `DEFAULT`
 * comes from the no-argument constructor. `equals` compares the color with `ColorComparisons`, the
 * offset with `OffsetKt` and the blur as a plain float, and `hashCode` mixes the same three fields
 * with multiplier 31.
 */
package unnamed;

public final class Shadow {

    public final long color;
    public final long offset;
    public final float blurRadius;

    static {
        DEFAULT = new Shadow();
    }

    public Shadow() {
        // The default shadow uses the color from `FingerprintUtils.color` for that constant, a
        // zero offset and no blur.
        this(FingerprintUtils.color(4278190080L), 0L, 0.0f);
    }

    public Shadow(final long color, final long offset, final float blurRadius) {
        super();
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public final boolean equals(final Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof Shadow)) {
            return false;
        }
        Shadow otherShadow = (Shadow)other;
        long otherColor = otherShadow.color;
        int marker = ColorValue.marker;
        // Short-circuits in order: color first, then offset, then blur, compared with `==`.
        return ColorComparisons.equal(this.color, otherColor) ? OffsetKt.equal(this.offset, otherShadow.offset) && this.blurRadius == otherShadow.blurRadius : false;
    }

    @Override
    public final int hashCode() {
        int marker = ColorValue.marker;
        // The color hash is multiplied by 31 and passed with the offset into `hashLong`, and the
        // blur's hash is added last.
        return Float.hashCode(this.blurRadius) + StringFormat.hashLong(this.offset, Long.hashCode(this.color) * 0x1F, 0x1F);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Shadow(color=");
        HashUtils.appendColor(this.color, sb, ", offset=");
        sb.append(OffsetKt.format(this.offset));
        sb.append(", blurRadius=");
        return StringFormat.finishWithFloat(sb, this.blurRadius, ')');
    }

    public static final Shadow DEFAULT;
}
