/*
 * Download limit contract: hasReachedMax is true once the value meets or exceeds getMax, so 100 of
 * 100 counts as reached.
 */
package unnamed;

public interface DownloadQuota {
    DownloadStatus getAction();

    long getMax();

    boolean isHighRisk();

    Object getSource();

    public default boolean hasReachedMax(long value) {
        return value >= getMax();
    }

    DownloadRequest process(long value);

    Object extract(long value);
}
