package unnamed;

import android.content.SharedPreferences;

/**
 * Measurement values kept across process starts: whether a new session is due, when the last one
 * started, and the first install referrer. A session expires after 30 minutes without a start.
 */
public final class PersistedConfig {
    public static final long SESSION_TIMEOUT_MS = 1800000L;

    /** A boolean kept under one key. */
    public static final class Flag {
        public final SharedPreferences prefs;
        public final String key;

        public Flag(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public final boolean get() {
            return prefs.getBoolean(key, false);
        }

        public final void set(boolean value) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    /** A time kept under one key. */
    public static final class Time {
        public final SharedPreferences prefs;
        public final String key;

        public Time(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public final long get() {
            return prefs.getLong(key, 0L);
        }

        public final void set(long value) {
            prefs.edit().putLong(key, value).apply();
        }
    }

    /** A string kept under one key. */
    public static final class Text {
        public final SharedPreferences prefs;
        public final String key;

        public Text(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public final String getValue() {
            return prefs.getString(key, null);
        }
    }

    public final Flag startNewSession;
    public final Time lastSessionStart;
    public final Text firstReferrer;

    public PersistedConfig(SharedPreferences prefs) {
        this.startNewSession = new Flag(prefs, "start_new_session");
        this.lastSessionStart = new Time(prefs, "last_pause_time");
        this.firstReferrer = new Text(prefs, "deferred_attribution_cache");
    }

    /** True when more than the session timeout passed between the last session start and now. */
    public final boolean isSessionExpired(long now) {
        return now - lastSessionStart.get() > SESSION_TIMEOUT_MS;
    }
}
