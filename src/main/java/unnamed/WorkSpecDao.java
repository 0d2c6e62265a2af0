package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Runs the image loads of the image loader: a file is decoded on the loader's pool and shown on
 * its view on the main thread, unless the view has been given another image meanwhile.
 */
public final class WorkSpecDao {
    public final ImageLoaderConfig configuration;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The address each view is waiting for; a finished load for an older address is dropped.
     */
    private final Map<View, String> pendingUris = new WeakHashMap<>();

    public WorkSpecDao(ImageLoaderConfig configuration) {
        this.configuration = configuration;
    }

    /**
     * Shows the image at uri ("file://" and a path, or a plain path) on target, as options say:
     * the stub image while it loads, the empty-address image when uri is empty or cannot be
     * decoded.
     */
    public void displayImage(final String uri, final ImageTarget target, BorderSpec displayOptions) {
        final BorderSpec options = displayOptions != null ? displayOptions : this.configuration.defaultOptions;
        final View view = target.getWrappedView();
        if (view == null) {
            return;
        }
        if (uri == null || uri.length() == 0) {
            synchronized (this.pendingUris) {
                this.pendingUris.remove(view);
            }
            if (options.emptyUriImageRes != 0) {
                target.setImageResource(options.emptyUriImageRes);
            }
            return;
        }
        synchronized (this.pendingUris) {
            this.pendingUris.put(view, uri);
        }
        if (options.stubImageRes != 0) {
            target.setImageResource(options.stubImageRes);
        }
        final int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        final int height = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
        this.configuration.executor.execute(new Runnable() {
            @Override
            public void run() {
                String path = uri.startsWith("file://") ? uri.substring("file://".length()) : uri;
                File clear = null;
                if (path.endsWith(".bk")) {
                    // A safe-box picture is kept encrypted: it is shown from a clear copy made
                    // with the box's key, which is removed again once decoded.
                    try {
                        clear = AppUtils.decryptFile(configuration.context, new File(path),
                                new String(AppUtils.getKey(configuration.context)));
                        path = clear.getAbsolutePath();
                    } catch (IOException e) {
                        path = "";
                    }
                }
                final Bitmap bitmap = configuration.unlimitedCache.decode(path, options, width, height);
                if (clear != null) {
                    clear.delete();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (pendingUris) {
                            if (!uri.equals(pendingUris.get(view))) {
                                return;
                            }
                            pendingUris.remove(view);
                        }
                        if (bitmap == null) {
                            if (options.emptyUriImageRes != 0) {
                                target.setImageResource(options.emptyUriImageRes);
                            }
                        } else if (options.displayer != null) {
                            options.displayer.onResult(bitmap, target, LoadSource.DISC_CACHE);
                        } else {
                            target.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }
}
