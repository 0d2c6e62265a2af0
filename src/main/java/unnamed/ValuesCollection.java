/*
 * Presents the values of a MapViewsBase table as a Collection. Reads, removals and clear act on
 * the table itself, while add and addAll throw UnsupportedOperationException. Every element is
 * reached by index through the table, and each access passes 1 as the table's second argument.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class ValuesCollection implements Collection {
    public final MapViewsBase table;

    @Override
    public final boolean add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.table.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        // True when any entry holds the value. Several entries may share a value.
        return this.table.indexOfValue(obj) >= 0;
    }

    @Override
    public final boolean isEmpty() {
        return this.table.size() == 0;
    }

    @Override
    public final Iterator iterator() {
        return new CollectionIterator(this.table, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        // Removes only the entry at the index indexOfValue returns; other entries holding the same
        // value stay.
        int index = this.table.indexOfValue(obj);
        if (index >= 0) {
            this.table.removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final int size() {
        return this.table.size();
    }

    @Override
    public final Object[] toArray(Object[] tArray) {
        return this.table.toArray(1, tArray);
    }

    @Override
    public final Object[] toArray() {
        int size = this.table.size();
        // A snapshot: the array is sized once and filled index by index, so later table changes do
        // not affect it.
        Object[] objArr = new Object[size];
        for (int i = 0; i < size; i++) {
            objArr[i] = this.table.getElement(i, 1);
        }
        return objArr;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // An empty argument returns true.
        for (Object obj : collection) {
            if (!contains(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        boolean modified = false;
        int size = this.table.size();
        for (int i = 0; i < size; i++) {
            if (collection.contains(this.table.getElement(i, 1))) {
                // i and size step back so the same index is checked again after entries shift
                // down. For example, with [a,b,c] and argument {a,b}: a is removed at index 0, b
                // is then found at index 0 and removed, and c stays.
                this.table.removeAt(i);
                i--;
                size--;
                modified = true;
            }
        }
        return modified;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        boolean modified = false;
        int size = this.table.size();
        for (int i = 0; i < size; i++) {
            // Keeps only values the argument contains, so an empty argument removes every entry.
            if (!collection.contains(this.table.getElement(i, 1))) {
                this.table.removeAt(i);
                i--;
                size--;
                modified = true;
            }
        }
        return modified;
    }

    public ValuesCollection(MapViewsBase mapViewsBase) {
        this.table = mapViewsBase;
    }
}
