/*
 * Value type in which every instance equals every other, with one shared hash code derived from
 * SecureFlagPolicy.Inherit's hash code.
 */
package unnamed;

import androidx.compose.ui.window.SecureFlagPolicy;

public final class InheritSingleton {
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InheritSingleton)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = SecureFlagPolicy.Inherit.hashCode();
        return result * 31 + 1231;
    }
}
