package unnamed;

import android.content.res.ColorStateList;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

/** Color state lists inflated from resources, per resources and theme, by id. */
public final class ColorStateListCache {
    public static final Object lock = new Object();
    public static final WeakHashMap caches = new WeakHashMap(0);
    public static final ThreadLocal<TypedValue> typedValueHolder = new ThreadLocal<>();

    public static void addToCache(ColorCacheKey key, int id, ColorStateList value) {
        synchronized (lock) {
            SparseArray entries = (SparseArray) caches.get(key);
            if (entries == null) {
                entries = new SparseArray();
                caches.put(key, entries);
            }
            entries.append(id, new ColorCacheEntry(value, key.resources.getConfiguration()));
        }
    }

    private ColorStateListCache() {
    }
}
