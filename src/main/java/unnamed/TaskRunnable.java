/*
 * Runnable that makes one deferred call chosen by the kind byte, with its arguments held in
 * untyped fields. Kind 0 sets a typeface with the given style on a TextView. Every other kind
 * launches an intent through an ActivityLauncher and passes style as the second argument.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

public final class TaskRunnable implements Runnable {
    public final byte kind;
    public final Object view;
    public final Object typeface;
    public final int style;

    public TaskRunnable(byte kind, int style, Object view, Object typeface) {
        this.kind = kind;
        this.view = view;
        this.typeface = typeface;
        this.style = style;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        int style = this.style;
        Object typeface = this.typeface;
        Object view = this.view;
        // The casts rely on the constructor arguments matching the kind; a mismatch throws
        // ClassCastException only when run executes.
        switch (kind) {
            case 0:
                ((TextView) view).setTypeface((Typeface) typeface, style);
                return;
            default:
                ((ActivityLauncher) view).launch((Intent) typeface, style);
                return;
        }
    }
}
