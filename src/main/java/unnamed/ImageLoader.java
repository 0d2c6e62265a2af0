package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures (thumbnails of the safe box lists) from a file or content address into image
 * views, off the main thread, keeping the decoded pictures in a memory cache. One loader serves
 * the whole process.
 */
public final class ImageLoader {
    public static ImageLoader instance;

    public final Context context;
    /** Decoded pictures by address and crop, up to an eighth of the heap. */
    public final LruCache<String, Bitmap> memoryCache;
    public final ExecutorService executor = Executors.newFixedThreadPool(2);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The address each view is waiting for, so a recycled row never gets an older picture. */
    public final Map<ImageView, String> pending = new WeakHashMap<>();

    public ImageLoader(Context context) {
        this.context = context.getApplicationContext();
        int kilobytes = (int) (Runtime.getRuntime().maxMemory() / 1024L / 8L);
        this.memoryCache = new LruCache<String, Bitmap>(kilobytes) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
        };
    }

    public static synchronized ImageLoader get(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    public final ImageRequest load(String uri) {
        return new ImageRequest(this, uri);
    }

    /**
     * Decodes the picture at uri no larger than needed for width x height (at least 1), center
     * cropped to that size when crop is set; null when it cannot be read.
     */
    public final Bitmap decode(String uri, int width, int height, boolean crop) {
        if (uri.endsWith(".bk")) {
            // A safe-box picture is kept encrypted: it is decoded from a clear copy made with the
            // box's key, which is removed again at once.
            File clear = null;
            try {
                clear = AppUtils.decryptFile(context, new File(Uri.parse(uri).getPath()),
                        new String(AppUtils.getKey(context)));
                return decode("file://" + clear.getAbsolutePath(), width, height, crop);
            } catch (IOException e) {
                return null;
            } finally {
                if (clear != null) {
                    clear.delete();
                }
            }
        }
        Uri address = Uri.parse(uri);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        if (!read(address, bounds)) {
            return null;
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = readBitmap(address, options);
        if (bitmap == null || !crop) {
            return bitmap;
        }
        float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        int cropWidth = Math.min(bitmap.getWidth(), Math.round(width / scale));
        int cropHeight = Math.min(bitmap.getHeight(), Math.round(height / scale));
        int left = (bitmap.getWidth() - cropWidth) / 2;
        int top = (bitmap.getHeight() - cropHeight) / 2;
        Bitmap part = Bitmap.createBitmap(bitmap, left, top, cropWidth, cropHeight);
        return Bitmap.createScaledBitmap(part, width, height, true);
    }

    private boolean read(Uri address, BitmapFactory.Options options) {
        try (InputStream in = context.getContentResolver().openInputStream(address)) {
            BitmapFactory.decodeStream(in, null, options);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    private Bitmap readBitmap(Uri address, BitmapFactory.Options options) {
        try (InputStream in = context.getContentResolver().openInputStream(address)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
