/*
 * Holds `EMPTY`, a shared zero-length float array. The static initializer also sizes a
 * slot-metadata table the way a scatter map does, then discards it.
 */
package unnamed;

import androidx.collection.ScatterMapKt;
import java.util.Arrays;

public abstract class FloatArrays {

    public static final float[] EMPTY;

    // Builds a throwaway table first; only EMPTY is kept.
    static {
        long[] metadata = ScatterMapKt.EmptyGroup;
        int initial = ScatterMapKt.unloadedCapacity(0);
        int capacity;
        if(initial > 0) {
            // A non-zero request is rounded through `normalizeCapacity` and never goes below 7
            // slots.
            capacity = Math.max(7, ScatterMapKt.normalizeCapacity(initial));
        } else {
            capacity = 0;
        }
        if(capacity != 0) {
            // Metadata packs one byte per slot, eight slots per long, with room for one extra
            // group. For capacity 7, (7+15)&~7 = 16, and 16>>3 gives 2 longs.
            int size = (capacity + 15 & ~7) >> 3;
            metadata = new long[size];
            Arrays.fill(metadata, 0, size, ScatterMapKt.AllEmpty);
        }
        int index = capacity >> 3;
        int shift = (capacity & 7) << 3;
        long word = metadata[index];
        long mask = 255L << shift;
        // Sets every bit of the byte for slot `capacity`. For capacity 7 that is word 0 at shift
        // 56, the top byte.
        metadata[index] = word & ~mask | mask;
        float[] values = new float[capacity];
        EMPTY = new float[0];
    }

}
