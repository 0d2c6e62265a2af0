package unnamed;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.view.View;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Runnable whose behaviour depends on kind: 0 copies transition names, 1 records a log line, and 2
 * delivers a network response to a listener.
 */
public final class BackgroundTask implements Runnable {
    public int kind;
    public final Object target;
    public final int number;
    public final Object third;
    public final Object subject;
    public final Object second;
    public final Object first;

    /**
     * The argument order does not match the field order: the int goes to number and the last int
     * goes to kind.
     */
    public BackgroundTask(Object obj, int i, Serializable serializable, Object obj2, Object obj3,
            Object obj4, int i2) {
        this.kind = i2;
        this.target = obj;
        this.number = i;
        this.subject = serializable;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
    }

    @Override
    public final void run() {
        int i2 = this.kind;
        int i3 = this.number;
        int i4 = 0;
        boolean z;
        switch (i2) {
            case 0:
                // Copies transition names onto both view lists
                while (i4 < i3) {
                    View view = (View) ((ArrayList) this.subject).get(i4);
                    String str2 = (String) ((ArrayList) this.first).get(i4);
                    WeakHashMap weakHashMap = ViewCompatCache.tags;
                    ViewTransitionNames.setTransitionName(view, str2);
                    ViewTransitionNames.setTransitionName(
                            (View) ((ArrayList) this.second).get(i4),
                            (String) ((ArrayList) this.third).get(i4));
                    i4++;
                }
                break;
            case 1:
                // Stores a formatted log line in the preferences, sampled once the count grows
                PrefsStore prefsStore = ((SessionHolder) ((AnalyticsClient) this.target).session).prefs;
                SessionHolder.ensureInitialized(prefsStore);
                if (prefsStore.enabled) {
                    AnalyticsClient analyticsClient = ((AnalyticsClient) this.target);
                    if (analyticsClient.mode == '\0') {
                        ProcessInfoCache processInfo = analyticsClient.getProcessInfo();
                        if (processInfo.mainProcess == null) {
                            // Double-checked so that the process check runs only once even if
                            // several threads reach it together.
                            synchronized (processInfo) {
                                if (processInfo.mainProcess == null) {
                                    ApplicationInfo applicationInfo = processInfo.getContext()
                                            .getApplicationInfo();
                                    String currentProcessName = AppState.currentProcessName();
                                    if (applicationInfo != null) {
                                        String str3 = applicationInfo.processName;
                                        processInfo.mainProcess = Boolean.valueOf(
                                                str3 != null && str3.equals(currentProcessName));
                                    }
                                    // If the process name cannot be matched, the code assumes the
                                    // main process and logs a warning.
                                    if (processInfo.mainProcess == null) {
                                        processInfo.mainProcess = Boolean.TRUE;
                                        processInfo.getLogger().warnings
                                                .warn("My process not in the list of running processes");
                                    }
                                }
                            }
                        }
                        if (processInfo.mainProcess.booleanValue()) {
                            analyticsClient.checkInitialized();
                            analyticsClient.mode = 'C';
                        } else {
                            analyticsClient.checkInitialized();
                            analyticsClient.mode = 'c';
                        }
                    }
                    AnalyticsClient analyticsClient2 = (AnalyticsClient) this.target;
                    if (analyticsClient2.timestamp < 0) {
                        analyticsClient2.getProcessInfo().refreshSdkVersion();
                        // A negative timestamp means it is not set yet; it is then fixed at 31000
                        // after the SDK version is refreshed.
                        analyticsClient2.timestamp = 31000L;
                    }
                    // Number indexes this level string, so it must be between 0 and 8.
                    char charAt = "01VDIWEA?".charAt(this.number);
                    AnalyticsClient analyticsClient3 = (AnalyticsClient) this.target;
                    char c = analyticsClient3.mode;
                    long j = analyticsClient3.timestamp;
                    String buildMessage = AnalyticsClient.buildMessage(true,
                            (String) this.subject, this.first,
                            this.second, this.third);
                    int length = StringUtils.computeCapacity(buildMessage, 24);
                    StringBuilder sb = new StringBuilder(length);
                    sb.append("2");
                    sb.append(charAt);
                    sb.append(c);
                    sb.append(j);
                    sb.append(':');
                    sb.append(buildMessage);
                    String sb2 = sb.toString();
                    // Lines longer than 1024 characters are replaced by the first 1024 characters
                    // of the raw subject, not of the built line.
                    if (sb2.length() > 1024) {
                        sb2 = ((String) this.subject).substring(0,
                                Math.min(1024, ((String) this.subject).length()));
                    }
                    String str4 = sb2;
                    PrefsKeys prefsKeys = prefsStore.keys;
                    PrefsStore prefsStore2 = (PrefsStore) prefsKeys.owner;
                    prefsStore2.ensureOpen();
                    if (prefsStore2.getPreferences().getLong(
                            (String) prefsKeys.firstRunKey, 0) == 0) {
                        prefsKeys.initialize();
                    }
                    if (str4 == null) {
                        str4 = "";
                    }
                    long j2 = prefsStore2.getPreferences().getLong(
                            (String) prefsKeys.countKey, 0);
                    // The first line is always stored and the count starts at 1.
                    if (j2 <= 0) {
                        SharedPreferences.Editor edit = prefsStore2.getPreferences()
                                .edit();
                        edit.putString((String) prefsKeys.valueKey, str4);
                        edit.putLong((String) prefsKeys.countKey, 1);
                        edit.apply();
                    } else {
                        long nextLong = prefsStore2.crypto().random().nextLong() & 0x7fffffffffffffffL;
                        // Reservoir sampling: the new line replaces the stored one with
                        // probability of about 1/(count+1). At count 3, for example, that is 1 in
                        // 4. Every line seen therefore has the same chance of being the one kept.
                        if (nextLong < Long.MAX_VALUE / (j2 + 1)) {
                            z = true;
                        } else {
                            z = false;
                        }
                        SharedPreferences.Editor edit2 = prefsStore2.getPreferences()
                                .edit();
                        if (z) {
                            edit2.putString((String) prefsKeys.valueKey, str4);
                        }
                        edit2.putLong((String) prefsKeys.countKey, j2 + 1);
                        edit2.apply();
                    }
                } else {
                    ((AnalyticsClient) this.target).handleStoreNotReady();
                }
                break;
            default:
                ((ResponseListener) this.subject).onResponse(
                        (String) this.third, i3,
                        (Throwable) this.first,
                        (byte[]) this.second,
                        (Map) this.target);
                break;
        }
    }
    public BackgroundTask(String str, ResponseListener responseListener, int i,
            IOException iOException, byte[] bArr, Map map) {
        this(str, responseListener, i, iOException, bArr, map, 0);
    }

    public BackgroundTask(String str, ResponseListener responseListener,
            int i, IOException iOException, byte[] bArr, Map map, int i2) {
        // This constructor always sets kind to 2; the int argument passed to it is ignored.
        this.kind = 2;
        AppUtils.checkNotNull(responseListener);
        this.subject = responseListener;
        this.number = i;
        this.first = iOException;
        this.second = bArr;
        this.third = str;
        this.target = map;
    }
}
