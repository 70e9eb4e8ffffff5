package unnamed;

/**
 * A Runnable that carries a timeout and a repeat flag. Subclasses supply run.
 */
public abstract class TimedTask
implements Runnable {
    public long timeout;
    public boolean repeating;

    public TimedTask(long timeout, boolean repeating) {
        this.timeout = timeout;
        this.repeating = repeating;
    }
}
