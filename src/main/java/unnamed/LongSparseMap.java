package unnamed;

import java.util.Arrays;

/**
 * A map from {@code long} keys to objects, kept sorted by key.
 *
 * @see SparseMarkers
 */
public final class LongSparseMap implements Cloneable {

    /**
     * True while some slots hold SparseMarkers.DELETED; those slots are removed by compaction
     * before any index-based read.
     */
    public boolean hasGarbage = false;
    public int size;
    public long[] keys;
    public Object[] values;

    /**
     * Creates a new map with a given initial capacity.
     *
     * @param capacity the minimum capacity of this map
     */
    public LongSparseMap(final int capacity) {
        // A zero capacity shares the empty arrays, so the first put has to grow them.
        if (capacity == 0) {
            keys = Coroutines.EMPTY_LONGS;
            values = Coroutines.EMPTY_OBJECTS;
            return;
        }
        // Capacity is scaled to 8 bytes per slot, rounded up to the next (2^i)-12, then divided
        // back. For example, 10 gives 80, which rounds to 116, giving 14 slots.
        int idealSize = capacity * 8;
        for (int i = 4; i < 32; i++) {
            if (idealSize <= (1 << i) - 12) {
                idealSize = (1 << i) - 12;
                break;
            }
        }
        final int arraySize = idealSize / 8;
        keys = new long[arraySize];
        values = new Object[arraySize];
    }

    /**
     * Creates a new map with default initial capacity
     */
    public LongSparseMap() {
        this(10);
    }

    /**
     * Remove a value from this map if it is present
     *
     * @param key to key to remove from this map
     */
    public final void remove(final long key) {
        final int i = Coroutines.binarySearch(keys, size, key);
        // Removal only marks the slot, so the keys stay sorted and the slot can be reused or
        // compacted later.
        if ((i >= 0) && (values[i] != SparseMarkers.DELETED)) {
            values[i] = SparseMarkers.DELETED;
            hasGarbage = true;
        }
    }

    /**
     * Add value to this map against the specified key.  If a value already exists against the key, it is replaced
     *
     * @param value the value to add to this map
     * @param key   the key to which the value is to be added
     */
    public final void put(final Object value, final long key) {
        final int i = Coroutines.binarySearch(keys, size, key);
        if (i >= 0) {
            values[i] = value;
        } else {
            int newIndex = ~i;
            // A deleted slot at the insertion point can take the key directly, because it already
            // sits between the right neighbours.
            if (newIndex < size && values[newIndex] == SparseMarkers.DELETED) {
                keys[newIndex] = key;
                values[newIndex] = value;
                return;
            }

            // Compaction happens only when the arrays are full. It moves entries, so the insertion
            // index has to be searched again afterwards.
            if (hasGarbage && size >= keys.length) {
                int targetIndex = 0;
                long[] keys = this.keys;
                final Object[] values = this.values;
                final int endIndex = size;

                for (int i1 = 0; i1 < endIndex; i1++) {
                    Object value1 = values[i1];
                    if (value1 != SparseMarkers.DELETED) {
                        if (i1 != targetIndex) {
                            keys[targetIndex] = keys[i1];
                            values[targetIndex] = value1;
                            values[i1] = null;
                        }
                        targetIndex++;
                    }
                }

                hasGarbage = false;
                size = targetIndex;
                newIndex = ~Coroutines.binarySearch(keys, size, key);
            }
            // Growth uses the same rounding as the constructor. For example, size 14 gives 120,
            // which rounds to 244, giving 30 slots.
            if (size >= this.keys.length) {
                int idealSize = (size + 1) * 8;
                for (int i1 = 4; i1 < 32; i1++) {
                    if (idealSize <= (1 << i1) - 12) {
                        idealSize = (1 << i1) - 12;
                        break;
                    }
                }

                final int arraySize = idealSize / 8;
                keys = Arrays.copyOf(keys, arraySize);
                values = Arrays.copyOf(values, arraySize);
            }
            // Entries from newIndex up to size-1 must move up one slot before the new key is
            // written at newIndex.
            if (size - newIndex != 0) {
                final long[] keys = this.keys;
                int startIndex = newIndex + 1;
                Encoders.copyLongs(keys, keys, startIndex, newIndex, size);

                final Object[] values = this.values;
                startIndex = newIndex + 1;
                final int endIndex = size;

                Encoders.copyObjects(startIndex, newIndex, endIndex, values, values);
            }
            // These go through this.keys and this.values because growth may have replaced the
            // arrays.
            this.keys[newIndex] = key;
            this.values[newIndex] = value;
            this.size++;
        }
    }

    /**
     * The number of elements in the collection.
     */
    public final int size3() {
        // Compacts pending deletions so that size counts only live entries.
        if (hasGarbage) {
            int targetIndex = 0;
            final long[] keys = this.keys;
            final Object[] values = this.values;
            final int endIndex = size;

            for (int i = 0; i < endIndex; i++) {
                Object value = values[i];
                if (value != SparseMarkers.DELETED) {
                    if (i != targetIndex) {
                        keys[targetIndex] = keys[i];
                        values[targetIndex] = value;
                        values[i] = null;
                    }
                    targetIndex++;
                }
            }

            hasGarbage = false;
            size = targetIndex;
        }

        return size;
    }

    /**
     * The key at a particular index of this collection.
     *
     * @param index the index whose value is to be queried
     * @return the key at this index
     */
    public final long keyAt(final int index) {
        if (index >= 0 && index < size) {
            if (hasGarbage) {
                int targetIndex = 0;
                long[] keys = this.keys;
                final Object[] values = this.values;
                final int endIndex = size;

                for (int i = 0; i < endIndex; i++) {
                    Object value = values[i];
                    if (value != SparseMarkers.DELETED) {
                        if (i != targetIndex) {
                            keys[targetIndex] = keys[i];
                            values[targetIndex] = value;
                            values[i] = null;
                        }
                        targetIndex++;
                    }
                }

                hasGarbage = false;
                size = targetIndex;
            }
            return keys[index];
        }
        // For an out-of-range index this reports the error and returns 0 rather than throwing.
        ErrorReporter.report(Texts.concat(index, "Expected index to be within 0..size()-1, but was "));
        return 0L;
    }

    /**
     * The value at a particular index of this collection.
     *
     * @param index the index whose value is to be queried
     * @return the value at this index
     */
    public final Object valueAt(final int index) {
        if (index >= 0 && index < size) {
            if (hasGarbage) {
                int targetIndex = 0;
                long[] keys = this.keys;
                final Object[] values = this.values;
                final int endIndex = size;

                for (int i = 0; i < endIndex; i++) {
                    Object value = values[i];
                    if (value != SparseMarkers.DELETED) {
                        if (i != targetIndex) {
                            keys[targetIndex] = keys[i];
                            values[targetIndex] = value;
                            values[i] = null;
                        }
                        targetIndex++;
                    }
                }

                hasGarbage = false;
                size = targetIndex;
            }
            return values[index];
        }
        // For an out-of-range index this reports the error and returns null.
        ErrorReporter.report(Texts.concat(index, "Expected index to be within 0..size()-1, but was "));
        return null;
    }

    /**
     * Produce a copy of this map.
     *
     * @return a copy of this map
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        // The key and value arrays are copied so the maps can change independently. The value
        // objects themselves stay shared.
        final LongSparseMap result = (LongSparseMap) super.clone();
        result.keys = keys.clone();
        result.values = values.clone();
        return result;
    }

    /**
     * A brief human-readable summary of the contents of this map
     */
    @Override
    public final String toString() {
        // Calling size3 compacts first, so the loop can read size and index directly.
        if (size3() <= 0) {
            return "{}";
        }
        // Reserves roughly 28 characters per entry.
        final StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        final int endIndex2 = size;
        for (int i = 0; i < endIndex2; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            final long key = keyAt(i);
            buffer.append(key);

            buffer.append('=');
            Object value = valueAt(i);
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
