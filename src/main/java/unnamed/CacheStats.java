/*
 * Keeps running counters for a bitmap cache (hits, misses, total and average download and bitmap
 * sizes, and their counts) and copies them into a CacheSnapshot together with the cache's size
 * limit and current size. The constructor starts a background HandlerThread whose looper drives
 * statsHandler, which is given this object.
 */
package unnamed;

import android.os.HandlerThread;

public final class CacheStats {
    public final BitmapLruCache cache;
    public final ContactCallback statsHandler;

    public long cacheHits;
    public long cacheMisses;
    public long totalDownloadSize;
    public long totalOriginalBitmapSize;
    public long totalTransformedBitmapSize;
    public long averageDownloadSize;
    public long averageOriginalBitmapSize;
    public long averageTransformedBitmapSize;
    public int downloadCount;
    public int originalBitmapCount;
    public int transformedBitmapCount;

    public CacheStats(BitmapLruCache cache) {
        this.cache = cache;

        HandlerThread statsThread = new HandlerThread("Picasso-Stats", 10);
        // The thread must be started before getLooper is called; on a thread that was never
        // started, getLooper returns null.
        statsThread.start();

        this.statsHandler = new ContactCallback(statsThread.getLooper(), this, 13);
    }

    public final CacheSnapshot snapshot() {
        int i = 0;
        BitmapLruCache localLru = this.cache;
        // Only maxSize is read under the cache's monitor, so the snapshot as a whole is not taken
        // atomically.
        synchronized (localLru) {
            i = localLru.maxSize;
        }
        return new CacheSnapshot(i, this.cache.size(), this.cacheHits, this.cacheMisses, this.totalDownloadSize, this.totalOriginalBitmapSize, this.totalTransformedBitmapSize, this.averageDownloadSize, this.averageOriginalBitmapSize, this.averageTransformedBitmapSize, this.downloadCount, this.originalBitmapCount, this.transformedBitmapCount, System.currentTimeMillis());
    }

}
