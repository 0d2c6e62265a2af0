package com.braverex.core;

import android.app.Service;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.JobIntentService;

import com.braverex.antivirus.receiver.ScheduleScanReceiver;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.BlockedAppStore;
import unnamed.DatabaseAdapter;
import unnamed.KeyValue;
import unnamed.NetworkTimerTask;
import unnamed.ScanUtil;
import unnamed.StringIds2;

/**
 * Runs the periodic network work (NetworkTimerTask) when the network comes back after a long gap
 * (see ConnectivityReceiver) or after an upgrade. Every run checks the packages held in
 * BlockedAppStore (task 1); after 12 hours or more ("pushTasksShortTimer" false) it also sends the
 * reports and fetches the ads (task 2) and the rules, version and notices (task 3); once a day
 * ("runDayInterval") the data backup is pending and the scheduled check runs (task 4). It stops
 * itself when done.
 */
public class NetworkTimerProcessor extends Service {
    /** The daily work is due: task 2 then backs up the data (task 0). */
    public static boolean hasPendingTask;
    /** Packages that the first check left held: task 2 checks them again (task 1). */
    public static int pendingTaskCount;
    public AppPreferences preferences;
    public BackupManager backupManager;

    /** Starts the service; where a background start is refused, queues the job instead. */
    public static void start(Context context) {
        try {
            context.startService(new Intent(context, NetworkTimerProcessor.class));
        } catch (IllegalStateException e) {
            JobIntentService.enqueueWork(context, NetworkTimerJob.class, 2,
                    new Intent(context, NetworkTimerJob.class));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        preferences = AppPreferences.getInstance(getApplicationContext());
        hasPendingTask = preferences.getBoolean("runDayInterval", false);
        final boolean shortTimer = preferences.getBoolean("pushTasksShortTimer", false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    new NetworkTimerTask(NetworkTimerProcessor.this, 1).run();
                    ArrayList held = BlockedAppStore.loadEntries();
                    pendingTaskCount = held == null ? 0 : held.size();
                    if (!shortTimer) {
                        new NetworkTimerTask(NetworkTimerProcessor.this, 2).run();
                        new NetworkTimerTask(NetworkTimerProcessor.this, 3).run();
                    }
                    if (hasPendingTask) {
                        new NetworkTimerTask(NetworkTimerProcessor.this, 4).run();
                    }
                } finally {
                    stopSelf(startId);
                }
            }
        }).start();
        return START_NOT_STICKY;
    }

    /** The user name, the app version and the device, form-encoded; "" if encoding fails. */
    private static String deviceForm(Context context) {
        AppPreferences prefs = AppPreferences.getInstance(context);
        try {
            return "username=" + URLEncoder.encode(prefs.getHavePhoneNumber(), "utf-8")
                    + "&version=" + URLEncoder.encode(context.getString(StringIds2.versionC), "utf-8")
                    + "&model=" + URLEncoder.encode(Build.MODEL, "utf-8")
                    + "&os_version=" + URLEncoder.encode(Build.VERSION.RELEASE, "utf-8");
        } catch (UnsupportedEncodingException e) {
            AppUtils2.writeDebugLog(e.getLocalizedMessage());
            return "";
        }
    }

    /** Posts a form with api_version=1 to the endpoint; true when the server answers result:1. */
    private static boolean post(Context context, String endpoint, String form) {
        String response = AppUtils2.postVerifyRequest(context, endpoint, form + "&api_version=1");
        return response != null && response.contains("result:1");
    }

    public static void sendDeviceInfo(Context context) {
        post(context, "device_info", deviceForm(context));
    }

    public static void sendAccountInfo(NetworkTimerProcessor processor, Context context) {
        AppPreferences prefs = processor.preferences;
        try {
            post(context, "account_info", deviceForm(context)
                    + "&password=" + URLEncoder.encode(prefs.getMd5Pass(""), "utf-8")
                    + "&name=" + URLEncoder.encode(prefs.getAccountName(""), "utf-8")
                    + "&email=" + URLEncoder.encode(prefs.getEmail(""), "utf-8")
                    + "&location=" + prefs.getAccountLocation(0));
        } catch (UnsupportedEncodingException e) {
            AppUtils2.writeDebugLog(e.getLocalizedMessage());
        }
    }

    /** Tells the server the licence state the app holds; the answer changes nothing here. */
    public void sendLicenseInfo(Context context) {
        post(context, "license_info", deviceForm(context)
                + "&date_end=" + preferences.getDateEnd(-1L)
                + "&expired=" + (preferences.getExperied(false) ? 1 : 0));
    }

    /**
     * Sends the events kept in the report table ("type;detail;date;number" joined by "||") and
     * clears the table once the server took them.
     */
    public void sendStatistics() {
        DatabaseAdapter db = new DatabaseAdapter(getApplicationContext());
        db.open2();
        try {
            Cursor cursor = db.getReports();
            if (cursor == null) {
                return;
            }
            StringBuilder reports = new StringBuilder();
            while (cursor.moveToNext()) {
                if (reports.length() > 0) {
                    reports.append("||");
                }
                reports.append(cursor.getInt(1)).append(';').append(cursor.getInt(2)).append(';')
                        .append(cursor.getLong(3)).append(';').append(cursor.getString(4));
            }
            cursor.close();
            if (reports.length() > 0 && post(getApplicationContext(), "statistics",
                    deviceForm(getApplicationContext()) + "&reports=" + URLEncoder.encode(reports.toString(), "utf-8"))) {
                db.clearReports();
            }
        } catch (UnsupportedEncodingException e) {
            AppUtils2.writeDebugLog(e.getLocalizedMessage());
        } finally {
            db.close2();
        }
    }

    /** Sends the day's scan figures; true when the server took them. */
    public static boolean postDailyReport(NetworkTimerProcessor processor) {
        Context context = processor.getApplicationContext();
        return post(context, "daily_report", deviceForm(context)
                + "&date=" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())
                + "&scanned=" + ScanUtil.scannedCount + "&malware=" + ScanUtil.malwareCount);
    }

    /**
     * Splits "key:value" lines at their first ':', so a value may hold ':' itself (the rules'
     * "blacklist:number"); lines without ':' are dropped.
     */
    public static ArrayList<KeyValue> parseKeyValues(String text) {
        ArrayList<KeyValue> pairs = new ArrayList<>();
        StringTokenizer lines = new StringTokenizer(text, "\n");
        while (lines.hasMoreTokens()) {
            String line = lines.nextToken();
            int colon = line.indexOf(':');
            if (colon > 0) {
                pairs.add(new KeyValue(line.substring(0, colon), line.substring(colon + 1)));
            }
        }
        return pairs;
    }

    /** A daily or weekly virus scan whose time passed while nothing ran it is started now. */
    public static void runScheduledCheck(NetworkTimerProcessor processor) {
        int schedule = processor.preferences.getInt("SchedulerScan", 0);
        if ((schedule == 2 || schedule == 3)
                && System.currentTimeMillis() > processor.preferences.getLong("LastTimeScheduleVirusScan", 0)) {
            processor.sendBroadcast(new Intent(processor.getApplicationContext(), ScheduleScanReceiver.class));
        }
    }
}
