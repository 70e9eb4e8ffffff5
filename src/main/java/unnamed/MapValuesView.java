/*
 * Read-only values view over a persistent map: size and membership delegate to the map, and
 * iteration walks its trie from the root.
 */
package unnamed;

import java.util.Iterator;

public final class MapValuesView extends AbstractCollectionBase {
    public final PersistentMap map;

    public MapValuesView(PersistentMap map) {
        this.map = map;
    }

    @Override
    public final int getSize() {
        return this.map.size;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final Iterator iterator() {
        TrieNode root = this.map.root;
        // An array of eight ValueIterator instances, each built with variant 2, is handed to
        // ValuesIterator together with the root node.
        TrieIterator[] iterators = new TrieIterator[8];
        for (int i = 0; i < 8; i++) {
            iterators[i] = new ValueIterator((byte) 2);
        }
        return new ValuesIterator(root, iterators);
    }
}
