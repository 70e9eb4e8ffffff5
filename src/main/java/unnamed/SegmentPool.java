/*
 * Pools recycled Segments per bucket. Each bucket, chosen by thread id, is an AtomicReference to
 * the head of a singly linked list. A thread claims a bucket by swapping in EMPTY_SEGMENT and
 * releases it by setting a real head back. The head's limit holds the total bytes pooled in that
 * list.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {

    public static final Segment EMPTY_SEGMENT = new Segment(new byte[0], 0, 0, false, false);

    public static final AtomicReference[] segmentPool;

    public static final int BUCKET_COUNT;

    static {
        // Gives a power of two, so the masks below can select a bucket. With 4 processors, 8 - 1 =
        // 7 gives highestOneBit 4.
        BUCKET_COUNT = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() << 1) - 1);
        final int bucketCount = BUCKET_COUNT;
        final AtomicReference[] newArray = new AtomicReference[bucketCount];
        for (int i = 0; i < bucketCount; i++) {
            newArray[i] = new AtomicReference<>();
        }
        segmentPool = newArray;
    }

    public static final void recycle(final Segment segment) {
        // Only a detached segment, with no next and no owner, is accepted. A shared one is not
        // pooled.
        if (((segment.next != null) || (segment.owner != null)) ? false : true) {
            if (!segment.shared) {
                final int index = (int) (Thread.currentThread().getId() & (BUCKET_COUNT - 1L));
                final AtomicReference ref = segmentPool[index];
                final Segment firstRef = (Segment) ref.getAndSet(EMPTY_SEGMENT);

                // EMPTY_SEGMENT in the bucket means another thread holds it
                if (firstRef != EMPTY_SEGMENT) {
                    final int byteLimit = firstRef != null ? firstRef.limit : 0;
                    // Each pooled segment adds 8192 to the running total. Once a list holds 65536
                    // bytes, the head is put back and this segment is dropped.
                    if (byteLimit >= 65536) {
                        ref.set(firstRef);
                    } else {
                        segment.next = firstRef;
                        segment.pos = 0;
                        segment.limit = byteLimit + 8192;
                        ref.set(segment);
                    }
                }
            }
        } else {
            ErrorReporter.report("Failed requirement.");
        }
    }

    public static final Segment obtain() {
        final int index = (int) (Thread.currentThread().getId() & (BUCKET_COUNT - 1L));
        final AtomicReference ref = segmentPool[index];
        final Segment firstRef = (Segment) ref.getAndSet(EMPTY_SEGMENT);

        // Another thread holds this bucket, so a new segment is allocated instead of waiting.
        if (firstRef == EMPTY_SEGMENT) {
            return new Segment();
        } else if (firstRef == null) {
            ref.set(null);
            return new Segment();
        } else {
            ref.set(firstRef.next);
            firstRef.next = null;
            // The limit held the pool's byte total, so it is reset before the segment is handed
            // out.
            firstRef.limit = 0;
            return firstRef;
        }
    }
}
