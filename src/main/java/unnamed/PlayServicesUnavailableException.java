/*
 * Checked exception with a fixed message about Google Play Services being unavailable, carrying an
 * Intent and an integer error code.
 */
package unnamed;

import android.content.Intent;

public final class PlayServicesUnavailableException extends Exception {
    public final Intent intent;
    public final int errorCode;

    public PlayServicesUnavailableException(Intent intent, int errorCode) {
        super("Google Play Services not available");
        this.intent = intent;
        this.errorCode = errorCode;
    }
}
