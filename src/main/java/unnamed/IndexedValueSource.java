/*
 * Read interface over indexed entries: type, offset, size and span lookups.
 */
package unnamed;

public interface IndexedValueSource {

    int getTypeAt(int index);

    int getOffsetAt(int index);

    Object getRawValue();

    Span findSpan(long startOffset);

    int getSizeAt(int offset);

    int getIndexAt(int startOffset);
}
