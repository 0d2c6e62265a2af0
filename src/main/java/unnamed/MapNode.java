/*
 * Holds an immutable key-value pair with before and after links, so nodes can be chained in order.
 * Equality and hash combine key and value, and setValue always throws.
 */
package unnamed;

import java.util.Map;

public final class MapNode implements Map.Entry {
    public final Object key;
    public final Object value;
    public MapNode before;
    public MapNode after;
    public MapNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        // Only another MapNode can be equal, so a different Map.Entry with the same key and value
        // compares unequal.
        if (!(o instanceof MapNode)) {
            return false;
        }
        MapNode entry = (MapNode) o;
        Object obj = entry.key;
        Object obj2 = this.key;
        // Key and value must be non-null, both here and in hashCode, because both are
        // dereferenced.
        if (obj2.equals(obj) && this.value.equals(entry.value)) {
            return z;
        }
        z = false;
        return z;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object value) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
