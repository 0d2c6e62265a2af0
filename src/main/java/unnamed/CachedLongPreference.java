/*
 * Caches one long SharedPreferences entry in memory. The first getValue reads the key, falling
 * back to defaultValue, and later calls return the cached copy. setValue writes through to the
 * store with apply and updates the cache in the same call.
 */
package unnamed;

import android.content.SharedPreferences;

public final class CachedLongPreference {
    public long cachedValue;
    public final long defaultValue;
    public final String key;
    /**
     * Once true, getValue never reads the store again, so changes made to the same key through
     * another path are not seen.
     */
    public boolean loaded;
    public final PrefsStore store;

    public CachedLongPreference(PrefsStore prefsStore, String str, long j) {
        this.store = prefsStore;
        AppUtils.requireNonNull(str);
        this.key = str;
        this.defaultValue = j;
    }

    public final long getValue() {
        if (!this.loaded) {
            this.loaded = true;
            // When the key is absent, defaultValue is returned and cached, but it is not written
            // back to the store.
            this.cachedValue = this.store.getPreferences().getLong(this.key, this.defaultValue);
        }
        return this.cachedValue;
    }

    /**
     * loaded is not set here, so a first getValue after this still rereads the store. Because
     * apply updates the in-memory preferences at once, that read sees j.
     */
    public final void setValue(long j) {
        SharedPreferences.Editor edit = this.store.getPreferences().edit();
        edit.putLong(this.key, j);
        edit.apply();
        this.cachedValue = j;
    }
}
