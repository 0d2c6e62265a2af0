package unnamed;

import android.content.Context;

/**
 * The measurement session: its context, config, stores, scheduler and loggers. The static checks
 * guard each component before use: a missing one means the session was never set up.
 */
public final class SessionHolder {
    public Context context;
    public MeasurementFormatting config;
    public PrefsStore prefs;
    public WorkerScheduler scheduler;
    public DiagnosticsLogger logger;
    public ThreadGuard guard;
    public EventLogger eventLogger;
    public ParamNamer namer;
    public ParamProcessor sanitizer;
    /** Whether collection is switched on for this app. */
    public boolean enabled = true;
    /** Set once the session's first event has been logged. */
    public boolean started;

    public static void checkNotNull(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkInitialized(Object component) {
        checkNotNull(component);
    }

    public static void checkStarted(Object component) {
        checkNotNull(component);
    }

    public static void ensureInitialized(PrefsStore prefs) {
        checkNotNull(prefs);
    }

    public static void ensurePrefsReady(PrefsStore prefs) {
        checkNotNull(prefs);
    }

    public static void ensureSchedulerReady(WorkerScheduler scheduler) {
        checkNotNull(scheduler);
    }

    public final boolean isInactive() {
        return !this.enabled;
    }

    public final boolean isSessionReady() {
        return this.enabled && this.started;
    }
}
