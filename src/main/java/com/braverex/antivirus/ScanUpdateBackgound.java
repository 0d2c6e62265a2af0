/*
 * Runs package scans requested by intents that carry a "pkg_names" array and a "type" code.
 * onHandleIntent first checks whether the saved display height is larger than the current one,
 * then sends type 1 to startAutoProtectScan or a PackageScanTask and type 2 to scanUpdatePackage.
 * scanUpdatePackage scans each package directly, records detections in MalwareDatabase and a
 * report table, and posts one notification per package through showScanNotify2. Results build up
 * in the shared results list, which is cleared at the start of each intent and saved as one diary
 * session at the end. packageManager and scanCache are static and filled lazily, so
 * showScanNotify2 also works when called without a service instance.
 */
package com.braverex.antivirus;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.ApiUrls;
import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.DatabaseAdapter;
import unnamed.DrawableRes;
import unnamed.FileScanner;
import unnamed.LayoutRes;
import unnamed.LotusConstant;
import unnamed.MalwareDatabase;
import unnamed.MalwareInfo;
import unnamed.MalwareRecord;
import unnamed.NotificationBuilder;
import unnamed.PackageScanTask;
import unnamed.ScanItem;
import unnamed.ScanStrings;
import unnamed.ScanUtil;
import unnamed.StatusRunnable;
import unnamed.StringIds2;
import unnamed.VirusDiaryHelper;
import unnamed.ViewIds2;

/**
 * IntentService hands intents to onHandleIntent one at a time on its worker thread, so the
 * instance fields hold the state of the current request only.
 */
public class ScanUpdateBackgound extends IntentService {
    /**
     * Set lazily by onHandleIntent and isScreenMetricChanged; scanUpdatePackage reads the
     * virus-log flag from it, so it must be non-null before that method runs.
     */
    public AppPreferences settings = null;
    /**
     * Loaded from getSdcardScanCheckBox and passed only to PackageScanTask.
     */
    public boolean autoScan = true;
    public static PackageManager packageManager;
    public static MalwareDatabase scanCache;
    public Context context = null;
    public String[] pkgNames = new String[] {};
    /**
     * 1 selects the auto-protect path and 2 the update scan; any other value makes onHandleIntent
     * do nothing.
     */
    public int scanType = 0;
    /**
     * Holds one ScanItem per package scanned in the current intent and is written as a single
     * diary session.
     */
    public final ArrayList results = new ArrayList();

    public ScanUpdateBackgound() {
        super("ScanUpdateBackgound");
    }

    /**
     * Posts an auto-cancelling notification for one package. A tap opens ScanDiary by default, but
     * if MalwareDatabase has a record for the package the tap opens AutoWarningActivity with that
     * record's type and short hash instead.
     */
    public static void showScanNotify2(Context context, String contentTitle, String contentText, PackageInfo packageInfo) {
        boolean isSafe;
        int alarmIntentId;
        String pkgName = packageInfo.packageName;
        Intent notificationIntent = new Intent(context, ScanDiary.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent2 = AppUtils2.getActivityPendingIntent(0, context, notificationIntent);
        // Stays false only when a malware record exists for the package; it decides later whether
        // the StatusRunnable thread starts.
        isSafe = false;
        // The method is static and can run before any service instance has set these shared
        // fields.
        if (scanCache == null) {
            scanCache = MalwareDatabase.getInstance(context);
        }
        if (packageManager == null) {
            packageManager = context.getApplicationContext().getPackageManager();
        }
        MalwareRecord existRecord = MalwareDatabase.getByPackage(pkgName);
        if (existRecord != null) {
            Intent detailIntent = new Intent(context, AutoWarningActivity.class);
            detailIntent.putExtra("type", existRecord.type);
            detailIntent.putExtra("application_name", packageInfo.applicationInfo.loadLabel(packageManager));
            detailIntent.putExtra("package_name", packageInfo.packageName);
            detailIntent.putExtra("md5_short", existRecord.md5Short);
            pendingIntent2 = AppUtils2.getActivityPendingIntent(0, context, detailIntent);
        } else {
            isSafe = true;
        }
        boolean bPhone = AppPreferences.getInstance(context).getBuildBphone(false);
        // The bPhone preference picks between two custom layouts that share the same view ids.
        RemoteViews contentView = bPhone ? new RemoteViews(context.getPackageName(), LayoutRes.notify_bphone) : new RemoteViews(context.getPackageName(), LayoutRes.notify);
        contentView.setImageViewResource(ViewIds2.imagenotify, DrawableRes.icon_bms_notify);
        contentView.setTextViewText(ViewIds2.texttitnotify, context.getString(StringIds2.title));
        contentView.setTextViewText(ViewIds2.textnotify, contentText);
        Notification notification;

        // On Android O and later the channel id goes to the builder constructor and the custom
        // view is set on the builder. Earlier versions set channelId as a field and attach the
        // view to the built notification directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationBuilder builder = new NotificationBuilder(context, "bms_notification_channel_01");
            builder.setTitle(contentTitle);
            builder.setText(contentText);
            builder.notification.icon = DrawableRes.ic_notify_small;
            builder.contentView = contentView;
            builder.contentIntent = pendingIntent2;
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
            notification = builder.build();
        } else {
            NotificationBuilder builder = new NotificationBuilder(context, null);
            builder.setTitle(contentTitle);
            builder.setText(contentText);
            builder.notification.icon = DrawableRes.ic_notify_small;
            builder.contentIntent = pendingIntent2;
            builder.channelId = "bms_notification_channel_01";
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
            notification = builder.build();
            notification.contentView = contentView;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        }

        // Makes sure the channel exists before notify, which channel-based versions require for
        // the notification to be shown.
        AppUtils2.ensureNotificationChannel(context);
        notification.contentIntent = pendingIntent2;

        // The notification id is the number of seconds since midnight. For example, 10:05:30 gives
        // 10*3600 + 5*60 + 30 = 36330, so packages notified in different seconds keep separate
        // notifications. Two notifications in the same second share an id, and the later one
        // replaces the earlier. If Calendar throws, 1411 is used.
        try {
            Calendar calendar = Calendar.getInstance();
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            int minutes = calendar.get(Calendar.MINUTE);
            int seconds = calendar.get(Calendar.SECOND);
            alarmIntentId = (minutes * 60) + (hours * 60 * 60) + seconds;
        } catch (Exception e) {
            e.printStackTrace();
            alarmIntentId = 1411;
        }
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(alarmIntentId, notification);
        boolean isBuildLog = AppPreferences.getInstance(context).getBuildLog(false);
        if (isBuildLog) {
            AppUtils2.writeDebugLog("ScanUpdateBackgound::showScanNotify()::nofID = " + alarmIntentId);
        }
        AppPreferences notifyStatusManager = AppPreferences.getInstance(context);
        // The StatusRunnable thread receives the manager and this notification id, and it is
        // started only for packages with no malware record.
        if (isSafe) {
            Thread tUpdate = new Thread(new StatusRunnable(notifyStatusManager, mNotificationManager, alarmIntentId, 7));
            tUpdate.start();
        }
        // Refreshes the ScanDiary widget with the version string after every notification.
        AppUtils2.statusText = context.getString(StringIds2.version);
        AppUtils2.updateWidget(context, ScanDiary.class);
    }

    /**
     * Returns true only when a nonzero height has been saved and it is greater than the current
     * height. For example, saved 1920 with current 1080 gives true. A missing value (0) gives
     * false. As a side effect it also sets the context and settings fields.
     */
    public final boolean isScreenMetricChanged() {
        context = getApplicationContext();
        settings = AppPreferences.getInstance(context);
        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(metrics);

        int currentHeight = metrics.heightPixels;
        int savedHeight = settings.getInt("screen_default_display_metric_height", 0);
        int savedWidth = settings.getInt("screen_default_display_metric_width", 0);

        if (savedHeight != 0 && savedHeight > currentHeight)
            return true;
        else
            return false;
    }

    /**
     * Opens a separate AutoProtectScanActivity for each package that passes the filters. Skipped
     * packages are those excluded by ApiUrls, this app itself, the first 26 knownPackages entries,
     * packages that cannot be found, and packages whose first install is not later than the latest
     * system install time.
     */
    public final void startAutoProtectScan(Context context, String[] pkgNames) {

        PackageInfo packageInfo;

        if (packageManager == null) {
            packageManager = context.getApplicationContext().getPackageManager();
        }

        if (packageManager != null && pkgNames != null && pkgNames.length > 0) {

            // The label lets a match in the inner knownPackages loop skip straight to the next
            // package.
            pkgLoop:
            for (int i = 0; i < pkgNames.length; i++) {

                if (!ApiUrls.isExcluded(getApplicationContext(),pkgNames[i]) && !pkgNames[i].equals(getApplicationInfo().packageName)) {

                    for (int m = 0; m < 26; m++) {
                        if (LotusConstant.knownPackages[m].equals(pkgNames[i])) {
                            continue pkgLoop;
                        }
                    }

                    try {
                        packageInfo = packageManager.getPackageInfo(pkgNames[i], PackageManager.GET_PERMISSIONS);
                        // A first install time that equals the latest system install time also
                        // counts as a system app.
                        boolean isSysApp = packageInfo.firstInstallTime <= ScanUtil.latestSystemInstallTime(context) ? true : false;

                        if (isSysApp) {
                            continue;
                        }

                    } catch (PackageManager.NameNotFoundException e) {
                        continue;
                    }

                    Intent appScan = new Intent(context,
                            AutoProtectScanActivity.class);
                    appScan.putExtra("pkg_names", pkgNames[i]);
                    // NEW_TASK is required to start an activity from a non-activity context; with
                    // MULTIPLE_TASK each package gets its own task rather than reusing one.
                    appScan.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                    context.getApplicationContext().startActivity(appScan);
                }
            }
        } else {
            return;
        }
    }

    /**
     * Scans each package with ApiUrls.scanPackage and acts on malwareType. A negative value skips
     * the package, including its results entry. A positive value stores a MalwareRecord, opens
     * AutoWarningActivity when isWarning is set, posts a malware notification and adds a report
     * row. Zero posts a not-malware notification. Any exception ends the whole batch, so later
     * packages are not scanned and no session is written.
     */
    public final void scanUpdatePackage(Context context, String[] pkgNames, boolean isWarning) {

        try {

            if (FileScanner.cachedPaths != null)
                FileScanner.cachedPaths.clear();

            // Reassigned on every call, which overwrites the static value for all users of this
            // class.
            packageManager = context.getApplicationContext()
                    .getPackageManager();
            if (packageManager == null || pkgNames == null
                    || pkgNames.length <= 0) {
                return;
            }

            if (MalwareDatabase.getInstance(context) != null) {
                MalwareDatabase.getAllEntries();
            }

            for (int pkgi = 0; pkgi < pkgNames.length; pkgi++) {

                if (pkgNames[pkgi].equals(getApplicationInfo().packageName))
                    continue;

                // The activity, receiver, service, signature and permission flags fill the
                // PackageInfo passed to scanPackage. An unknown name throws NameNotFoundException,
                // which the outer catch handles by ending the batch.
                PackageInfo packageInfo = packageManager.getPackageInfo(
                        pkgNames[pkgi],
                        PackageManager.GET_ACTIVITIES
                                | PackageManager.GET_RECEIVERS
                                | PackageManager.GET_SERVICES
                                | PackageManager.GET_SIGNATURES
                                | PackageManager.GET_PERMISSIONS);

                if (packageInfo == null) {
                    continue;
                }

                // Exclude
                boolean isExclude = false;
                for (int m = 0; m < 26; m++) {
                    if (LotusConstant.knownPackages[m]
                            .equals(packageInfo.packageName)) {
                        isExclude = true;
                        break;
                    }
                }

                if (isExclude)
                    continue;

                // System apps
                boolean isSysApp = (packageInfo.firstInstallTime <= ScanUtil.latestSystemInstallTime(context)) ? true
                        : false;

                if (isSysApp) {
                    continue;
                }

                MalwareInfo scanInfo = ApiUrls.scanPackage(context, packageInfo, settings.getBuildVirusLog(false));

                if (scanInfo.malwareType < 0) {
                    continue;
                }

                if (scanInfo.malwareType > 0)
                {

                    String sdAppMd5Hash = ScanUtil.shortFileHash(packageInfo.applicationInfo.sourceDir);

                    // If the database is unavailable the method returns here, before the diary
                    // session is written.
                    if(MalwareDatabase.getInstance(context) == null)
                    {
                        return;
                    }
                    // The record stores the label, malware type, a constant 1, the package name
                    // and the short file hash.
                    MalwareRecord record = new MalwareRecord(packageInfo.applicationInfo.loadLabel(packageManager).toString(), scanInfo.malwareType, 1, pkgNames[pkgi], sdAppMd5Hash);
                    MalwareDatabase.insertEntry(record);

                    if (isWarning) {

                        Context mContext = context.getApplicationContext();

                        Intent detailIntent = new Intent(mContext, AutoWarningActivity.class);
                        detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        detailIntent.putExtra("type", scanInfo.malwareType);
                        detailIntent.putExtra("application_name", packageInfo.applicationInfo.loadLabel(packageManager));
                        detailIntent.putExtra("package_name", packageInfo.packageName);
                        detailIntent.putExtra("md5_short", sdAppMd5Hash);
                        context.startActivity(detailIntent);
                        // The notify service starts only on the warning path, after the warning
                        // activity has been launched.
                        ScanUtil.startNotifyService(context.getApplicationContext());
                    }

                    showScanNotify2(
                            context.getApplicationContext(),
                            context.getString(ScanStrings.scan_virus_for)
                                    + packageInfo.applicationInfo
                                    .loadLabel(packageManager),
                            context.getString(ScanStrings.report) + " "
                                    + packageInfo.applicationInfo
                                    .loadLabel(packageManager) + " "
                                    + getString(ScanStrings.scan_diary_cmt),
                            packageInfo);
                    Context appContext = context.getApplicationContext();
                    DatabaseAdapter dbSQL = new DatabaseAdapter(appContext);
                    dbSQL.open2();
                    // The report uses the full-file MD5, while the record and ScanItem use
                    // ScanUtil.shortFileHash.
                    String packageMd5 = ScanUtil.computeFileMd5(packageInfo.applicationInfo.sourceDir);
                    // The report category is 3, and its code is the malware type offset by 100, so
                    // malwareType 2 is stored as 102. The detail text is
                    // "package|versionName|md5".
                    dbSQL.addReport(3,
                            scanInfo.malwareType + 100, new Date().getTime(),
                            pkgNames[pkgi] + "|"
                                    + packageInfo.versionName
                                    + "|" + packageMd5);
                    dbSQL.close2();
                } else {
                    if (!packageInfo.packageName.equals(getApplicationInfo().packageName)) {
                        showScanNotify2(
                                context.getApplicationContext(),
                                context.getString(ScanStrings.scan_virus_for)
                                        + packageInfo.applicationInfo
                                        .loadLabel(packageManager),
                                context.getString(ScanStrings.report) + " "
                                        + packageInfo.applicationInfo
                                        .loadLabel(packageManager) + " "
                                        + context.getString(ScanStrings.is_not_malware),
                                packageInfo);
                    }
                }

                String programName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                String appName = packageInfo.packageName;
                int isMalware = scanInfo.malwareType;
                // The short hash is computed for clean packages too, so every ScanItem carries
                // one.
                String md5 = ScanUtil.shortFileHash(packageInfo.applicationInfo.sourceDir);
                ScanItem result = new ScanItem(programName,
                        appName, md5, isMalware);

                results.add(result);
            }

            // A session is written only when at least one package reached this point. Scan type 3
            // and the success value 100 are passed as fixed constants.
            if (results.size() > 0) {
                if (VirusDiaryHelper.getInstance(context) == null) {
                    return;
                }
                Calendar c = Calendar.getInstance();
                long timestamp = c.getTimeInMillis();
                final int ScheduleScan = 3;
                int successScan = 100;
                VirusDiaryHelper.insertSession(timestamp, ScheduleScan, results.size(), successScan,
                        results);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            AppUtils2.writeDebugLog("ScanUpdateBackgound::scanUpdatePackage::" + ex.toString());
        }
    }

    /**
     * Reads the package list and type from the intent and dispatches to one of the scan paths.
     * Exceptions are caught and printed so that one bad intent does not stop the service.
     */
    @Override
    public final void onHandleIntent(Intent workIntent) {

        boolean isBuildLog = AppPreferences.getInstance(context)
                .getBuildLog(false);

        if (isBuildLog) {
            AppUtils2.writeDebugLog("LOG::ScanUpdateBackgound::onHandleIntent()");
        }

        try {

            // results is an instance field that outlives a single intent, so it is emptied before
            // each request.
            if (results != null) {
                results.clear();
            }

            context = getApplicationContext();
            pkgNames = workIntent.getStringArrayExtra("pkg_names");
            scanType = workIntent.getIntExtra("type", 0);

            // An intent without package names does nothing.
            if (pkgNames == null || pkgNames.length == 0)
                return;

            if (settings == null) {
                settings = AppPreferences.getInstance(context);
            }

            autoScan = settings.getSdcardScanCheckBox();
            packageManager = context.getApplicationContext()
                    .getPackageManager();

            // When the metric has not changed, type 1 opens activities and type 2 scans with the
            // warning activity. When it has changed, type 1 runs a PackageScanTask with autoScan
            // and type 2 scans without the warning activity.
            if (!isScreenMetricChanged()) {

                if (scanType == 1)
                    startAutoProtectScan(context, pkgNames);
                else if (scanType == 2)
                    scanUpdatePackage(context, pkgNames, true);
            } else {

                if (scanType == 1)
                    new PackageScanTask(this, context, autoScan).execute(pkgNames);

                else if (scanType == 2)
                    scanUpdatePackage(context, pkgNames, false);
            }
        } catch (Exception se) {
            se.printStackTrace();
        }
    }
}
