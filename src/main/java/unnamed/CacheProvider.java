/*
 * Lazily builds one shared ConfigCache under a lock on INSTANCE, so concurrent first calls create
 * only one.
 */
package unnamed;

import android.content.Context;

public final class CacheProvider {

    public static final CacheProvider INSTANCE = new CacheProvider();
    public ConfigCache cache = null;

    public static ConfigCache getCache(Context context) {

        synchronized (INSTANCE) {
            if (INSTANCE.cache == null) {

                Context Context2;
                // The application context is kept so that a passed Activity is not held; context
                // arguments are ignored once the cache exists.
                if (context.getApplicationContext() != null) {
                    Context2 = (context.getApplicationContext());
                } else {
                    Context2 = context;
                }

                INSTANCE.cache = new ConfigCache(Context2, 0);
            }

            return INSTANCE.cache;
        }
    }
}
