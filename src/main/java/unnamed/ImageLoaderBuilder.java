package unnamed;

import android.content.Context;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * The settings of the image loader while they are put together; a field left null gets its
 * default before ImageLoaderConfig is made from it.
 */
public final class ImageLoaderBuilder {
    public final Context context;
    public ThreadPoolExecutor executor;
    public boolean customExecutor;
    public ThreadPoolExecutor cachedExecutor;
    public boolean customCachedExecutor;
    public DiskCache diskCache;
    public FileNameGenerator fileNameGenerator;
    public EmojiTextHelper memoryCache;
    public EmojiTextHelper textHelper;
    public UnlimitedCache unlimitedCache;
    public BorderSpec defaultOptions;

    public ImageLoaderBuilder(Context context) {
        this.context = context.getApplicationContext();
    }
}
