package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.Random;

/**
 * The measurement preferences file: the sampled health-log line, the last logged campaign, and
 * the last stored screen path with its time.
 */
public final class PrefsStore {
    public static final String FILE_NAME = "com.google.android.gms.measurement.prefs";

    /** A long value kept under one key. */
    public final class LongPref {
        public final String key;
        public final long defaultValue;

        public LongPref(String key, long defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public final long get() {
            return getPreferences().getLong(key, defaultValue);
        }

        public final void set(long value) {
            getPreferences().edit().putLong(key, value).apply();
        }
    }

    /** A text value kept under one key. */
    public final class StringPref {
        public final String key;

        public StringPref(String key) {
            this.key = key;
        }

        public final String get() {
            return getPreferences().getString(key, null);
        }

        public final void set(String value) {
            getPreferences().edit().putString(key, value).apply();
        }
    }

    /** Source of the random numbers used for sampling. */
    public static final class Crypto {
        private final SecureRandom random = new SecureRandom();

        public final Random random() {
            return random;
        }
    }

    public final Context context;
    public SharedPreferences preferences;
    /** Whether the store may be written; the health log is kept only while it is. */
    public boolean enabled = true;
    public final PrefsKeys keys;
    public final LongPref campaignTimestamp;
    public final LongPref storedTime;
    public final StringPref storedPath;
    private final Crypto crypto = new Crypto();

    public PrefsStore(Context context) {
        this.context = context;
        this.keys = new PrefsKeys(this, "health_monitor");
        this.campaignTimestamp = new LongPref("last_campaign_install_timestamp", 0L);
        this.storedTime = new LongPref("deep_link_retrieval_time", 0L);
        this.storedPath = new StringPref("deep_link_path");
    }

    /** Opens the preferences file on first use. */
    public final synchronized void ensureOpen() {
        if (preferences == null) {
            preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
    }

    public final SharedPreferences getPreferences() {
        ensureOpen();
        return preferences;
    }

    public final Crypto crypto() {
        return crypto;
    }
}
