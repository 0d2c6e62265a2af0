/*
 * Handles package install, update and removal broadcasts, both the system actions and the
 * app-defined ones with the same suffixes. It first resolves one package name and drops repeated
 * events using three static fields. An install then starts a background scan and seeds a
 * traffic-statistics row. A replacement of specific packages restarts AutoProtect. A full removal
 * deletes the package's traffic rows, stored data and saved notifications. Failures are caught and
 * printed, so a broadcast never escapes with an exception.
 */
package com.braverex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.braverex.antivirus.ScanUpdateBackgound;
import com.braverex.core.AutoProtect;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.AppDatabaseHelper;
import unnamed.TrafficStatsDatabase;
import unnamed.TrafficEntry;

/**
 * Receiver xử lý các ứng dụng được cài vào thiết bị
 */
public class PackageReceiver extends BroadcastReceiver {
    /**
     * The three static fields hold the last accepted event and are shared by all receiver
     * instances; -1 in the time marks that no event has been seen yet.
     */
    public static String lastPackageAction = "";
    public static String lastPackageName;
    public static long lastPackageEventTime = -1L;
    /**
     * Fetched lazily on the first broadcast this instance handles and reused afterwards.
     */
    public AppPreferences prefs;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A broadcast without extras is ignored entirely, even though the name could also come
        // from the data URI.
        if (!(intent == null || context == null || intent.getExtras() == null)) {
            try {
                if (this.prefs == null) {
                    this.prefs = AppPreferences.getInstance(context);
                }
                PackageManager pm = context.getPackageManager();
                Uri packageUri = intent.getData();
                // A one-element array is used because ScanUpdateBackgound receives the names as a
                // string array under "pkg_names".
                String[] packageNames = new String[1];
                // Names are resolved in order. First comes "extra_package_name". Next is the
                // scheme-specific part of the data URI, so package:com.example.app gives
                // com.example.app. Last is the first package sharing the UID extra. If all are
                // empty, the broadcast is dropped.
                packageNames[0] = intent.getExtras().getString("extra_package_name", "");
                if (TextUtils.isEmpty(packageNames[0])) {
                    String str;
                    if (packageUri != null) {
                        str = packageUri.getSchemeSpecificPart();
                    } else {
                        str = null;
                    }
                    packageNames[0] = str;
                }
                if (TextUtils.isEmpty(packageNames[0])) {
                    String[] packagesForUid = pm.getPackagesForUid(intent.getExtras().getInt("android.intent.extra.UID"));
                    if (packagesForUid != null && packagesForUid.length > 0) {
                        packageNames[0] = packagesForUid[0];
                    }
                }
                if (!TextUtils.isEmpty(packageNames[0])) {
                    String action = intent.getAction();
                    if (!TextUtils.isEmpty(action)) {
                        // Removal actions bypass the duplicate filter and go straight to the else
                        // branch below.
                        if (!action.equals("android.intent.action.PACKAGE_REMOVED") && !action.equals("bms.intent.action.PACKAGE_REMOVED")) {
                            if (this.lastPackageName != null && this.lastPackageEventTime != -1) {
                                // The same package with the same action within 10 seconds is
                                // treated as a repeat. elapsedRealtime is used so that wall-clock
                                // changes do not stretch or shrink the window.
                                if (packageNames[0].equals(this.lastPackageName) && SystemClock.elapsedRealtime() - this.lastPackageEventTime < 10000 && this.lastPackageAction.equals(intent.getAction())) {
                                    return;
                                }
                                // A replace that follows an add for the same package is dropped at
                                // any delay, so one install does not get both the add and the
                                // replace handling.
                                if (packageNames[0].equals(this.lastPackageName) && intent.getAction().equals("android.intent.action.PACKAGE_REPLACED") && this.lastPackageAction.equals("android.intent.action.PACKAGE_ADDED")) {
                                    return;
                                }
                            }
                            // The filter state is recorded before the action-specific work, so
                            // this event counts for deduplication even if that work later fails.
                            this.lastPackageName = packageNames[0];
                            this.lastPackageEventTime = SystemClock.elapsedRealtime();
                            this.lastPackageAction = action;
                            if (action.equals("android.intent.action.PACKAGE_ADDED") || action.equals("bms.intent.action.PACKAGE_ADDED")) {
                                try {
                                    PackageInfo pi = pm.getPackageInfo(packageNames[0], 0);
                                    // The add is ignored when this package matches
                                    // "LAST_PACKAGE_INSTALL_APK" and was installed less than 5
                                    // minutes (300,000 ms) after that stored time. For example,
                                    // 120,000 ms later gives a negative difference, and the method
                                    // returns.
                                    if (packageNames[0].equals(this.prefs.getString("LAST_PACKAGE_INSTALL_APK", ""))) {
                                        if (System.currentTimeMillis() - this.prefs.getLong("LAST_TIME_INSTALL_APK", 0) - 300000 < 0) {
                                            return;
                                        }
                                    }
                                    Intent startIntent;
                                    Bundle bundle;
                                    // Equal first-install and last-update times mean a fresh
                                    // install, sent with scan type 1; otherwise type 2 is sent.
                                    // getPackageInfo throws for an unknown name, which lands in
                                    // the catch below.
                                    if (pi == null || pi.firstInstallTime != pi.lastUpdateTime) {
                                        startIntent = new Intent(context, ScanUpdateBackgound.class);
                                        bundle = new Bundle();
                                        bundle.putStringArray("pkg_names", packageNames);
                                        bundle.putInt("type", 2);
                                        startIntent.putExtras(bundle);
                                        context.startService(startIntent);
                                    } else {
                                        startIntent = new Intent(context, ScanUpdateBackgound.class);
                                        bundle = new Bundle();
                                        bundle.putStringArray("pkg_names", packageNames);
                                        bundle.putInt("type", 1);
                                        startIntent.putExtras(bundle);
                                        context.startService(startIntent);
                                    }
                                    // A baseline row with the current transmit and receive byte
                                    // counters is inserted only when the package has no record yet
                                    // and isProtectedApp returns false.
                                    if (TrafficStatsDatabase.getInstance(context).countRecords(packageNames[0]) == 0) {
                                        try {
                                            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageNames[0], 0);
                                            if (!AppUtils2.isProtectedApp(context, packageNames[0])) {
                                                TrafficStatsDatabase.insertEntry(new TrafficEntry(applicationInfo.uid, TrafficStats.getUidTxBytes(applicationInfo.uid), TrafficStats.getUidRxBytes(applicationInfo.uid), 0, 0, 0, 0, packageNames[0], 0));
                                            }
                                        } catch (PackageManager.NameNotFoundException ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                } catch (Exception ex2) {
                                    ex2.printStackTrace();
                                }
                                try {
                                    // Every add path ends here. Only the named package also
                                    // triggers backupPreferences.
                                    if (TextUtils.equals(packageNames[0], "com.braverex.android.antispam")) {
                                        AppUtils2.backupPreferences(context);
                                        return;
                                    }
                                    return;
                                } catch (Exception ex3) {
                                    ex3.printStackTrace();
                                    return;
                                }
                            } else if (action.equals("android.intent.action.PACKAGE_REPLACED") || action.equals("bms.intent.action.PACKAGE_REPLACED")) {
                                try {
                                    // Only this package's replacement is acted on: the new-version
                                    // flag is cleared and the AutoProtect service is started
                                    // again.
                                    if ("bkav.pro".equals(packageNames[0])) {
                                        if (this.prefs.getBoolean("HAVE_NEW_VERSION", false)) {
                                            this.prefs.putBoolean("HAVE_NEW_VERSION", false);
                                        }
                                        context.startService(new Intent(context, AutoProtect.class));
                                    }
                                } catch (Exception ex4) {
                                    ex4.printStackTrace();
                                }
                            } else if (intent.getAction().equals("android.intent.action.MY_PACKAGE_REPLACED")) {
                                context.startService(new Intent(context, AutoProtect.class));
                            }
                        } else {
                            // A removal that is part of an update (EXTRA_REPLACING) only resets
                            // the flag and keeps all stored data for the package.
                            if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                                this.prefs.putBoolean("UNINTSTALL_ONCE_TIME_EXPERIED", false);
                                return;
                            }
                            try {
                                if (!TextUtils.isEmpty(packageNames[0])) {
                                    if (TrafficStatsDatabase.getInstance(context).countRecords(packageNames[0]) > 0) {
                                        TrafficStatsDatabase.deleteByPackage(packageNames[0]);
                                    }
                                }
                            } catch (Exception ex5) {
                                ex5.printStackTrace();
                            }
                            // For a full uninstall, the flag is reset and the package's data is
                            // removed. The traffic and notification deletions each have their own
                            // try block, so a failure there does not stop the other steps.
                            this.prefs.putBoolean("UNINTSTALL_ONCE_TIME_EXPERIED", false);
                            AppUtils.removePackageData(context, packageNames[0]);
                            // Obtained for this context just before the notification database is
                            // opened; the returned helper is not kept.
                            AppDatabaseHelper.getNotificationHelper(context);
                            // Xóa các thông báo đã lưu của gói bị gỡ
                            try {
                                AppDatabaseHelper.openNotificationDb();
                                // The package name is bound as a parameter, so names are matched
                                // literally rather than spliced into the SQL.
                                AppDatabaseHelper.notificationDb.execSQL("DELETE FROM Notifications WHERE Notification_Package_Name=?", new Object[]{packageNames[0]});
                            } catch (Exception ex7) {
                            }
                        }
                    }
                }
            } catch (Exception ex6) {
                ex6.printStackTrace();
            }
        }
    }
}
