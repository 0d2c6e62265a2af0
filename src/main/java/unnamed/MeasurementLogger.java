package unnamed;

import android.util.Log;

/** The measurement log; debugLog writes at debug level under the "FA" tag. */
public final class MeasurementLogger {
    /** One level of the measurement log. */
    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public final void log(String message) {
            Log.println(priority, "FA", message);
        }

        public final void logValue(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }
    }

    public final Channel debugLog = new Channel(Log.DEBUG);
}
