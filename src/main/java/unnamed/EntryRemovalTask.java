/*
 * Queue task that resets a pushed stream on a connection: it writes a stream reset with code 9 and
 * then removes the stream id from the connection's pushed streams while holding the connection's
 * monitor. Both variants run the same steps and return -1.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class EntryRemovalTask extends QueueTask {
    public final byte variant;
    public final Connection connection;
    public final int streamId;
    public final List headers;

    public EntryRemovalTask(String name, Connection connection, int streamId, List headers, boolean finished) {
        super(name, true);
        // Variant 0 comes from this constructor and variant 1 from the four-argument one; runOnce
        // treats them identically.
        this.variant = (byte) 0;
        this.connection = connection;
        this.streamId = streamId;
        this.headers = headers;
    }

    @Override
    public final long runOnce() {
        switch (this.variant) {
            case 0:
                // Calling getClass() forces a null check on the push observer, throwing
                // NullPointerException if it is missing.
                connection.pushObserver.getClass();
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // The reset is written first; the id is removed from pushedStreams only after
                    // the write succeeds, because an IOException jumps past the removal.
                    connection.writer.resetStream(streamId, 9);
                    // The removal runs while holding the connection's monitor.
                    synchronized (connection) {
                        connection.pushedStreams.remove(streamId);
                    }
                } catch (IOException ignored) {
                }
                return -1L;
            default:
                connection.pushObserver.getClass();
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.writer.resetStream(streamId, 9);
                    synchronized (connection) {
                        connection.pushedStreams.remove(streamId);
                    }
                } catch (IOException ignored) {
                }
                return -1L;
        }
    }

    public EntryRemovalTask(String name, Connection connection, int streamId, List headers) {
        super(name, true);
        this.variant = (byte) 1;
        this.connection = connection;
        this.streamId = streamId;
        this.headers = headers;
    }
}
