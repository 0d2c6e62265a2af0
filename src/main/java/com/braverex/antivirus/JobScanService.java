package com.braverex.antivirus;

import android.app.backup.BackupManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import androidx.core.app.JobIntentService;

import java.io.IOException;

import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.FileScanner;
import unnamed.MalwareScanner;
import unnamed.ScanStrings;
import unnamed.ScanUtil;
import unnamed.TaskRunnable3;
import unnamed.VirusDiaryHelper;

/**
 * The scheduled scan as a job, for when ScheduleScanReceiver may not start ScanService in the
 * background (API 26 and later). It runs the same steps as ScanService's scheduled scan: the
 * installed apps, then the external storage while it is mounted, one diary session and the
 * result notification.
 */
public class JobScanService extends JobIntentService {
    public BackupManager backupManager = null;

    @Override
    public final void onHandleWork(Intent intent) {
        Context context = getApplicationContext();
        AppPreferences preferences = AppPreferences.getInstance(context);
        if (preferences.getBuildLog(Boolean.FALSE)) {
            AppUtils2.writeDebugLog("LOG::JobScanService::onHandleWork()");
        }

        // Same advance of the stored schedule time as ScanService: weekly (3) or daily (2).
        int scheduledDuration = preferences.getInt("SchedulerScan", 0);
        long delay = scheduledDuration == 3 ? 604800000L : scheduledDuration == 2 ? 86400000L : 0L;
        long lastScheduledScan = preferences.getLong("LastTimeScheduleVirusScan", 0);
        preferences.putLong("LastTimeScheduleVirusScan", lastScheduledScan + delay);

        try {
            ScanUtil.scannedCount = 0;
            ScanUtil.malwareCount = 0;
            ScanUtil.malwareList.clear();

            ScanUtil.scanAllPackages(context);
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                try {
                    FileScanner.scanSdCard(context);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (VirusDiaryHelper.getInstance(context) == null) {
                return;
            }
            VirusDiaryHelper.insertSession(lastScheduledScan, 1, ScanUtil.malwareList.size(),
                    ScanUtil.scannedCount, ScanUtil.malwareList);

            MalwareScanner.showScanNotification(this, getString(ScanStrings.scan_complete),
                    getString(ScanUtil.malwareCount == 0 ? ScanStrings.no_virus_in_your_phone : ScanStrings.found_virus),
                    ScanDiary.class, ScanService.buildReportIntent(context));

            new Thread(new TaskRunnable3(11, this, context)).start();
        } catch (RuntimeException e) {
            e.printStackTrace();
            AppUtils2.writeDebugLog(e.getMessage());
        }
    }
}
