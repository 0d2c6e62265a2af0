/*
 * Iterates the entries of a MapViewsBase by index and returns itself from next as the current
 * Map.Entry, reading the key with getElement(pos, 0) and the value with getElement(pos, 1).
 * canRemove is set by next and cleared by remove, and every entry method throws while it is clear.
 * Because the same object is returned each time, an entry held by a caller moves along with the
 * iteration.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class MapEntryIterator implements Iterator, Map.Entry
{
    public final MapViewsBase map;
    public boolean canRemove;
    public int arraySize;
    public int pos;
    
    public MapEntryIterator(final MapViewsBase map) {
        this.map = map;
        this.canRemove = false;
        // arraySize holds the last valid index, not the count, and pos starts one before the first
        // entry, so hasNext is true while pos is below that index.
        this.arraySize = map.getSize() - 1;
        this.pos = -1;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (!this.canRemove) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        final Map.Entry entry = (Map.Entry) o;
        final Object key = entry.getKey();
        final Object currentKey = this.map.getElement(this.pos, 0);
        // Keys and values are compared with null-safe equality, treating two nulls as equal.
        if (key == currentKey || (key != null && key.equals(currentKey))) {
            final Object value = entry.getValue();
            final Object currentValue = this.map.getElement(this.pos, 1);
            if (value == currentValue || (value != null && value.equals(currentValue))) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final Object getKey() {
        if (!this.canRemove) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        return this.map.getElement(this.pos, 0);
    }
    
    @Override
    public final Object getValue() {
        if (!this.canRemove) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        return this.map.getElement(this.pos, 1);
    }
    
    @Override
    public final boolean hasNext() {
        return this.pos < this.arraySize;
    }
    
    @Override
    public final int hashCode() {
        if (!this.canRemove) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        final MapViewsBase map = this.map;
        final int pos = this.pos;
        int valueHash = 0;
        final Object key = map.getElement(pos, 0);
        final Object value = this.map.getElement(this.pos, 1);
        int hashCode;
        if (key == null) {
            hashCode = 0;
        }
        else {
            hashCode = key.hashCode();
        }
        if (value != null) {
            valueHash = value.hashCode();
        }
        // Follows the Map.Entry hash rule of key hash XOR value hash, with a null key or value
        // contributing 0.
        return hashCode ^ valueHash;
    }
    
    @Override
    public final Object next() {
        if (this.hasNext()) {
            ++this.pos;
            this.canRemove = true;
            return this;
        }
        throw new NoSuchElementException();
    }
    
    @Override
    public final void remove() {
        if (this.canRemove) {
            // Both counters drop by one after the removal so the remaining count stays right.
            // Example: with 3 entries, arraySize is 2; after next and remove at pos 0, pos is -1
            // and arraySize 1, so two more calls to next remain.
            this.map.removeAt(this.pos);
            --this.pos;
            --this.arraySize;
            this.canRemove = false;
            return;
        }
        throw new IllegalStateException();
    }
    
    @Override
    public final Object setValue(final Object o) {
        if (!this.canRemove) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        return this.map.setValueAt(this.pos, o);
    }
    
    @Override
    public final String toString() {
        return this.getKey() + "=" + this.getValue();
    }
}
