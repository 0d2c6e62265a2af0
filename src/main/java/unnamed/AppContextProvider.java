/*
 * Builds a content URI for the measurement package under the phenotype provider authority and
 * caches it in a static map, so later calls return the same parsed Uri instead of rebuilding it.
 */
package unnamed;

import android.net.Uri;

public abstract class AppContextProvider {
    public static final SimpleArrayMap2 uriCache = new SimpleArrayMap2();

    /**
     * Gets the Phenotype URI for the com.google.android.gms.measurement package.
     */
    public static synchronized Uri getMeasurementUri() {
        // The method is synchronized, so two callers of it cannot both miss the cache and build
        // the URI at the same time.
        Uri uri = (Uri) uriCache.getOrDefault("com.google.android.gms.measurement", null);
        if (uri == null) {
            String encode = Uri.encode("com.google.android.gms.measurement");
            StringBuilder builder = new StringBuilder();
            builder.append("content://com.google.android.gms.phenotype/").append(encode);
            uri = Uri.parse(builder.toString());
            uriCache.put("com.google.android.gms.measurement", uri);
        }
        return uri;
    }
}
