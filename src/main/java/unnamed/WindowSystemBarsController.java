/*
 * Toggles a light appearance for the navigation and status bars by setting or clearing one
 * visibility bit on the window's decor view. Turning it on also clears one window flag and adds
 * another before the bit is set. Turning it off clears only the bit.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class WindowSystemBarsController extends SystemBarsController {
    public final Window window;

    public WindowSystemBarsController(Window window) {
        this.window = window;
    }

    @Override // unnamed.SystemBarsController
    public final void setNavigationBarLight(boolean light) {
        Window window = this.window;
        if (light) {
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            View view = window.getDecorView();
            // ORing keeps every other visibility bit; only 0x10 is added.
            view.setSystemUiVisibility(view.getSystemUiVisibility() | 0x10);
            return;
        }
        View view = window.getDecorView();
        // Clearing leaves the window flags changed by an earlier light call as they are.
        view.setSystemUiVisibility(view.getSystemUiVisibility() & ~0x10);
    }

    @Override // unnamed.SystemBarsController
    public final void setStatusBarLight(boolean light) {
        Window window = this.window;
        if (light) {
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            View view = window.getDecorView();
            // ORing keeps every other visibility bit; only 0x2000 is added.
            view.setSystemUiVisibility(view.getSystemUiVisibility() | 0x2000);
            return;
        }
        View view = window.getDecorView();
        // As with the navigation bar, only the 0x2000 bit is removed and the window flags stay
        // unchanged.
        view.setSystemUiVisibility(view.getSystemUiVisibility() & ~0x2000);
    }
}
