package unnamed;

import android.content.Context;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * The settings of the image loader, fixed once built.
 */
public final class ImageLoaderConfig {
    public final Context context;
    public final ThreadPoolExecutor executor;
    public final ThreadPoolExecutor cachedExecutor;
    public final DiskCache diskCache;
    public final EmojiTextHelper memoryCache;
    public final EmojiTextHelper textHelper;
    public final UnlimitedCache unlimitedCache;
    public final BorderSpec defaultOptions;

    public ImageLoaderConfig(ImageLoaderBuilder builder) {
        this.context = builder.context;
        this.executor = builder.executor;
        this.cachedExecutor = builder.cachedExecutor;
        this.diskCache = builder.diskCache;
        this.memoryCache = builder.memoryCache;
        this.textHelper = builder.textHelper;
        this.unlimitedCache = builder.unlimitedCache;
        this.defaultOptions = builder.defaultOptions;
    }
}
