package unnamed;

import okhttp3.internal.concurrent.TaskQueue;

public abstract class NamedItem {
    public final String name; // non-null
    public long timestamp;

    public final boolean clickable;
    public TaskQueue owner;

    public NamedItem(String name, boolean clickable) {
        // Fails fast with NullPointerException when name is null.
        name.getClass();
        this.name = name;
        // -1 marks a timestamp not set yet.
        this.timestamp = -1L;
        this.clickable = clickable;
    }

    @Override
    public final String toString() {
        return name;
    }

    public abstract long computeDuration();
}
