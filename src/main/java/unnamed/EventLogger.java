package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

/**
 * Logs measurement events: each one is kept, with its origin, name and parameters, for the next
 * upload.
 */
public final class EventLogger {

    /** One logged event. */
    public static final class Event {
        public final String origin;
        public final String name;
        public final Bundle params;
        public final long time;

        public Event(String origin, String name, Bundle params, long time) {
            this.origin = origin;
            this.name = name;
            this.params = params;
            this.time = time;
        }
    }

    public final ArrayList events = new ArrayList();

    public final synchronized void logEvent(String origin, String name, Bundle params) {
        events.add(new Event(origin, name, params == null ? new Bundle() : new Bundle(params), System.currentTimeMillis()));
        Log.d("FA", "Logging event: origin=" + origin + ", name=" + name + ", params=" + params);
    }
}
