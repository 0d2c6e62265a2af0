package unnamed;

import android.os.Looper;

/**
 * The measurement part that runs sessions. Its work belongs on its own worker thread, once it is
 * initialised; it reaches the host's switches, the stored values, the log and the event logger.
 */
public final class SafeRunnable {
    public final MeasurementHost host;
    public final PersistedConfig persistedConfig;
    public final DiagnosticsLogger logger;
    public final EventLogger eventLogger;
    public volatile Looper workerLooper;
    public volatile boolean initialized;

    public SafeRunnable(MeasurementHost host, PersistedConfig persistedConfig, DiagnosticsLogger logger, EventLogger eventLogger) {
        this.host = host;
        this.persistedConfig = persistedConfig;
        this.logger = logger;
        this.eventLogger = eventLogger;
    }

    public final void assertOnWorkerThread() {
        if (workerLooper == null || Looper.myLooper() != workerLooper) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final PersistedConfig getPersistedConfig() {
        return persistedConfig;
    }

    public final DiagnosticsLogger getLogger() {
        return logger;
    }

    public final EventLogger getEventLogger() {
        return eventLogger;
    }

    /** The feature switches, which the host holds. */
    public final MeasurementHost getConfig() {
        return host;
    }
}
