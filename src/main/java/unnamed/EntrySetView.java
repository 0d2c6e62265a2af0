/*
 * A Set view over the entries of a backing sorted map, which is either a SortedMapView when kind
 * is 0 or a SortedMapImpl for any other kind. Every operation casts the map to the chosen type and
 * forwards to its lookup, put, removeKey, clearAll or entryCount. contains is the shared check
 * that add and remove use first, so changes happen only when the key-and-value pair is absent for
 * add, or present for remove.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class EntrySetView extends AbstractSet {
    /**
     * Must agree with the map's real type, because a mismatch makes every method fail its cast
     * with ClassCastException.
     */
    public int kind;
    public final AbstractMap map;

    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                // Only an exact key-and-value match counts as already present, so an entry whose
                // key maps to a different value still reaches put and returns true.
                if (this.contains(entry)) {
                    return false;
                }
                SortedMapView sortedMapView = (SortedMapView) this.map;
                // The key must be Comparable, or the cast throws ClassCastException before the map
                // is touched.
                sortedMapView.put((Comparable) entry.getKey(), entry.getValue());
                return true;
            default:
                Map.Entry entry2 = (Map.Entry) obj;
                if (this.contains(entry2)) {
                    return false;
                }
                SortedMapImpl sortedMapImpl = (SortedMapImpl) this.map;
                sortedMapImpl.put((Comparable) entry2.getKey(), entry2.getValue());
                return true;
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                ((SortedMapView) this.map).clearAll();
                return;
            default:
                ((SortedMapImpl) this.map).clearAll();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        boolean z = false;
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                Object obj2 = ((SortedMapView) this.map).lookup(entry.getKey());
                Object value = entry.getValue();
                // Values match by identity or equals, and two nulls count as equal. An argument
                // that is not a Map.Entry fails the cast above with ClassCastException.
                if (obj2 == value || (obj2 != null && obj2.equals(value))) {
                    z = true;
                }
                return z;
            default:
                Map.Entry entry2 = (Map.Entry) obj;
                Object obj3 = ((SortedMapImpl) this.map).lookup(entry2.getKey());
                Object value2 = entry2.getValue();
                if (obj3 == value2 || (obj3 != null && obj3.equals(value2))) {
                    z = true;
                }
                return z;
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            case 0:
                // The iterator walks the backing map directly, so its entries reflect the map's
                // current contents.
                return new EntryIterator((SortedMapView) this.map);
            default:
                return new EntryIterator((SortedMapImpl) this.map);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                // Removal needs both key and value to match. For a map holding a→1, removing the
                // entry (a,2) returns false and leaves a in place.
                if (!this.contains(entry)) {
                    return false;
                }
                ((SortedMapView) this.map).removeKey(entry.getKey());
                return true;
            default:
                Map.Entry entry2 = (Map.Entry) obj;
                if (!this.contains(entry2)) {
                    return false;
                }
                ((SortedMapImpl) this.map).removeKey(entry2.getKey());
                return true;
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                // The size comes from the map's entry count, not from counting through the
                // iterator.
                return ((SortedMapView) this.map).entryCount();
            default:
                return ((SortedMapImpl) this.map).entryCount();
        }
    }

    /**
     * The single-argument form fixes kind 1, so it always takes the SortedMapImpl branches.
     */
    public EntrySetView(SortedMapImpl sortedMapImpl) {
        this(sortedMapImpl, 1);
    }

    public EntrySetView(AbstractMap abstractMap, int i) {
        this.kind = i;
        this.map = abstractMap;
    }
}
