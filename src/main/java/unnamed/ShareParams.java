/*
 * Holds a context, share settings, a packed color and an insets shape as one immutable value
 * compared by content. equals checks the context and settings through Checks.areEqual, the color
 * through ColorChecks.equal and the shape through its own equals. hashCode folds the same four
 * fields with multiplier 31, so equal instances hash alike.
 */
package unnamed;

import android.content.Context;

public final class ShareParams {
    public final Context context;
    public final ShareSettings settings;
    public final long color;
    public final Insets shape;

    public ShareParams(Context context, ShareSettings settings, long color, Insets shape) {
        this.context = context;
        this.settings = settings;
        this.color = color;
        this.shape = shape;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // Requires an exact class match; a null argument yields a null class and so false.
            if (ShareParams.class.equals(o != null ? o.getClass() : null)) {
                ShareParams that = (ShareParams) o;
                if (Checks.areEqual(this.context, that.context) && Checks.areEqual(this.settings, that.settings)) {
                    long otherColor = that.color;
                    int flag = ColorMath.flag;
                    return ColorChecks.equal(this.color, otherColor) && this.shape.equals(that.shape);
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // context, settings and shape are dereferenced directly, so all three must be non-null
        // before hashing.
        int contextHash = this.context.hashCode() * 31;
        int combined = (this.settings.hashCode() + contextHash) * 31;
        int flag = ColorMath.flag;
        return this.shape.hashCode() + ComposeMisc.mixHash(this.color, combined, 31);
    }
}
