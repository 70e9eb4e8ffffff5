/*
 * An IndexedKey subtype with a shared default instance built from index 3.
 */
package unnamed;

public final class IndexedTag extends IndexedKey {
    public static final IndexedTag DEFAULT_TAG = new IndexedTag(3);

    public IndexedTag(int i) {
        super(i);
    }
}
