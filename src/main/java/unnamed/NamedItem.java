/*
 * Holds a work item's name, cancelable flag, owning TaskQueue and next run time in nanoseconds,
 * and subclasses define a single run through runOnce.
 */
package unnamed;

import okhttp3.internal.concurrent.TaskQueue;

public abstract class NamedItem {
    public final String name; // non-null
    public long nextExecuteNanoTime;

    public final boolean cancelable;
    public TaskQueue queue;

    public NamedItem(String name, boolean cancelable) {
        // Calling getClass makes a null name throw NullPointerException here.
        name.getClass();
        this.name = name;
        // -1 marks a task not scheduled yet.
        this.nextExecuteNanoTime = -1L;
        this.cancelable = cancelable;
    }

    @Override
    public final String toString() {
        return name;
    }

    public abstract long runOnce();
}
