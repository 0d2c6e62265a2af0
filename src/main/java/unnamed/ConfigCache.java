package unnamed;

import android.content.Context;

/**
 * Process-wide holder of the application context (see CacheProvider); for a job service it also
 * holds the service that finishes jobs.
 */
public final class ConfigCache {
    public final Context context;
    public final Object service;

    public ConfigCache(Context context, int kind) {
        this.context = context;
        this.service = context;
    }

    public ConfigCache(Context context, Object service) {
        this.context = context;
        this.service = service;
    }
}
