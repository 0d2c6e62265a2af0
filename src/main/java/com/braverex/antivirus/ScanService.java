/*
 * Runs a full malware scan on the IntentService worker thread, one intent at a time. It resets the
 * static ScanUtil counters, scans installed packages and then external storage if mounted, and
 * stores the session through VirusDiaryHelper. It then posts a result notification chosen by the
 * scan type. Type 1 is the scheduled scan, which is also the default, and type 2 comes from
 * ScanRecommendLisenceReceiver. The finally block always hands the intent back to
 * completeWakefulIntent, even on an early return or an exception.
 */
package com.braverex.antivirus;

import android.app.IntentService;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.braverex.antivirus.receiver.ScheduleScanReceiver;

import java.io.IOException;

import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.FileScanner;
import unnamed.LocalBroadcastHelper;
import unnamed.MalwareScanner;
import unnamed.ScanStrings;
import unnamed.ScanUtil;
import unnamed.StringIds2;
import unnamed.TaskRunnable3;
import unnamed.VirusDiaryHelper;

public class ScanService extends IntentService {
    /**
     * Static, so the most recently handled type stays visible outside this instance;
     * onHandleIntent overwrites it from each intent.
     */
    public static int scanType = 1;
    public AppPreferences preferences;
    public long lastScheduledScan = 0; // for schedule scan
    public BackupManager backupManager = null;

    public ScanService() {
        super("ScanService");
    }

    /**
     * Builds the report from the static ScanUtil counters, so it is only meaningful after a scan
     * has filled them in. With malware present it also starts the notify service and may send a
     * local broadcast, even when the intent is only attached to a notification.
     */
    public static Intent buildReportIntent(Context context) {
        int warningNumber = 0;
        Intent intent;
        // warningNumber is 0, so this test is simply malwareCount > 0.
        if (ScanUtil.malwareCount - warningNumber > 0) {
            // For example, with 120 files scanned and 3 found, the message shows both numbers in
            // bold on separate lines, followed by the uninstall prompt.
            String content = context.getString(ScanStrings.total_file_scan) + " <b>"
                    + Integer.toString(ScanUtil.scannedCount) + "</b>" + "<br></br>"
                    + context.getString(StringIds2.virus_found) + " <b>"
                    + Integer.toString(ScanUtil.malwareCount) + "</b>" + "<br></br>" + "<br></br>"
                    + context.getString(ScanStrings.continue_to_uninstall);
            intent = new Intent(context, ReportScanVirusActivity.class);
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.putExtra("extra_content_message", content);
            // Type 2 makes ReportScanVirusActivity show continue and skip buttons.
            intent.putExtra("extra_type_button", 2);

            ScanUtil.startNotifyService(context);

            AppPreferences preferences =
                    AppPreferences.getInstance(context.getApplicationContext());
            // The broadcast is skipped when the Fpt build has its upgrade flag set, or when the
            // account location is 3; otherwise it is sent only if the app was installed over a
            // week ago.
            boolean isOk =
                    (preferences.getBuildFpt(Boolean.FALSE)
                            && preferences.getBoolean("FPT_Version_Upgrade", false))
                            || preferences.getAccountLocation(0) == 3;
            if (!isOk) {
                if (AppUtils2.isInstalledOverAWeek(context)) {
                    Intent rateintent = new Intent("com.braverex.bms.action.notify");
                    LocalBroadcastHelper.getInstance(context.getApplicationContext())
                            .sendBroadcast(rateintent);
                }
            }
        } else {
            // No button-type extra is set here, so the activity falls back to its default of 1, a
            // single OK button.
            String content = context.getString(ScanStrings.total_file_scan) + " <b>"
                    + Integer.toString(ScanUtil.scannedCount) + "</b>" + "<br></br>"
                    + context.getString(StringIds2.virus_found) + " <b>"
                    + Integer.toString(ScanUtil.malwareCount) + "</b>";
            intent = new Intent(context, ReportScanVirusActivity.class);
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.putExtra("extra_content_message", content);
        }
        return intent;
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        if (AppPreferences.getInstance(this.getApplicationContext()).getBuildLog(Boolean.FALSE)) {
            AppUtils2.writeDebugLog("LOG::ScanService::onHandleIntent()");
        }

        this.preferences = AppPreferences.getInstance(this.getApplicationContext());

        int scheduledDuration = this.preferences.getInt("SchedulerScan", 0);
        // An intent without the extra is treated as type 1, a scheduled scan.
        scanType = intent.getIntExtra("code_background_scan_type", 1);
        if (scanType == 1) { // for schedule scan
            long delayedFromLastTime = 0;
            if (scheduledDuration == 3) {
                // 604800000 ms is 7 × 24 × 60 × 60 × 1000, one week; 86400000 ms is one day. Any
                // other setting leaves the stored time unchanged.
                delayedFromLastTime = 604800000;
            } else if (scheduledDuration == 2) {
                delayedFromLastTime = 86400000;
            } else {
                delayedFromLastTime = 0;
            }
            this.lastScheduledScan =
                    this.preferences.getLong("LastTimeScheduleVirusScan", 0);
            // Example: with a stored value of 1000 and setting 2, the stored time becomes
            // 86401000, while lastScheduledScan keeps 1000 for stamping this session.
            this.preferences.putLong("LastTimeScheduleVirusScan",
                    this.lastScheduledScan + delayedFromLastTime);
        } else {
            this.lastScheduledScan = System.currentTimeMillis();
        }

        try {
            Context context = this.getApplicationContext();
            // The counters and list are static and would otherwise carry over from the previous
            // scan, so they are cleared before any scanning starts.
            ScanUtil.scannedCount = 0;
            ScanUtil.malwareCount = 0;
            ScanUtil.malwareList.clear();

            //<editor-fold defaultstate="collapsed" desc="Scan Apps">
            ScanUtil.scanAllPackages(context);
            //</editor-fold>

            //<editor-fold defaultstate="collapsed" desc="Scan Files">
            String state =
                    Environment.getExternalStorageState();
            // Files are scanned only when external storage is mounted. An IOException there is
            // caught, so the package results are still recorded.
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                try {
                    FileScanner.scanSdCard(context);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            //</editor-fold>

            VirusDiaryHelper virusDiaryDataSource = VirusDiaryHelper.getInstance(context);
            if (virusDiaryDataSource == null) {
                // The early return still runs the finally block, so the wake lock is released.
                return;
            }
            // The session is stamped with lastScheduledScan: for a scheduled scan the time read
            // before it was advanced, otherwise the time this scan started.
            VirusDiaryHelper.insertSession(lastScheduledScan,
                    1, ScanUtil.malwareList.size(),
                    ScanUtil.scannedCount, ScanUtil.malwareList);

            // Scheduled scans always post a notification, whether or not malware was found, with
            // the report intent attached.
            if (scanType == 1) {
                if (ScanUtil.malwareCount == 0) {
                    MalwareScanner.showScanNotification(ScanService.this,
                            this.getString(ScanStrings.scan_complete),
                            this.getString(ScanStrings.no_virus_in_your_phone),
                            ScanDiary.class, buildReportIntent(getApplicationContext()));
                } else {
                    MalwareScanner.showScanNotification(ScanService.this,
                            this.getString(ScanStrings.scan_complete),
                            this.getString(ScanStrings.found_virus),
                            ScanDiary.class, buildReportIntent(getApplicationContext()));
                }
            } else if (scanType == 2) {
                // Type-2 scans notify only when malware was found and the Bphone flag is off, and
                // they open MalwareListActivity with no report intent.
                if (ScanUtil.malwareCount > 0) {
                    if (!AppPreferences.getInstance(this.getApplicationContext())
                            .getBuildBphone(Boolean.FALSE)) {
                        MalwareScanner.showScanNotification(ScanService.this,
                                this.getString(ScanStrings.scan_complete),
                                this.getString(ScanStrings.found_virus),
                                MalwareListActivity.class, null);
                    }
                }
            }

            Runnable notifyStartRunnable =
                    new TaskRunnable3(12, ScanService.this, context);
            // Task code 12 runs on a separate thread, so this handler does not wait for it to
            // finish.
            new Thread(notifyStartRunnable).start();
        } catch (RuntimeException e) {
            // Only RuntimeException is caught here; the finally block runs either way.
            e.printStackTrace();
            AppUtils2.writeDebugLog(e.getMessage());
        } finally {
            // reads the completion code of the receiver that started this scan type
            if (scanType == 2) {
                int completed = ScanRecommendLisenceReceiver.SCAN_COMPLETE;
            } else if (scanType == 1) {
                int completed = ScheduleScanReceiver.defaultScanType;
            }
            // This releases the wake lock taken by startWakefulService. For an intent that was not
            // started that way, the call does nothing and returns false.
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }
    }
}
