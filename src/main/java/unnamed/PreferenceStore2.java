package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Base of the app's preference stores. All of them read and write the default shared
 * preferences of the application; each setter applies its change at once.
 */
public class PreferenceStore2 {
    public final SharedPreferences preferences;

    public PreferenceStore2(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public final int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public final long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public final String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public final void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public final void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public final void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public final void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public final void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
