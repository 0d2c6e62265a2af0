/*
 * Settings snapshot built from a PipelineConfigBuilder. It copies the builder's executors, flags
 * and components, fixes the pool sizes at 3 and the priority at 1, and derives two helpers from
 * the fetcher.
 */
package unnamed;

import android.content.res.Resources;

import java.util.concurrent.ThreadPoolExecutor;

public final class PipelineConfig {

    public final ThreadPoolExecutor taskExecutor;
    public final ThreadPoolExecutor backgroundExecutor;
    public final int corePoolSize = 3;
    public final int maxPoolSize = 3;
    public final int priority = 1;
    public final boolean debugEnabled;
    public final boolean verifyEnabled;
    public final DiskCache decoder;
    public final BorderSpec requestHandler;
    public final EmojiTextHelper memoryCache;
    public final EmojiTextHelper fetcher;
    public final Symbol outputHolder;
    public final PhoneRemindListener cacheConfig;
    public final PipelineLoader loader;
    public final Resources resources;

    public PipelineConfig(PipelineConfigBuilder builder) {
        resources = builder.context.getResources();
        taskExecutor = builder.taskExecutor;
        backgroundExecutor = builder.backgroundExecutor;
        debugEnabled = builder.debugEnabled;
        verifyEnabled = builder.verifyEnabled;
        decoder = builder.decoder;
        fetcher = builder.fetcher;
        memoryCache = builder.memoryCache;
        requestHandler = builder.requestHandler;
        loader = builder.loader;
        // Both derived objects wrap the fetcher copied above, so they share it with this config.
        cacheConfig = new PhoneRemindListener(fetcher, 29);
        outputHolder = new Symbol(fetcher, 1);
        // Constructing any config turns this static flag off for the whole process, not just for
        // this instance.
        AnimationBase.logEnabled = false;
    }
}
