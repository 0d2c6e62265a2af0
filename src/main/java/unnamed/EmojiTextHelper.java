package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.EditText;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One class in three roles, picked by the constructor: the image loader's memory cache of bitmaps,
 * kept under maxSize bytes, least recently used first out (int); the image loader's source of
 * images, tied to the application context (Context); and the emoji support of an edit text, whose
 * work helper does (EditText).
 */
public final class EmojiTextHelper {
    public final LinkedHashMap<String, Bitmap> map;
    public final int maxSize;
    /** Bytes of the bitmaps now in map. */
    public int size;
    public final Context context;
    public final Object helper;

    public EmojiTextHelper(int maxSize) {
        this.maxSize = maxSize;
        this.map = new LinkedHashMap<String, Bitmap>(0, 0.75f, true);
        this.context = null;
        this.helper = null;
    }

    public EmojiTextHelper(Context context) {
        this.context = context.getApplicationContext();
        this.map = null;
        this.maxSize = 0;
        this.helper = null;
    }

    public EmojiTextHelper(EditText editText) {
        this.helper = new EmojiInputHelper(9, 0);
        this.map = null;
        this.maxSize = 0;
        this.context = null;
    }

    /**
     * Drops the least recently used bitmaps until the cache holds at most maxSize bytes; -1 empties
     * it.
     */
    public final void trimToSize(int maxSize) {
        synchronized (this) {
            Iterator<Map.Entry<String, Bitmap>> entries = this.map.entrySet().iterator();
            while (this.size > maxSize && entries.hasNext()) {
                Bitmap bitmap = entries.next().getValue();
                entries.remove();
                this.size -= bitmap.getRowBytes() * bitmap.getHeight();
            }
        }
    }
}
