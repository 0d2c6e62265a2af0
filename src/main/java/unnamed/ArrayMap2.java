/*
 * Adds the java.util.Map interface on top of the array-backed SimpleArrayMap storage. The entry,
 * key and value views are built lazily on first request through one shared MapViews helper. They
 * are then cached, so later calls return the same objects. Bulk insertion and the copy constructor
 * reserve capacity up front, so the backing arrays grow at most once.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ArrayMap2<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {
    /**
     * Stays null until the first view is requested, and is then reused by all three view methods.
     */
    public MapViews views;

    public ArrayMap2() {
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        if (this.views == null) {
            this.views = new MapViews(this, 0);
        }
        MapViewsBase mapViews = this.views;
        if ((CollectionView) mapViews.entries == null) {
            // The argument 0 marks this as the entry view; keySet builds the same class with 1.
            mapViews.entries = new CollectionView(mapViews, 0);
        }
        return (CollectionView) mapViews.entries;
    }

    @Override
    public final Set<K> keySet() {
        if (this.views == null) {
            this.views = new MapViews(this, 0);
        }
        MapViewsBase mapViews = this.views;
        if ((CollectionView) mapViews.keys == null) {
            mapViews.keys = new CollectionView(mapViews, 1);
        }
        return (CollectionView) mapViews.keys;
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        int oldSize = this.size;
        int extra = map.size();
        // The reservation assumes no keys overlap, so a repeated key only leaves spare room: 3
        // existing plus 2 incoming reserves 5 even if one key repeats.
        ensureCapacity(oldSize + extra);
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection<V> values() {
        if (this.views == null) {
            this.views = new MapViews(this, 0);
        }
        MapViewsBase mapViews = this.views;
        if (mapViews.values == null) {
            mapViews.values = new ValuesCollection(mapViews);
        }
        return mapViews.values;
    }

    public ArrayMap2(int initialCapacity) {
        super(initialCapacity);
    }

    public ArrayMap2(ArrayMap2<K, V> map) {
        if (map != null) {
            int otherSize = map.size;
            ensureCapacity(this.size + otherSize);
            if (this.size == 0) {
                // Empty target: copy the backing arrays directly
                if (otherSize > 0) {
                    System.arraycopy(map.hashes, 0, hashes, 0, otherSize);
                    // The array holds two slots per entry, so copying 3 entries moves 6 slots.
                    System.arraycopy(map.array, 0, array, 0, otherSize << 1);
                    this.size = otherSize;
                }
            } else {
                for (int i = 0; i < otherSize; i++) {
                    // Each pair goes through put, so keys are placed by the normal lookup path.
                    put(map.keyAt(i), map.valueAt(i));
                }
            }
        }
    }
}
