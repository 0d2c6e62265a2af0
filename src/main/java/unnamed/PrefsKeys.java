package unnamed;

import android.content.SharedPreferences;

/**
 * The keys of one sampled log kept in a PrefsStore: when sampling started, how many lines were
 * seen, and the line kept.
 */
public final class PrefsKeys {
    public final Object owner;
    public final String firstRunKey;
    public final String countKey;
    public final String valueKey;

    public PrefsKeys(PrefsStore owner, String prefix) {
        this.owner = owner;
        this.firstRunKey = prefix + ":start";
        this.countKey = prefix + ":count";
        this.valueKey = prefix + ":value";
    }

    /** Starts a new sampling period: the start time is now, and count and line are cleared. */
    public final void initialize() {
        PrefsStore store = (PrefsStore) owner;
        SharedPreferences.Editor edit = store.getPreferences().edit();
        edit.remove(countKey);
        edit.remove(valueKey);
        edit.putLong(firstRunKey, System.currentTimeMillis());
        edit.apply();
    }
}
