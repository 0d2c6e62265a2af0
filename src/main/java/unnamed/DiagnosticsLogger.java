package unnamed;

import android.util.Log;

/**
 * The measurement log, one channel per level. A message is written with its values after it, so a
 * channel takes the values first and the message last.
 */
public final class DiagnosticsLogger {

    /** One level of the log. */
    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public final void log(String message) {
            Log.println(priority, "FA", message);
        }

        public final void log(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }

        public final void log(Object value, String message, Object value2) {
            Log.println(priority, "FA", message + ": " + value + ", " + value2);
        }
    }

    public final Channel errorLog = new Channel(Log.ERROR);
    public final Channel warnLog = new Channel(Log.WARN);
    public final Channel infoLog = new Channel(Log.INFO);
    public final Channel debugLog = new Channel(Log.DEBUG);
    public final Channel verboseLog = new Channel(Log.VERBOSE);

    /** An app id as it may go into the log. */
    public static ScrubbedId describeId(String appId) {
        return new ScrubbedId(appId);
    }
}
