package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory cache of the thumbnails of one import screen (kind 1 images, 2 shared images, 3 shared
 * videos, 4 videos), sized in kilobytes: the least recently used thumbnails go first.
 */
public final class ThumbnailCache extends LruCache<String, Bitmap> {
    public final int kind;

    public ThumbnailCache(int maxSizeKb, int kind) {
        super(maxSizeKb);
        this.kind = kind;
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getByteCount() / 1024;
    }
}
