/*
 * Gives a live Map.Entry view of one key in a CompactMap. The key is fixed at construction. Its
 * slot index is cached and checked again on each read or write, because the key may no longer sit
 * at the cached slot. When the map has a delegate Map, reads and writes go straight to it by key.
 */
package unnamed;

import java.util.Map;

public final class MapEntryView implements Map.Entry<Object, Object> {
    public final Object key;

    public int index;

    public final CompactMap owner;

    /**
     * Equals any Map.Entry with an equal key and value, comparing nulls safely. This agrees with
     * computeHash, as the Map.Entry contract needs.
     */
    public final boolean matchesEntry(Object ptr) {
        if (!(ptr instanceof Map.Entry))
            return false;
        Map.Entry entry = (Map.Entry) ptr;
        Object object2 = this.key;
        Object object1 = entry.getKey();
        if (CommonUtils.areEqual(object2, object1)) {
            object1 = getValue();
            object2 = entry.getValue();
            if (CommonUtils.areEqual(object1, object2))
                return true;
        }
        return false;
    }

    /**
     * Follows the Map.Entry hash rule, with null counting as 0. For example, key hash 5 and a null
     * value give 5 ^ 0 = 5.
     */
    public final int computeHash() {
        int i;
        Object object = getValue();
        Object object1 = this.key;
        if (object1 == null) {
            i = 0;
        } else {
            i = object1.hashCode();
        }
        int j = 0;
        if (object != null)
            j = object.hashCode();
        return i ^ j;
    }

    public final String formatEntry() {
        String str1 = String.valueOf(this.key);
        String str2 = String.valueOf(getValue());
        int i = str1.length() + 1;
        // The first argument is the exact output length. Key "a" and value "bc" give 1 + 1 + 2 =
        // 4, producing "a=bc".
        return StringBuilders.concat(str2.length() + i, str1, "=", str2);
    }

    // Looks the key up again when the cached index no longer points at it
    public final void refreshIndex() {
        int i = this.index;
        Object object = this.key;
        CompactMap compactMap = this.owner;
        // An index of -1 means the key was not found. The size check keeps the array read within
        // live entries before the key at that slot is compared.
        if (i == -1 || i >= compactMap.size() || !CommonUtils.areEqual(object, compactMap.keys[this.index])) {
            Object object1 = CompactMap.NOT_FOUND;
            this.index = compactMap.indexOf(object);
        }
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        CompactMap compactMap = this.owner;
        Map map = compactMap.delegateOrNull();
        if (map != null)
            return map.get(this.key);
        refreshIndex();
        int i = this.index;
        // After the refresh, -1 means the key is gone, so the value reads as null.
        if (i != -1) {
            Object[] values = compactMap.values;
            return values[i];
        }
        return null;
    }

    @Override
    public Object setValue(Object paramObject) {
        CompactMap compactMap = this.owner;
        Map map = compactMap.delegateOrNull();
        Object object = this.key;
        if (map != null)
            return map.put(object, paramObject);
        refreshIndex();
        int i = this.index;
        // If the key has left the map, setValue inserts it again through put and returns null as
        // the previous value.
        if (i == -1) {
            compactMap.put(object, paramObject);
            return null;
        }
        Object[] arrayOfObject = compactMap.values;
        Object previous = arrayOfObject[i];
        arrayOfObject[i] = paramObject;
        return previous;
    }

    @Override
    public boolean equals(Object paramObject) {
        return matchesEntry(paramObject);
    }

    @Override
    public int hashCode() {
        return computeHash();
    }

    @Override
    public String toString() {
        return formatEntry();
    }

    public MapEntryView(CompactMap paramCompactMap, int paramInt) {
        this.owner = paramCompactMap;
        this.key = paramCompactMap.keys[paramInt];
        this.index = paramInt;
    }
}
