/*
 * Holds bitmaps by string key in an access-ordered map, with a byte budget taken from the app's
 * memory class. Lookups and evictions lock on the instance. The size field tracks the bytes of the
 * held bitmaps, and trimToSize evicts least recently used entries until that total is at or below
 * a given limit.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BitmapLruCache {

    /**
     * Access order is on, so every get moves the hit entry to the end, and the iterator's first
     * entry is the least recently used.
     */
    public final LinkedHashMap map;
    public final int maxSize;
    /**
     * Running byte total; trimToSize subtracts each evicted bitmap's size from it and treats a
     * negative value as a broken invariant.
     */
    public int size;

    public BitmapLruCache(Context context) {
        StringBuilder builder = SharedStringBuilder.builder;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // 0x100000 is the large-heap application flag
        boolean largeHeap = (context.getApplicationInfo().flags & 0x100000) != 0;
        int memoryClass = activityManager.getMemoryClass();
        // The budget is one seventh of the heap class in bytes: a 256 MB class gives 268435456 / 7
        // = 38347922. A zero class, or one large enough to overflow int, leaves this at or below
        // zero, and the check below throws.
        int maxSize = (largeHeap ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 7;
        if (maxSize <= 0) {
            throw new IllegalArgumentException("Max size must be positive.");
        }
        this.maxSize = maxSize;
        this.map = new LinkedHashMap(0, 0.75f, true);
    }

    public final Bitmap get(String str) {
        if (str != null) {
            synchronized (this) {
                // The lookup runs inside the lock because a get on an access-ordered map reorders
                // it.
                Bitmap bitmap = (Bitmap) this.map.get(str);
                if (bitmap != null) {
                    return bitmap;
                }
                return null;
            }
        } else {
            throw new NullPointerException("key == null");
        }
    }

    public final synchronized int size() {
        return this.size;
    }

    public final void trimToSize(int i) {
        // Each pass takes the lock afresh and evicts one entry, so other threads can interleave
        // between evictions.
        while (true) {
            synchronized (this) {
                // A negative total, or an empty map with a non-zero total, means the recorded
                // sizes disagree with the map's contents and raises IllegalStateException.
                if (this.size >= 0) {
                    if (this.map.isEmpty()) {
                        if (this.size != 0) {
                            throw new IllegalStateException(BitmapLruCache.class.getName() + ".sizeOf() is reporting inconsistent results!");
                        }
                    }
                    if (this.size > i && !this.map.isEmpty()) {
                        // The first entry in access order is the eldest, so this evicts the least
                        // recently used bitmap.
                        Map.Entry entry = (Map.Entry) this.map.entrySet().iterator().next();
                        String str = (String) entry.getKey();
                        Bitmap bitmap = (Bitmap) entry.getValue();
                        this.map.remove(str);
                        this.size -= SharedStringBuilder.getBitmapSize(bitmap);
                    } else {
                        return;
                    }
                } else {
                    throw new IllegalStateException(BitmapLruCache.class.getName() + ".sizeOf() is reporting inconsistent results!");
                }
            }
        }
    }
}
