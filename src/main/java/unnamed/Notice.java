/*
 * Holds one dismissible notice: observable content and visibility states, a converter, a motion
 * vector with start and last times, a duration, and a callback run on dismissal.
 */
package unnamed;

public final class Notice {
    public final ValueConverter source;
    public final Object key;
    public final long duration;
    public final SessionCallback onDismiss;
    public final TrackedValue state;
    public MotionVector progress;
    public long startTime;
    public long lastTime;
    public final TrackedValue visible;

    public Notice(Object liveNotice, ValueConverter inferredSpotCandidate, MotionVector powerConfig, long foodLayerCount,
           Object notificationId, long payload, SessionCallback shipState) {
        this.source = inferredSpotCandidate;
        this.key = notificationId;
        this.duration = payload;
        this.onDismiss = shipState;
        this.state = StateFactory.mutableOf(liveNotice);
        this.progress = Coroutines.copy(powerConfig);
        this.startTime = foodLayerCount;
        this.lastTime = Long.MIN_VALUE;
        this.visible = StateFactory.mutableOf(Boolean.TRUE);
    }

    /**
     * Visibility is set to false before onDismiss runs, so the callback already sees the notice as
     * hidden.
     */
    public final void dismiss() {
        this.visible.setValue(Boolean.FALSE);
        this.onDismiss.invoke();
    }
}
