package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The measurement log client: writes lines to the system log and keeps a sampled copy in the
 * measurement preferences (see BackgroundTask kind 1). Mode is 'C' in the main process, 'c' in
 * others and 0 until checked; timestamp is negative until set.
 */
public final class AnalyticsClient {
    public static final String TAG = "FA";

    /** One log level. */
    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public final void warn(String message) {
            Log.println(priority, TAG, message);
        }
    }

    public final Object session;
    public final Channel warnings = new Channel(Log.WARN);
    public char mode;
    public long timestamp = -1;
    private final ProcessInfoCache processInfo;
    private boolean initialized;

    public AnalyticsClient(SessionHolder session, Context context) {
        this.session = session;
        this.processInfo = new ProcessInfoCache(context, this);
    }

    public final ProcessInfoCache getProcessInfo() {
        return processInfo;
    }

    public final void checkInitialized() {
        initialized = true;
    }

    /** Writes one line at the given level and keeps a sampled copy. */
    public final void log(int level, String message, Object first, Object second, Object third) {
        if (Log.isLoggable(TAG, level)) {
            Log.println(level, TAG, buildMessage(false, message, first, second, third));
        }
        if (level >= Log.ERROR && level <= 8) {
            new BackgroundTask(this, level, message, first, second, third, 1).run();
        }
    }

    /** Called when the preferences cannot be written yet; the line is only logged. */
    public final void handleStoreNotReady() {
        Log.w(TAG, "Persisted config not initialized. Not logging error/warn");
    }

    /** The message followed by those of the values that are set, separated by ", ". */
    public static String buildMessage(boolean scrub, String message, Object first, Object second,
            Object third) {
        StringBuilder sb = new StringBuilder(message == null ? "" : message);
        String separator = ": ";
        for (Object value : new Object[] {first, second, third}) {
            if (value == null) {
                continue;
            }
            String text = describe(scrub, value);
            if (text == null) {
                continue;
            }
            sb.append(separator).append(text);
            separator = ", ";
        }
        return sb.toString();
    }

    private static String describe(boolean scrub, Object value) {
        if (value instanceof Long) {
            if (!scrub) {
                return String.valueOf(value);
            }
            long number = (Long) value;
            if (Math.abs(number) < 100) {
                return String.valueOf(value);
            }
            // Large numbers are shown only by their order of magnitude.
            String sign = number < 0 ? "-" : "";
            String digits = String.valueOf(Math.abs(number));
            long low = Math.round(Math.pow(10, digits.length() - 1));
            long high = Math.round(Math.pow(10, digits.length()) - 1);
            return sign + low + "..." + sign + high;
        }
        if (value instanceof Boolean) {
            return String.valueOf(value);
        }
        if (value instanceof Throwable) {
            Throwable t = (Throwable) value;
            return scrub ? t.getClass().getName() : t.toString();
        }
        if (value instanceof ScrubbedId) {
            return scrub ? "-" : ((ScrubbedId) value).id;
        }
        return scrub ? "-" : String.valueOf(value);
    }
}
