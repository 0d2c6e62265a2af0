/*
 * Presents a MapViewsBase as a java.util.Set. When type is 0 the elements are the map's key/value
 * entries; any other type makes them its keys. Lookups use indexOfKey and getElement, where slot 0
 * of an index is the key and slot 1 the value. Bulk key checks and removals go to the SimpleMap
 * returned by getHost. Changes write through to the backing map. The entry view rejects add,
 * remove, removeAll, retainAll and both toArray forms, and accepts only addAll and clear.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class CollectionView implements Set {
    public final MapViewsBase map;
    public final int type;

    public CollectionView(MapViewsBase map, int val) {
        this.type = val;
        this.map = map;
    }

    @Override
    public final boolean add(Object element) {
        switch (this.type) {
            case 0:
                // The cast runs first, so an argument that is not a Map.Entry fails with
                // ClassCastException rather than UnsupportedOperationException.
                Map.Entry entry = (Map.Entry) element;
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (this.type) {
            case 0:
                MapViewsBase target = this.map;
                // The size before the loop is the baseline for the return value.
                int oldSize = target.size();
                Iterator iterator = collection.iterator();

                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    target.setValue(entry.getKey(), entry.getValue());
                }

                // Success is judged only by size: an entry whose key already exists leaves the
                // size unchanged, so adding a=2 to {a=1} returns false whatever setValue did.
                return oldSize != target.size();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.type) {
            case 0:
                // Both views clear the whole backing map.
                this.map.clear();
                break;
            default:
                this.map.clear();
        }
    }

    @Override
    public final boolean contains(Object element) {
        boolean result = true;

        int index;

        Object value;
        switch (this.type) {
            case 0:
                boolean found = false;
                // Anything that is not an entry is reported as absent from the entry view.
                if (!(element instanceof Map.Entry)) {
                    return found;
                }

                Map.Entry entry = (Map.Entry) element;
                index = this.map.indexOfKey(entry.getKey());
                if (index >= 0) {
                    value = this.map.getElement(index, 1);
                    Object expected = entry.getValue();
                    // Values match when both are null or equals agrees, so a key mapped to null
                    // matches an entry whose value is null.
                    if (value == expected || value != null && value.equals(expected)) {
                        found = true;
                    }
                }

                return found;
            default:
                // The key view only asks whether the key has an index.
                index = this.map.indexOfKey(element);
                if (index < 0) {
                    result = false;
                }

                return result;
        }
    }

    @Override
    public final boolean containsAll(Collection collection) {
        boolean allContained = true;

        boolean result;
        Iterator iterator;

        Object element;
        switch (this.type) {
            case 0:
                iterator = collection.iterator();

                // Stops at the first element that is not contained and returns false; an empty
                // collection returns true.
                do {
                    result = allContained;
                    if (!iterator.hasNext()) {
                        return result;
                    }

                    element = iterator.next();
                } while (this.contains(element));

                result = false;
                break;
            default:
                // The key view checks through the host's containsKey instead of indexOfKey.
                SimpleMap host = this.map.getHost();
                iterator = collection.iterator();

                do {
                    result = allContained;
                    if (!iterator.hasNext()) {
                        return result;
                    }

                    element = iterator.next();
                } while (host.containsKey(element));

                result = false;
        }

        return result;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        switch (this.type) {
            case 0:
                result = MapViewsBase.isSetEqual(this, other);
                break;
            default:
                result = MapViewsBase.isSetEqual(this, other);
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int index;
        switch (this.type) {
            case 0:
                int entrySum = 0;

                // Sums key hash XOR value hash over all entries, with null counting as 0, which
                // matches the Map.Entry and Set hash rules. For example, an entry whose key hashes
                // to 3 and value to 5 adds 6.
                for (index = this.map.size() - 1; index >= 0; --index) {
                    Object key = this.map.getElement(index, 0);
                    Object value = this.map.getElement(index, 1);
                    int keyHash;
                    if (key == null) {
                        keyHash = 0;
                    } else {
                        keyHash = key.hashCode();
                    }

                    int valueHash;
                    if (value == null) {
                        valueHash = 0;
                    } else {
                        valueHash = value.hashCode();
                    }

                    entrySum += keyHash ^ valueHash;
                }

                index = entrySum;
                break;
            default:
                int keySum = 0;

                // Sums the key hashes as Set.hashCode requires: keys hashing to 3 and 5 give 8.
                for (index = this.map.size() - 1; index >= 0; --index) {
                    Object key = this.map.getElement(index, 0);
                    int keyHash;
                    if (key == null) {
                        keyHash = 0;
                    } else {
                        keyHash = key.hashCode();
                    }

                    keySum += keyHash;
                }

                index = keySum;
        }

        return index;
    }

    @Override
    public final boolean isEmpty() {
        boolean empty = true;

        boolean result;
        switch (this.type) {
            case 0:
                result = this.map.size() == 0;
                return result;
            default:
                result = this.map.size() == 0 ? empty : false;
                return result;
        }
    }

    @Override
    public final Iterator iterator() {
        Iterator iterator;
        switch (this.type) {
            case 0:
                iterator = new MapEntryIterator(this.map);
                break;
            default:
                iterator = new CollectionIterator(this.map, 0);
        }

        return iterator;
    }

    @Override
    public final boolean remove(Object key) {
        boolean removed = true;
        switch (this.type) {
            case 0:
                // Only the key view supports removal.
                throw new UnsupportedOperationException();
            default:
                MapViewsBase target = this.map;
                // Removes by position after looking up the key; an absent key leaves the map
                // unchanged and returns false.
                int index = target.indexOfKey(key);
                if (index >= 0) {
                    target.removeAt(index);
                } else {
                    removed = false;
                }

                return removed;
        }
    }

    @Override
    public final boolean removeAll(Collection toRemove) {
        switch (this.type) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                SimpleMap host = this.map.getHost();
                // A change is detected through the host's modCount, so a collection holding only
                // absent keys returns false.
                int oldModCount = host.modCount;
                Iterator iterator = toRemove.iterator();

                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    host.remove(element);
                }

                return oldModCount != host.modCount; // true if the map was modified
        }
    }

    @Override
    public final boolean retainAll(Collection keys) {
        SimpleMap host;
        switch (this.type) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                host = this.map.getHost();
                return MapViewsBase.retainKeys((java.util.Map) host, keys);
        }
    }

    @Override
    public final int size() {
        int size;
        switch (this.type) {
            case 0:
                // Both views report the map's size, one element per key.
                size = this.map.size();
                break;
            default:
                size = this.map.size();
        }

        return size;
    }

    @Override
    public final Object[] toArray() {
        Object[] array;
        switch (this.type) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                MapViewsBase target = this.map;
                // The array is sized once and filled by index, so it holds the keys as they were
                // at the call, in index order.
                int size = target.size();
                array = new Object[size];

                for (int i = 0; i < size; ++i) {
                    array[i] = target.getElement(i, 0);
                }
                return array;
        }
    }

    @Override
    public final Object[] toArray(Object[] array) {
        Object[] result;
        switch (this.type) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                result = this.map.toArray(0, array);
                return result;
        }
    }
}
