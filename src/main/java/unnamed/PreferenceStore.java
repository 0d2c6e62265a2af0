/*
 * Keeps one lazily created store over the app's default shared preferences. Each getter passes its
 * key and default straight through, and each setter commits its single value synchronously before
 * returning.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PreferenceStore {
    public static PreferenceStore instance;
    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        // The application context keeps this long-lived instance from holding on to a
        // shorter-lived context passed in.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static PreferenceStore getInstance(Context context) {
        // The context from the first call builds the store; later calls ignore their context and
        // return the same instance.
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public final int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public final String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public final void putBoolean2(String key, boolean value) {
        // commit writes to storage before returning, so every setter blocks the calling thread for
        // that one write.
        this.preferences.edit().putBoolean(key, value).commit();
    }

    /**
     * Unlike the other setters, this one takes the value before the key.
     */
    public final void putInt3(int value, String key) {
        this.preferences.edit().putInt(key, value).commit();
    }

    public final void putString3(String key, String value) {
        this.preferences.edit().putString(key, value).commit();
    }
}
