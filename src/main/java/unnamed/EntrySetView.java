/*
 * Presents the entries of an ArrayBackedMap as a set. Membership is answered by a key lookup in
 * the map, and size comes from the map's entries list. Iteration walks the EntryListView that
 * createAsList builds and asList returns.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends SetViewBase {
    public final ArrayBackedMap backingMap;

    public EntrySetView(ArrayBackedMap map) {
        super();
        this.backingMap = map;
    }

    @Override
    public final boolean contains(Object val) {
        // Only a Map.Entry can match, and it matches when the map holds a non-null value for its
        // key that equals the entry's value.
        if (val instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) val;

            Object key = entry.getKey();
            ArrayBackedMap map = this.backingMap;
            Object mapVal = map.get(key);

            Object entryVal = entry.getValue();
            if (mapVal != null && mapVal.equals(entryVal)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final ImmutableListIteratorType entryIterator() {
        return asList().listIterator(0);
    }

    @Override
    public final int hashCode() {
        ArrayBackedMap map = this.backingMap;
        return HashUtils.setHash(map.entrySet());
    }

    @Override
    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final IndexedListView createAsList() {
        return new EntryListView(this);
    }

    @Override
    public final int size() {
        return this.backingMap.entries.size();
    }
}
