package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The entry, key and value views of an array-backed map. A subclass reaches the map's storage
 * through the index-based methods; offset 0 selects the key and 1 the value of an entry.
 */
public abstract class MapViewsBase {
    public CollectionView entries;
    public CollectionView keys;
    public ValuesCollection values;

    public abstract Object getElement(int index, int offset);

    public abstract int getSize();

    public abstract int indexOfKey(Object key);

    public abstract int indexOfValue(Object value);

    public abstract SimpleMap getHost();

    public abstract void setValue(Object key, Object value);

    public abstract Object setValueAt(int index, Object value);

    public abstract void removeAt(int index);

    public abstract void clear();

    public final int size() {
        return getSize();
    }

    /** Copies the keys (offset 0) or values (offset 1) into array, or a new one when it is too small. */
    public final Object[] toArray(int offset, Object[] array) {
        int size = getSize();
        if (array.length < size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            array[i] = getElement(i, offset);
        }
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    /** True when other is a set of the same size holding every element of set. */
    public static boolean isSetEqual(Set set, Object other) {
        if (set == other) {
            return true;
        }
        if (!(other instanceof Set)) {
            return false;
        }
        Set otherSet = (Set) other;
        try {
            return set.size() == otherSet.size() && set.containsAll(otherSet);
        } catch (NullPointerException | ClassCastException e) {
            return false;
        }
    }

    /** Removes every key of map that keys does not hold; true when any was removed. */
    public static boolean retainKeys(Map map, Collection keys) {
        int oldSize = map.size();
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            if (!keys.contains(iterator.next())) {
                iterator.remove();
            }
        }
        return oldSize != map.size();
    }
}
