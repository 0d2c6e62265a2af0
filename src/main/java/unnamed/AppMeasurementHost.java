package unnamed;

/**
 * The app's side of its connection to the measurement service: the bound service (null while not
 * connected), the values the answers are kept in, and the callbacks waiting for them.
 */
public final class AppMeasurementHost {

    /** One kept text value. */
    public static final class StoredValue {
        public volatile String value;

        public final void set(String value) {
            this.value = value;
        }

        public final void setValue(String value) {
            this.value = value;
        }
    }

    public static final class Prefs {
        public final StoredValue appIdHolder = new StoredValue();
    }

    public static final class Logs {
        public final StoredValue analytics = new StoredValue();
    }

    /** Hands an answer to the callback that asked for it. */
    public static final class Callbacks {
        public final void onResult(String appInstanceId, ResultCallback callback) {
            if (callback != null) {
                callback.onResult(new MapNode("app_instance_id", appInstanceId));
            }
        }
    }

    public final SessionHolder session;
    public AppMeasurementService service;
    public final Prefs prefs = new Prefs();
    public final Logs logs = new Logs();
    public final Callbacks callbacks = new Callbacks();
    /** When the connection was last used; an idle connection is closed after a while. */
    public volatile long lastUsed;

    public AppMeasurementHost(SessionHolder session) {
        this.session = session;
    }

    public final DiagnosticsLogger logger() {
        return session.logger;
    }

    public final Prefs getPrefs() {
        return prefs;
    }

    public final Logs getLogs() {
        return logs;
    }

    public final Callbacks getCallbacks() {
        return callbacks;
    }

    /** Marks the connection as just used. */
    public final void flush() {
        lastUsed = System.currentTimeMillis();
    }
}
