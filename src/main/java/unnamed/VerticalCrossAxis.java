/*
 * Cross-axis alignment that delegates to a VerticalAlignment. resolveIndex ignores the layout
 * direction and returns alignment.align(0, i). Equality and the hash code depend only on the
 * wrapped alignment.
 */
package unnamed;

public final class VerticalCrossAxis extends ComposeSupport {
    public final VerticalAlignment alignment;

    public VerticalCrossAxis(VerticalAlignment vertical) {
        this.alignment = vertical;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VerticalCrossAxis) {
                return Intrinsics.areEqual(this.alignment, ((VerticalCrossAxis) obj).alignment);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.alignment.hashCode();
    }

    @Override
    public final int resolveIndex(int i, Direction direction) {
        // The direction argument is not used, and 0 is always passed as align's first argument.
        return this.alignment.align(0, i);
    }

    @Override
    public final String toString() {
        return "VerticalCrossAxisAlignment(vertical=" + this.alignment + ')';
    }
}
