/*
 * Context-bound helper for security checks and service logging. showInsecureSettingsWarning counts
 * issues from weak Wi-Fi, installs from unknown sources and ADB, then posts a notification that
 * opens SecurityWarningActivity. The remaining methods wrap PackageManager lookups, detect whether
 * the binder caller is an instant app, and log bind lifecycle events through the session's
 * analytics client. start opens the wireless settings screen, and stop does nothing.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.provider.Settings;
import android.widget.RemoteViews;

import com.braverex.security.SecurityWarningActivity;

import java.util.List;

public final class SecurityStatusChecker implements Startable {
    public Context context;

    /**
     * Assigns context without the requireNonNull check that the one-argument form makes.
     */
    public SecurityStatusChecker(Context context, int i) {
        this.context = context;
    }

    public SecurityStatusChecker(Context context) {
        AppUtils.requireNonNull(context);
        this.context = context;
    }

    @Override
    public final void start() {
        this.context.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
    }

    @Override
    public final void stop() {
    }

    public final void showInsecureSettingsWarning() {
        try {
            // Every check runs only when Wi-Fi is weak; otherwise nothing is counted or posted,
            // and any exception below is swallowed.
            if (getWifiSecurityLevel() > 0) {
                int i = 1;
                int i2;
                try {
                    // Read without a default, so a missing setting throws and is counted as 0.
                    if (Settings.Secure.getInt(this.context.getContentResolver(), "install_non_market_apps") == 1) {
                        i2 = 1;
                    } else {
                        i2 = 0;
                    }
                } catch (Exception unused) {
                    i2 = 0;
                }
                // The weak Wi-Fi counts as one issue on top of the insecure settings
                int i3 = i2 + 1;
                try {
                    // Read with a default of 0, so a missing setting counts as ADB off.
                    if (Settings.Secure.getInt(this.context.getContentResolver(), "adb_enabled", 0) != 1) {
                        i = 0;
                    }
                } catch (Exception unused2) {
                    i = 0;
                }
                // Example: weak Wi-Fi, unknown sources on and ADB off give 1 + 1 + 0 = 2.
                int i4 = i3 + i;
                // Weak Wi-Fi has already added one, so this test always passes here.
                if (i4 > 0) {
                    // The issue count replaces every "xxx" in the string resource and serves as
                    // both title and text.
                    String replaceAll = this.context.getString(SecurityStringIds.security_warning_notify_content).replaceAll("xxx", "" + i4);
                    String string = this.context.getString(SecurityStringIds.security_warning_title);
                    Intent intent = new Intent(this.context, SecurityWarningActivity.class);
                    intent.addFlags(268435456);
                    PendingIntent activityPendingIntent = AppUtils2.getActivityPendingIntent(0, this.context, intent);
                    NotificationBuilder notificationBuilder = new NotificationBuilder(this.context, null);
                    notificationBuilder.setContentTitle(replaceAll);
                    notificationBuilder.setContentText(replaceAll);
                    notificationBuilder.notification.icon = DrawableRes.favicon;
                    notificationBuilder.contentIntent = activityPendingIntent;
                    Notification notification = notificationBuilder.build();
                    RemoteViews remoteViews;
                    // The layout depends on the stored bphone build flag, which is read with false
                    // as its default.
                    if (AppPreferences.getInstance(this.context).getBuildBphone(Boolean.FALSE)) {
                        remoteViews = new RemoteViews(this.context.getPackageName(), LayoutRes.notify_bphone);
                    } else {
                        remoteViews = new RemoteViews(this.context.getPackageName(), LayoutRes.notify);
                    }
                    remoteViews.setImageViewResource(ViewIds2.imagenotify, DrawableRes.icon_bms_notify);
                    remoteViews.setTextViewText(ViewIds2.texttitnotify, string);
                    remoteViews.setTextViewText(ViewIds2.textnotify, replaceAll);
                    // The custom view replaces the built content, and the tap intent is set again
                    // on the notification itself.
                    notification.contentView = remoteViews;
                    notification.flags = 16;
                    notification.contentIntent = activityPendingIntent;
                    ((NotificationManager) this.context.getSystemService("notification")).notify(1413, notification);
                    // Clears show_notify once a warning has been posted.
                    AppPreferences.getInstance(this.context).putBoolean("show_notify", false);
                }
            }
        } catch (Exception unused3) {
        }
    }

    public final boolean isCallerInstantApp() {
        // A same-process call checks this app itself. Other callers are looked up by uid, and only
        // when the isAtLeastO check passes; otherwise the result is false.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return ApiUrls.isInstantApp2(this.context);
        }
        if (AppUtils.isAtLeastO()) {
            String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            // A uid with no package name is treated as not instant.
            if (nameForUid != null) {
                return this.context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    /**
     * Arguments come as flags, then package name, the reverse of PackageManager's own order.
     */
    public final ApplicationInfo getApplicationInfoFor(int i, String str) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(str, i);
    }

    // Returns 0 when the connected Wi-Fi uses WPA2 (or is not found), 1 for anything weaker
    public final int getWifiSecurityLevel() {
        // Network type 1 is Wi-Fi; without a connection the result is 0, so no issue is counted.
        NetworkInfo networkInfo = ((ConnectivityManager) this.context.getSystemService("connectivity")).getNetworkInfo(1);
        if (networkInfo == null || !networkInfo.isConnected()) {
            return 0;
        }
        WifiManager wifiManager = (WifiManager) this.context.getSystemService("wifi");
        List<ScanResult> scanResults = wifiManager.getScanResults();
        // getSSID wraps the name in quotes, so they are stripped before comparing with
        // ScanResult.SSID.
        String replaceAll = wifiManager.getConnectionInfo().getSSID().trim().replaceAll("\"", "");
        if (scanResults == null) {
            return 0;
        }
        for (ScanResult scanResult : scanResults) {
            if (replaceAll.equals(scanResult.SSID)) {
                String str = scanResult.capabilities;
                // Only the first scan entry with a matching SSID decides: WPA2 gives 0, while WPA,
                // WEP or no listed scheme all give 1.
                return str.contains("WPA2") ? 0 : str.contains("WPA") ? 1 : str.contains("WEP") ? 1 : 1;
            }
        }
        // A connected network missing from the scan results counts as secure.
        return 0;
    }

    public final AnalyticsClient getLogger() {
        SessionHolder f = SessionHolder.getInstance(this.context, null, null);
        AnalyticsClient analyticsClient = f.logger;
        SessionHolder.checkInitialized(analyticsClient);
        return analyticsClient;
    }

    public final PackageInfo getPackageInfoFor(int i, String str) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(str, i);
    }

    public final void logRebind(Intent intent) {
        // A null intent is logged as an error and the method returns without reading an action.
        if (intent == null) {
            getLogger().errorLogger.log("onRebind called with null intent");
            return;
        }
        String action = intent.getAction();
        getLogger().verboseLogger.logWithValue(action, "onRebind called. action");
    }

    public final void logUnbind(Intent intent) {
        // Same null handling as logRebind, with the unbind message.
        if (intent == null) {
            getLogger().errorLogger.log("onUnbind called with null intent");
            return;
        }
        String action = intent.getAction();
        getLogger().verboseLogger.logWithValue(action, "onUnbind called for intent. action");
    }
}
