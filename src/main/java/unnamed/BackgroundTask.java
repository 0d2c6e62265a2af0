/*
 * Runs one of three jobs chosen by kind, reusing the generic Object fields for each. Kind 0 copies
 * transition names from two name lists onto two view lists, pair by pair. Kind 1 builds a tagged
 * log line for an analytics client and keeps it in shared preferences, using a counter and random
 * replacement so that one stored line stands in for all lines seen. Any other kind passes a
 * response's URL, status, error, body and headers to a ResponseListener, and the response
 * constructors set that kind.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.view.View;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public final class BackgroundTask implements Runnable {
    /**
     * 0 runs the transition copy, 1 runs the log store, and any other value runs the response
     * delivery; the response constructors always store 2.
     */
    public int kind;
    public final Object target;
    /**
     * For kind 0 it is the number of list entries to process, for kind 1 an index into the level
     * characters, and otherwise the status passed to the listener.
     */
    public final int number;
    public final Object third;
    public final Object subject;
    public final Object second;
    public final Object first;

    /**
     * The meaning of each Object argument depends on kind, and run casts it to match, so a
     * mismatched type fails there with ClassCastException.
     */
    public BackgroundTask(Object target, int number, Serializable subject, Object first, Object second,
            Object third, int kind) {
        this.kind = kind;
        this.target = target;
        this.number = number;
        this.subject = subject;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int number = this.number;
        int index = 0;
        boolean replace;
        switch (this.kind) {
            case 0:
                // Copies transition names onto both view lists
                while (index < number) {
                    // The subject, first, second and third lists must each hold at least number
                    // elements, or get throws IndexOutOfBoundsException partway through the copy.
                    View view = (View) ((ArrayList) this.subject).get(index);
                    String transitionName = (String) ((ArrayList) this.first).get(index);
                    WeakHashMap weakHashMap = ViewCompatCache.tags;
                    ViewTransitionNames.setTransitionName(view, transitionName);
                    ViewTransitionNames.setTransitionName(
                            (View) ((ArrayList) this.second).get(index),
                            (String) ((ArrayList) this.third).get(index));
                    index++;
                }
                break;
            case 1:
                // Stores a formatted log line in the preferences, sampled once the count grows
                PrefsStore prefsStore = ((SessionHolder) ((AnalyticsClient) this.target).session).prefs;
                // The store must be initialized before its enabled flag is read. When the flag is
                // off, the client's handleStoreNotReady runs instead and nothing is written.
                SessionHolder.ensureInitialized(prefsStore);
                if (prefsStore.enabled) {
                    AnalyticsClient analyticsClient = ((AnalyticsClient) this.target);
                    // A mode of '\0' means the process kind has not yet been worked out. It is
                    // computed once and cached as 'C' for the main process or 'c' for any other.
                    if (analyticsClient.mode == '\0') {
                        ProcessInfoCache processInfo = analyticsClient.getProcessInfo();
                        if (processInfo.mainProcess == null) {
                            // Double-checked locking means that only one thread works out
                            // mainProcess, and later callers skip the lock once it is set.
                            synchronized (processInfo) {
                                if (processInfo.mainProcess == null) {
                                    ApplicationInfo applicationInfo = processInfo.getContext()
                                            .getApplicationInfo();
                                    String currentProcessName = AppState.currentProcessName();
                                    if (applicationInfo != null) {
                                        String processName = applicationInfo.processName;
                                        // The process counts as main only when the application's
                                        // process name is non-null and equal to the current
                                        // process name.
                                        processInfo.mainProcess = Boolean.valueOf(
                                                processName != null && processName.equals(currentProcessName));
                                    }
                                    // Reached when ApplicationInfo was null. The process is then
                                    // assumed to be main, and a warning is logged.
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
                    // A negative timestamp is replaced once, after the SDK version is refreshed,
                    // so every later line carries the fixed value.
                    if (analyticsClient2.timestamp < 0) {
                        analyticsClient2.getProcessInfo().refreshSdkVersion();
                        analyticsClient2.timestamp = 31000L;
                    }
                    // number picks the level character by position, so 4 gives 'I' and 5 gives
                    // 'W'. Any value outside 0 to 8 throws StringIndexOutOfBoundsException.
                    char level = "01VDIWEA?".charAt(this.number);
                    AnalyticsClient analyticsClient3 = (AnalyticsClient) this.target;
                    char mode = analyticsClient3.mode;
                    long timestamp = analyticsClient3.timestamp;
                    String buildMessage = AnalyticsClient.buildMessage(true,
                            (String) this.subject, this.first,
                            this.second, this.third);
                    int length = StringUtils.computeCapacity(buildMessage, 24);
                    StringBuilder sb = new StringBuilder(length);
                    // The line is "2", then level, mode, timestamp, a colon and the message. For
                    // example, level 'W', mode 'C' and timestamp 31000 give "2WC31000:" followed
                    // by the message.
                    sb.append("2");
                    sb.append(level);
                    sb.append(mode);
                    sb.append(timestamp);
                    sb.append(':');
                    sb.append(buildMessage);
                    String line = sb.toString();
                    // When the line is too long, it is replaced by the raw subject cut to 1024
                    // characters, which drops the prefix and the formatted arguments.
                    if (line.length() > 1024) {
                        line = ((String) this.subject).substring(0,
                                Math.min(1024, ((String) this.subject).length()));
                    }
                    String storedLine = line;
                    PrefsKeys prefsKeys = prefsStore.keys;
                    PrefsStore prefsStore2 = (PrefsStore) prefsKeys.owner;
                    prefsStore2.ensureOpen();
                    // A zero first-run value means the keys have not been set up yet, so they are
                    // initialized before the count and value are read.
                    if (prefsStore2.getPreferences().getLong(
                            prefsKeys.firstRunKey, 0) == 0) {
                        prefsKeys.initialize();
                    }
                    if (storedLine == null) {
                        storedLine = "";
                    }
                    long count = prefsStore2.getPreferences().getLong(
                            prefsKeys.countKey, 0);
                    // With no earlier entries, the line is stored directly and the count starts at
                    // 1.
                    if (count <= 0) {
                        SharedPreferences.Editor edit = prefsStore2.getPreferences()
                                .edit();
                        edit.putString(prefsKeys.valueKey, storedLine);
                        edit.putLong(prefsKeys.countKey, 1);
                        edit.apply();
                    } else {
                        // Masking the sign bit makes the random value non-negative, so the line
                        // replaces the stored one with a chance of about 1/(count+1). At count 3
                        // the threshold is Long.MAX_VALUE/4, about a 25% chance. Each line seen so
                        // far is then equally likely to be the one kept.
                        long nextLong = prefsStore2.crypto().random().nextLong() & 0x7fffffffffffffffL;
                        if (nextLong < Long.MAX_VALUE / (count + 1)) {
                            replace = true;
                        } else {
                            replace = false;
                        }
                        SharedPreferences.Editor edit2 = prefsStore2.getPreferences()
                                .edit();
                        if (replace) {
                            edit2.putString(prefsKeys.valueKey, storedLine);
                        }
                        edit2.putLong(prefsKeys.countKey, count + 1);
                        edit2.apply();
                    }
                } else {
                    ((AnalyticsClient) this.target).handleStoreNotReady();
                }
                break;
            // The fields hold the values the response constructors placed in them: third is the
            // URL, first the error, second the body and target the headers.
            default:
                ((ResponseListener) this.subject).onResponse(
                        (String) this.third, number,
                        (Throwable) this.first,
                        (byte[]) this.second,
                        (Map) this.target);
                break;
        }
    }
    /**
     * Delegates with a trailing 0, which the next constructor ignores, so the kind is still 2.
     */
    public BackgroundTask(String url, ResponseListener responseListener, int status,
            IOException error, byte[] body, Map headers) {
        this(url, responseListener, status, error, body, headers, 0);
    }

    /**
     * kind is set to 2 whatever the last argument is, so run always takes the listener branch for
     * tasks built here.
     */
    public BackgroundTask(String url, ResponseListener responseListener,
            int status, IOException error, byte[] body, Map headers, int unused) {
        this.kind = 2;
        AppUtils.checkNotNull(responseListener);
        this.subject = responseListener;
        this.number = status;
        this.first = error;
        this.second = body;
        this.third = url;
        this.target = headers;
    }
}
