package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs measurement work for one session: checks app records, receives upload responses, and
 * hands events and user properties on. Nothing is sent anywhere: events are kept in the
 * session's EventLogger.
 */
public final class MeasurementRunner {
    public final SessionHolder session;
    private final EventStore eventStore;
    private final DiagnosticsLogger logger;
    private boolean initialized;
    public final List<Object> userProperties = new ArrayList<>();
    public final List<Object> conditionalProperties = new ArrayList<>();

    public MeasurementRunner(SessionHolder session, Context context) {
        this.session = session;
        this.eventStore = new EventStore(context, session, null);
        this.logger = session != null && session.logger != null ? session.logger
                : new DiagnosticsLogger();
    }

    public final EventStore getEventStore() {
        return eventStore;
    }

    public final DiagnosticsLogger logger() {
        return logger;
    }

    /** Marks the runner ready; work that needs it calls this first. */
    public final void requireInit() {
        initialized = true;
    }

    /**
     * Whether the installed version still matches the record: null when the package is not
     * found, else whether the version names are equal (an unknown stored version matches).
     */
    public final Boolean checkVersion(AppRecord app) {
        if (session == null || session.context == null || app == null) {
            return null;
        }
        try {
            PackageInfo info = session.context.getPackageManager().getPackageInfo(app.appId, 0);
            if (TextUtils.isEmpty(app.appVersion)) {
                return Boolean.TRUE;
            }
            return Boolean.valueOf(app.appVersion.equals(info.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** An upload response: logs failures. */
    public final void onMessage(String message, int status, Throwable error, byte[] body,
            Map headers) {
        if (error != null || status < 200 || status >= 300) {
            logger.warnLog.log(Integer.valueOf(status), "Network upload failed. Will retry later. code, error", error);
        } else {
            logger.verboseLog.log(Integer.valueOf(status), "Network upload successful with code");
        }
    }

    /** Records an event for the app. */
    public final void dispatchEvent(Object event, Object appInfo) {
        processEvent(event, appInfo);
    }

    public final void processEvent(Object event, Object appInfo) {
        requireInit();
        if (session != null && session.eventLogger != null) {
            Bundle params = new Bundle();
            params.putString("event", String.valueOf(event));
            session.eventLogger.logEvent("app", String.valueOf(event), params);
        }
    }

    public final synchronized void storeUserProperty(Object property, Object appInfo) {
        userProperties.remove(property);
        userProperties.add(property);
    }

    public final synchronized void clearUserProperty(Object property, Object appInfo) {
        userProperties.remove(property);
    }

    public final synchronized void addConditional(Object property, Object appInfo) {
        conditionalProperties.add(property);
    }

    public final synchronized void clearConditional(Object property, Object appInfo) {
        conditionalProperties.remove(property);
    }
}
