package unnamed;

import androidx.work.Logger;

/**
 * Abstract, so it cannot be instantiated; it only holds the shared log tag.
 */
public abstract class BatteryTrackerConstants {

    /**
     * Log tag for the battery charging tracker.
     */
    public static final String TAG = Logger.tagWithPrefix("BatteryChrgTracker");
}
