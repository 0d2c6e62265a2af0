/*
 * Read-only Map base whose concrete subclass must also be a ValueSource, because every view and
 * size check casts this to ValueSource to read its elements array and size. The entry set, key set
 * and values are built on first request and kept in transient fields. Keys and values are slices
 * over the same array starting at offsets 0 and 1. Every mutator throws
 * UnsupportedOperationException. equals, hashCode and toString all work through the entry set, and
 * lookups depend on the subclass's get returning null for a missing key.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class ImmutableMapBase implements Serializable, Map {
    /**
     * Transient, so all three caches are null after deserialization and rebuilt on first use.
     * There is no locking: concurrent first calls may each build a view, and the last write wins.
     */
    public transient ImmutableMap entrySetCache;
    public transient KeySetView keySetCache;
    public transient ImmutableSlice valuesCache;

    public final Set entrySet() {
        ImmutableMap immutableMap = this.entrySetCache;
        if (immutableMap != null) {
            return immutableMap;
        }
        // A subclass that is not a ValueSource fails here with ClassCastException.
        int i = ((ValueSource) this).size;
        Object[] objArr = ((ValueSource) this).elements;
        return this.entrySetCache = new ImmutableMap((ValueSource) this, objArr, i);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Map) {
            // Comparing entry sets makes this map equal to any Map holding the same entries,
            // whatever its class.
            return entrySet().equals(((Map) obj).entrySet());
        }
        return false;
    }

    public final Set keySet() {
        KeySetView keySetView = this.keySetCache;
        if (keySetView != null) {
            return keySetView;
        }
        // The key slice starts at offset 0 of elements; values below use the same array from
        // offset 1.
        ImmutableSlice immutableSlice = new ImmutableSlice(((ValueSource) this).elements, 0, ((ValueSource) this).size);
        return this.keySetCache = new KeySetView((ValueSource) this, immutableSlice);
    }

    public final String toString() {
        int i = ((ValueSource) this).size;
        // A negative size throws IllegalArgumentException with the size in the message, before any
        // buffer is allocated.
        if (i < 0) {
            throw new IllegalArgumentException(BuildCompat.format(44, "size cannot be negative but was: ", i));
        }
        // Reserves 8 characters per entry, capped at 2^30; for example, size 10 gives a capacity
        // of 80. The shift is done on a long so that a large size does not overflow int first.
        StringBuilder sb = new StringBuilder((int) Math.min(((long) i) << 3, 1073741824));
        sb.append('{');
        Iterator it2 = ((ImmutableMap) entrySet()).entryIterator();
        boolean z = true;
        while (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            // z is true only for the first entry, so ", " goes between entries and never before
            // the first. An empty map prints {}.
            if (!z) {
                sb.append(", ");
            }
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            z = false;
        }
        sb.append('}');
        return sb.toString();
    }

    public final Collection values() {
        ImmutableSlice immutableSlice = this.valuesCache;
        if (immutableSlice != null) {
            return immutableSlice;
        }
        return this.valuesCache = new ImmutableSlice(((ValueSource) this).elements, 1, ((ValueSource) this).size);
    }

    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public final boolean containsKey(Object obj) {
        // A key whose value lookup returns null counts as absent.
        return get(obj) != null;
    }

    public final boolean containsValue(Object obj) {
        // The values view must be a ValuesCollection, or this cast throws ClassCastException.
        return ((ValuesCollection) values()).contains(obj);
    }

    public abstract Object get(Object obj);

    public final Object getOrDefault(Object obj, Object obj2) {
        Object obj3 = get(obj);
        // The default is returned whenever get yields null, whether the key is missing or maps to
        // null.
        return obj3 != null ? obj3 : obj2;
    }

    public final int hashCode() {
        // Derived from the entry set, the same view that equals compares.
        return Hashing.hash((ImmutableCollectionBase) entrySet());
    }

    public final boolean isEmpty() {
        // Reads the ValueSource size directly, so it builds no view.
        return ((ValueSource) this).size == 0;
    }

    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }
}
