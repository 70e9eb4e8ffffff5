/*
 * Fieldless value type whose equality, hash and text all describe one fixed set of insets: start
 * and end 10, top and bottom 40, layout-direction aware.
 */
package unnamed;

public final class DpTouchBoundsExpansion {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only the type decides equality, since every compared value is a constant.
        return other instanceof DpTouchBoundsExpansion && Dp.equal(10.0F, 10.0F) && Dp.equal(40.0F, 40.0F) && Dp.equal(10.0F, 10.0F)
                && Dp.equal(40.0F, 40.0F);
    }

    @Override
    public final int hashCode() {
        return 905970895;
    }

    @Override
    public final String toString() {
        return "DpTouchBoundsExpansion(start=" + Dp.asString(10.0F) + ", top=" + Dp.asString(40.0F) + ", end=" + Dp.asString(10.0F)
                + ", bottom=" + Dp.asString(40.0F) + ", isLayoutDirectionAware=true)";
    }
}
