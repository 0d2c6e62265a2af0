package unnamed;

/**
 * A map kept in two arrays, for few entries: hashes holds the keys' hash codes in ascending
 * order, and array the key and value of each entry side by side (key at 2i, value at 2i + 1).
 * Lookups search the hashes by halves. modCount counts the changes that move entries, so views
 * can notice them.
 */
public class SimpleMap {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    public int[] hashes = EMPTY_INTS;
    public Object[] array = EMPTY_OBJECTS;
    public int size;
    public int modCount;

    public SimpleMap() {
    }

    public SimpleMap(int capacity) {
        if (capacity > 0) {
            hashes = new int[capacity];
            array = new Object[capacity << 1];
        }
    }

    public final int size() {
        return size;
    }

    public final boolean isEmpty() {
        return size == 0;
    }

    /** The index of the key, or the bitwise complement of where it would go. */
    public final int indexOfKey(Object key) {
        int hash = key == null ? 0 : key.hashCode();
        int index = BackupHelper2.binarySearch(hashes, size, hash);
        if (index < 0) {
            return index;
        }
        if (equal(key, array[index << 1])) {
            return index;
        }
        // Other keys with the same hash sit next to it, on either side.
        int end;
        for (end = index + 1; end < size && hashes[end] == hash; end++) {
            if (equal(key, array[end << 1])) {
                return end;
            }
        }
        for (int i = index - 1; i >= 0 && hashes[i] == hash; i--) {
            if (equal(key, array[i << 1])) {
                return i;
            }
        }
        return ~end;
    }

    public final int indexOfValue(Object value) {
        for (int i = 0; i < size; i++) {
            if (equal(value, array[(i << 1) + 1])) {
                return i;
            }
        }
        return -1;
    }

    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public final boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public final boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    public Object get(Object key) {
        return getOrDefault(key, null);
    }

    public Object getOrDefault(Object key, Object defaultValue) {
        int index = indexOfKey(key);
        return index >= 0 ? array[(index << 1) + 1] : defaultValue;
    }

    public final Object keyAt(int index) {
        return array[index << 1];
    }

    public final Object valueAt(int index) {
        return array[(index << 1) + 1];
    }

    public final Object setValueAt(int index, Object value) {
        int slot = (index << 1) + 1;
        Object old = array[slot];
        array[slot] = value;
        return old;
    }

    /** Makes room for at least capacity entries. */
    public final void ensureCapacity(int capacity) {
        if (hashes.length < capacity) {
            int[] newHashes = new int[capacity];
            Object[] newArray = new Object[capacity << 1];
            System.arraycopy(hashes, 0, newHashes, 0, size);
            System.arraycopy(array, 0, newArray, 0, size << 1);
            hashes = newHashes;
            array = newArray;
        }
    }

    public Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return setValueAt(index, value);
        }
        index = ~index;
        if (size >= hashes.length) {
            ensureCapacity(size < 4 ? 4 : size + (size >> 1));
        }
        if (index < size) {
            System.arraycopy(hashes, index, hashes, index + 1, size - index);
            System.arraycopy(array, index << 1, array, (index + 1) << 1, (size - index) << 1);
        }
        hashes[index] = key == null ? 0 : key.hashCode();
        array[index << 1] = key;
        array[(index << 1) + 1] = value;
        size++;
        modCount++;
        return null;
    }

    public Object remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    public final Object removeAt(int index) {
        Object old = array[(index << 1) + 1];
        int moved = size - index - 1;
        if (moved > 0) {
            System.arraycopy(hashes, index + 1, hashes, index, moved);
            System.arraycopy(array, (index + 1) << 1, array, index << 1, moved << 1);
        }
        size--;
        array[size << 1] = null;
        array[(size << 1) + 1] = null;
        modCount++;
        return old;
    }

    public void clear() {
        if (size > 0) {
            hashes = EMPTY_INTS;
            array = EMPTY_OBJECTS;
            size = 0;
            modCount++;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i)).append('=').append(valueAt(i));
        }
        return sb.append('}').toString();
    }
}
