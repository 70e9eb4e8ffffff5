package unnamed;

/**
 * A Runnable that carries its submission time and whether the task blocks. Subclasses supply run.
 */
public abstract class TimedTask
implements Runnable {
    public long submissionTime;
    public boolean isBlocking;

    public TimedTask(long submissionTime, boolean isBlocking) {
        this.submissionTime = submissionTime;
        this.isBlocking = isBlocking;
    }
}
