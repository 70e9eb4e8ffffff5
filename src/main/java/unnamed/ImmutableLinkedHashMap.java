/*
 * Insertion-ordered map that can be frozen. clear, put, putAll and remove all call checkMutable
 * first, which hands off to ReadOnlyErrors.raise when mutable is false. EMPTY is a shared frozen
 * instance, and mutableCopy returns an editable copy. put and putAll reject null keys and values.
 * equals compares byte array values by content, and hashCode hashes byte array keys and values by
 * content, so maps with equal contents hash alike.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedHashMap extends LinkedHashMap {
    /**
     * Shared frozen empty map; any write to it reaches ReadOnlyErrors.raise.
     */
    public static final ImmutableLinkedHashMap EMPTY;
    /**
     * True for maps built by the no-argument constructor. The copying constructor leaves it false,
     * so mutableCopy has to set it.
     */
    public boolean mutable;

    static {
        ImmutableLinkedHashMap immutableLinkedHashMap = new ImmutableLinkedHashMap();
        EMPTY = immutableLinkedHashMap;
        immutableLinkedHashMap.mutable = false;
    }

    public ImmutableLinkedHashMap() {
        this.mutable = true;
    }

    public final void checkMutable() {
        if (this.mutable) {
            return;
        }
        ReadOnlyErrors.raise();
    }

    /**
     * An empty source gives a fresh map with nothing copied. Otherwise the entries are copied in
     * order and the copy is then made writable.
     */
    public final ImmutableLinkedHashMap mutableCopy() {
        if (isEmpty()) {
            return new ImmutableLinkedHashMap();
        }
        ImmutableLinkedHashMap immutableLinkedHashMap = new ImmutableLinkedHashMap(this);
        immutableLinkedHashMap.mutable = true;
        return immutableLinkedHashMap;
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        // An empty map returns Collections.EMPTY_SET instead of its own entry view.
        if (isEmpty()) {
            return Collections.EMPTY_SET;
        }
        return super.entrySet();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object obj) {
        if (obj instanceof Map) {
            Map map = (Map) obj;
            if (this != map) {
                // Sizes must match, and every key here must be present in the other map with a
                // matching value. Equal sizes plus this one-way check are enough.
                if (size() == map.size()) {
                    for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
                        if (!map.containsKey(entry.getKey())) {
                            return false;
                        }
                        Object value = entry.getValue();
                        Object obj2 = map.get(entry.getKey());
                        // Byte array values are compared by content.
                        if (value instanceof byte[] && obj2 instanceof byte[]
                                ? !Arrays.equals((byte[]) value, (byte[]) obj2) : !value.equals(obj2)) {
                            return false;
                        }
                    }
                    return true;
                }
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        // Sums key hash XOR value hash over all entries, so entry order does not matter. A byte
        // array hash starts from its length, then becomes hash*31 plus each byte, with 0 mapped to
        // 1. So {1, 2} gives 2, then 63, then 1955, and an empty array gives 1.
        int i;
        int i3 = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            Object key = entry.getKey();
            int length = 1;
            if (key instanceof byte[]) {
                byte[] bArr = (byte[]) key;
                int length2 = bArr.length;
                Charset charset = EncodingDefaults.CHARSET;
                i = length2;
                for (int i4 = 0; i4 < length2; i4++) {
                    i = (i * 31) + bArr[i4];
                }
                if (i == 0) {
                    i = 1;
                }
            } else {
                i = key.hashCode();
            }
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                byte[] bArr2 = (byte[]) value;
                int length3 = bArr2.length;
                Charset charset2 = EncodingDefaults.CHARSET;
                int i5 = length3;
                for (int i6 = 0; i6 < length3; i6++) {
                    i5 = (i5 * 31) + bArr2[i6];
                }
                if (i5 != 0) {
                    length = i5;
                }
            } else {
                length = value.hashCode();
            }
            i3 += i ^ length;
        }
        return i3;
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object put(Object obj, Object obj2) {
        checkMutable();
        Charset charset = EncodingDefaults.CHARSET;
        // getClass on the key and the value throws NullPointerException for a null before anything
        // is stored.
        obj.getClass();
        obj2.getClass();
        return super.put(obj, obj2);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final void putAll(Map map) {
        checkMutable();
        // Every key and value is checked before super.putAll runs, so a single null leaves the map
        // unchanged.
        for (Object obj : map.keySet()) {
            Charset charset = EncodingDefaults.CHARSET;
            obj.getClass();
            map.get(obj).getClass();
        }
        super.putAll(map);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    /**
     * mutable keeps its default false here, so a map built this way starts frozen.
     */
    public ImmutableLinkedHashMap(Map map) {
        super(map);
    }
}
