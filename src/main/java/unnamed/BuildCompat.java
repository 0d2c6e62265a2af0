package unnamed;

import com.braverex.core.BkavApplication;

/**
 * Steps that depend on the Android version: the notification channel that Android O needs before
 * a notification is built, and path joining.
 */
public final class BuildCompat {
    private BuildCompat() {
    }

    /** Makes sure the app's notification channel exists before a notification is built. */
    public static void prepare() {
        if (BkavApplication.appContext != null) {
            AppUtils2.createNotificationChannel(BkavApplication.appContext);
        }
    }

    /** The builder's text with the separator and the name appended. */
    public static String joinPaths(StringBuilder folder, String separator, String name) {
        return folder.append(separator).append(name).toString();
    }
}
