/*
 * Immutable padding for four sides, stored as start, top, end and bottom and resolved to left and
 * right by layout direction. Construction rejects any negative side, and equality compares all
 * four sides with Dp.areEqual.
 */
package unnamed;

public final class PaddingValuesImpl implements PaddingValues {
    public final float end;
    public final float start;
    public final float top;
    public final float bottom;

    public PaddingValuesImpl(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        // Non-short-circuit & evaluates all four checks; one negative side such as top = -1 fails
        // the whole test, and NaN fails too because every comparison with NaN is false.
        if (!((start >= 0.0f) & (top >= 0.0f) & (end >= 0.0f) & (bottom >= 0.0f))) {
            Errors.illegalArgument("Padding must be non-negative");
        }
    }

    @Override
    public final float calculateBottomPadding() {
        return this.bottom;
    }

    @Override
    public final float calculateLeftPadding(LayoutDirection layoutDirection) {
        // Left is start for left-to-right and end otherwise: with start 8 and end 16, left padding
        // is 8 in Ltr and 16 in Rtl.
        return layoutDirection == LayoutDirection.Ltr ? this.start : this.end;
    }

    @Override
    public final float calculateRightPadding(LayoutDirection layoutDirection) {
        // Mirror of the left case: with the same values, right padding is 16 in Ltr and 8 in Rtl.
        return layoutDirection == LayoutDirection.Ltr ? this.end : this.start;
    }

    @Override
    public final float calculateTopPadding() {
        return this.top;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PaddingValuesImpl)) {
            return false;
        }
        PaddingValuesImpl paddingValuesImpl = (PaddingValuesImpl) obj;
        return Dp.areEqual(this.start, paddingValuesImpl.start) && Dp.areEqual(this.top, paddingValuesImpl.top) && Dp.areEqual(this.end, paddingValuesImpl.end) && Dp.areEqual(this.bottom, paddingValuesImpl.bottom);
    }

    @Override
    public final int hashCode() {
        // Folds start, top, end and then bottom into one hash, passing 31 at each step, and covers
        // the same four fields that equals compares.
        return Float.hashCode(this.bottom) + InlineHelpers.hashFloat(this.end, InlineHelpers.hashFloat(this.top, Float.hashCode(this.start) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "PaddingValues(start=" + Dp.format(this.start) + ", top=" + Dp.format(this.top) + ", end=" + Dp.format(this.end) + ", bottom=" + Dp.format(this.bottom) + ')';
    }
}
