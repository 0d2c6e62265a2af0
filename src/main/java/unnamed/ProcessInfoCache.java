package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * What the measurement log needs to know about this process: whether it is the app's main
 * process, and the platform version.
 */
public final class ProcessInfoCache {
    public final Context context;
    public final AnalyticsClient logger;
    /** Null until checked. */
    public volatile Boolean mainProcess;
    public int sdkVersion;

    public ProcessInfoCache(Context context, AnalyticsClient logger) {
        this.context = context;
        this.logger = logger;
    }

    public final Context getContext() {
        return context;
    }

    public final AnalyticsClient getLogger() {
        return logger;
    }

    public final void refreshSdkVersion() {
        sdkVersion = Build.VERSION.SDK_INT;
    }
}
