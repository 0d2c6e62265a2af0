package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * One picture to load into a view. options.enabled asks for the picture center cropped to the
 * view; options.placeholderId, when set, is shown until the picture is there.
 */
public final class ImageRequest {
    /** Size used for views that have not been measured yet. */
    public static final int DEFAULT_SIZE = 256;

    public final ImageLoader loader;
    public final String uri;
    public final ImageRequestOptions options = new ImageRequestOptions();

    public ImageRequest(ImageLoader loader, String uri) {
        this.loader = loader;
        this.uri = uri;
    }

    public final void into(final ImageView view) {
        final boolean crop = options.enabled;
        int width = view.getWidth() > 0 ? view.getWidth() : DEFAULT_SIZE;
        int height = view.getHeight() > 0 ? view.getHeight() : DEFAULT_SIZE;
        final int w = crop ? width : Math.max(width, height);
        final int h = crop ? height : Math.max(width, height);
        final String key = uri + (crop ? "#crop" + w + "x" + h : "#" + w);
        Bitmap cached = loader.memoryCache.get(key);
        synchronized (loader.pending) {
            if (cached != null) {
                loader.pending.remove(view);
            } else {
                loader.pending.put(view, key);
            }
        }
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        if (options.placeholderId != 0) {
            view.setImageResource(options.placeholderId);
        }
        loader.executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = loader.decode(uri, w, h, crop);
                if (bitmap == null) {
                    return;
                }
                loader.memoryCache.put(key, bitmap);
                loader.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (loader.pending) {
                            if (!key.equals(loader.pending.get(view))) {
                                return;
                            }
                            loader.pending.remove(view);
                        }
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }
}
