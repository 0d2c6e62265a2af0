package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

/**
 * Wraps one SharedPreferences file chosen by mode: 0 or any unlisted value uses the default
 * preferences, 1 the "heuristics_preferences" file, 2 the Google Play services "google_ads_flags"
 * file.
 */
public final class PrefStore {
    public static PrefStore instance;
    public final SharedPreferences prefs;
    public final int mode;

    public PrefStore(Context context, int mode) throws PackageManager.NameNotFoundException {
        this.mode = mode;
        switch (mode) {
            default:
                prefs = PreferenceManager.getDefaultSharedPreferences(context);
                break;
            case 1:
                prefs = context.getSharedPreferences("heuristics_preferences", Context.MODE_PRIVATE);
                break;
            case 2:
                SharedPreferences adsFlags;
                try {
                    boolean adsEnabled = GmsAdsConfig.enabled;
                    Context gmsContext = null;
                    try {
                        // Reading another package's preferences needs its package context; a
                        // missing package leaves gmsContext null, so prefs ends up null.
                        gmsContext = context.createPackageContext("com.google.android.gms", Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    adsFlags = gmsContext == null ? null : gmsContext.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
                } catch (Throwable e) {
                    adsFlags = null;
                }
                prefs = adsFlags;
        }
    }

    /**
     * Lazily creates a mode 0 store on first call; not synchronized, so concurrent first calls may
     * each build one and the last write wins.
     */
    public static PrefStore getInstance(Context context) {
        if (instance == null) {
            try {
                instance = new PrefStore(context, 0);
            } catch (Throwable throwable) {
                // The constructor declares a checked exception; rethrow passes it on unchanged
                // without wrapping or declaring it.
                throw rethrow(throwable);
            }
        }
        return instance;
    }

    /**
     * Missing keys give "" in every mode. Only mode 2 (and any other non-0/1 mode) guards against
     * null prefs and read failures.
     */
    public final String getString(String key) {
        switch (mode) {
            case 0:
                return prefs.getString(key, "");
            case 1:
                return prefs.getString(key, "");
            default:
                // The Google Play services preferences may be missing or unreadable
                if (prefs == null) {
                    return "";
                }
                try {
                    return prefs.getString(key, "");
                } catch (Throwable e) {
                    return "";
                }
        }
    }

    /**
     * commit() writes synchronously and blocks the calling thread until the file is saved.
     */
    public final void putInt2(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    public final void putString2(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public final int getDataVersionCode() {
        // Defaults to 1 when the key has never been written.
        return prefs.getInt("DATA_VERSION_CODE", 1);
    }

    public final long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    public final int getServerDataVersionCode() {
        // Defaults to -1, so a stored server version of 0 or more shows that one was saved.
        return prefs.getInt("SERVER_DATA_VERSION_CODE", -1);
    }

    /**
     * Argument order is value then key, the reverse of putInt2 and putString2.
     */
    public final void putLong2(long value, String key) {
        prefs.edit().putLong(key, value).commit();
    }

    /** Stores the current time, in milliseconds, under the key. */
    public final void saveTime(String key) {
        putLong2(System.currentTimeMillis(), key);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
