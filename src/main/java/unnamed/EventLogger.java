package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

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

    /** One user property as last set. */
    public static final class UserProperty {
        public final String origin;
        public final String name;
        public final Object value;
        public final long time;

        public UserProperty(String origin, String name, Object value, long time) {
            this.origin = origin;
            this.name = name;
            this.value = value;
            this.time = time;
        }
    }

    public final ArrayList events = new ArrayList();
    /** The user properties by name; setting one again replaces it. */
    public final HashMap userProperties = new HashMap();

    public final synchronized void logEvent(String origin, String name, Bundle params) {
        events.add(new Event(origin, name, params == null ? new Bundle() : new Bundle(params), System.currentTimeMillis()));
        Log.d("FA", "Logging event: origin=" + origin + ", name=" + name + ", params=" + params);
    }

    public final synchronized void setUserProperty(String origin, String name, Object value, long time) {
        userProperties.put(name, new UserProperty(origin, name, value, time));
        Log.d("FA", "Setting user property: origin=" + origin + ", name=" + name + ", value=" + value);
    }
}
