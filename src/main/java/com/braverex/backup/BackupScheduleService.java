/*
 * Runs when the weekly backup alarm fires. If weekly_SMS_backup is on and the stored
 * nextTimeAutoBackupWeekly is set and already past, it moves that time one week forward. It then
 * re-arms a weekly repeating wake-up alarm that targets this same service and starts an automatic
 * backup when external storage is mounted.
 */
package com.braverex.backup;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Environment;

import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.BackupManager2;
import unnamed.BackupOptions;

/**
 * schedule backup
 */


public class BackupScheduleService extends IntentService {

    public BackupScheduleService() {
        super("BackupScheduleService");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        if (AppPreferences.getInstance(getApplicationContext())
                .getBuildBackupLog(Boolean.FALSE)) {
            AppUtils2.writeDebugLog("LOG::BackupScheduleService::onHandleIntent()");
        }

        boolean isBackupWeekly = BackupOptions.getInstance(getApplicationContext()).getBoolean("weekly_SMS_backup", false);
        if (isBackupWeekly) {
            long nextTimeAutoBackup = BackupOptions.getInstance(getApplicationContext()).getLong("nextTimeAutoBackupWeekly", 0);
            // A stored 0 means no schedule was set, and the service then does nothing beyond
            // logging.
            if (nextTimeAutoBackup != 0) {
                if (nextTimeAutoBackup < System.currentTimeMillis()) {//da qua thoi diem backup
                    // 604800000 ms is 7 days. Only one week is added per run, so a time stored ten
                    // days ago becomes three days ago and is still in the past.
                    long nextTime = nextTimeAutoBackup + 604800000L;
                    BackupOptions.getInstance(getApplicationContext()).putLong("nextTimeAutoBackupWeekly", nextTime);

                    Intent backupIntent = new Intent(getApplicationContext(), BackupScheduleService.class);
                    final PendingIntent pendingIntent = AppUtils2.getServicePendingIntent(getApplicationContext(), backupIntent);

                    AlarmManager manager = (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);
                    manager.setRepeating(AlarmManager.RTC_WAKEUP, nextTime, 604800000L, pendingIntent);

                    // The new time is saved and the alarm re-armed before this check, so an
                    // unmounted card skips the backup while the schedule still advances.
                    String sdcardState = Environment.getExternalStorageState();
                    if (Environment.MEDIA_MOUNTED.equals(sdcardState)) {
                        BackupManager2 backupManager = new BackupManager2(getApplicationContext());
                        backupManager.startAutoBackup(true);
                    }
                }
            }
        }
    }
}
