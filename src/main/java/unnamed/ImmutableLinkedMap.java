/*
 * Keeps a LinkedHashMap's insertion order while rejecting null keys and values in put and putAll.
 * Setting mutable to false freezes the map: clear, put, putAll and remove then throw
 * UnsupportedOperationException. Equality and hashing compare byte-array values by content, so
 * maps whose byte arrays hold the same bytes are equal and hash alike. EMPTY is a shared instance
 * frozen at class load.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap extends LinkedHashMap {

    /**
     * Starts true, and nothing in this class sets it back once it is false.
     */
    public boolean mutable = true;
    public static final ImmutableLinkedMap EMPTY;

    public ImmutableLinkedMap() {
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    /**
     * Called first in each mutating override, so a frozen map throws before any change is made.
     */
    public final void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Object put(Object key, Object value) {
        checkMutable();
        // keys and values must not be null
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map m) {
        checkMutable();
        // Every key and value is checked before super.putAll runs, so a null anywhere leaves this
        // map unchanged.
        for (Object key: m.keySet()) {
            key.getClass();
            m.get(key).getClass();
        }

        super.putAll(m);
    }

    @Override
    public final Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }

    /**
     * The copy keeps m's iteration order and starts out mutable.
     */
    public ImmutableLinkedMap(Map m) {
        super(m);
    }

    static {
        // Frozen right after construction, so any call to the overridden mutators throws.
        EMPTY = new ImmutableLinkedMap();
        EMPTY.mutable = false;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;label0: {
            // Anything that is not a Map, null included, is never equal.
            if (!(obj instanceof Map)) {
                break label0;
            }

            Map m;
            boolean equal;label1: {
                label2: {
                    m = (Map)obj;
                    if (this == m) {
                        equal = true;
                        break label1;
                    }
                    // Maps of different sizes cannot be equal. Otherwise every entry here needs a
                    // matching key in m with an equal value.
                    if (size() != m.size()) {
                        break label2;
                    }
                    Iterator iterator = entrySet().iterator();
                    Map.Entry entry;
                    Object value;
                    Object otherValue;
                    do {
                        if (!iterator.hasNext()) {
                            equal = true;
                            break label1;
                        }
                        entry = (Map.Entry)iterator.next();
                        if (!m.containsKey(entry.getKey())) {
                            break label2;
                        }
                        // When both values are byte arrays they are compared with Arrays.equals,
                        // otherwise with equals. The first mismatch ends the loop with equal set
                        // to false.
                        value = entry.getValue();
                        otherValue = m.get(entry.getKey());
                    } while (value instanceof byte[] && otherValue instanceof byte[] ? Arrays.equals((byte[])value, (byte[])otherValue) : value.equals(otherValue));
                }
                equal = false;
            }
            if (equal) {
                result = true;
            } else {
                result = false;
            }
            if (result) {
                return true;
            }

        }
        return false;
    }

    /**
     * For byte arrays, the hash is seeded with the length and each byte is folded in with
     * multiplier 31, and a result of 0 becomes 1. For example, {1, 2} gives 2*31+1 = 63, then
     * 63*31+2 = 1955. Other objects use their own hashCode.
     */
    public static int hashOf(Object obj) {
        if (obj instanceof byte[]) {
            byte bytes[] = (byte[])obj;
            int length = bytes.length;
            int hash = length;
            for (int k = 0; k < 0 + length; k++) {
                hash = hash * 31 + bytes[k];
            }

            return hash == 0 ? 1 : hash;
        } else {
            return obj.hashCode();
        }
    }

    @Override
    public final int hashCode() {
        // Sums key hash XOR value hash over all entries, hashing byte arrays by content. An empty
        // map hashes to 0.
        Iterator iterator = entrySet().iterator();
        int i;
        for (i = 0; iterator.hasNext(); ) {
            Map.Entry entry = (Map.Entry)iterator.next();
            int keyHash = hashOf(entry.getKey());
            i += hashOf(entry.getValue()) ^ keyHash;
        }

        return i;
    }

    @Override
    public final Set entrySet() {
        // Empty maps return the immutable empty set instead of the live entry view.
        if (isEmpty()) {
            return Collections.emptySet();
        } else {
            return super.entrySet();
        }
    }
}
