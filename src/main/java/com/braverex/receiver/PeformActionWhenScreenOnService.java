/*
 * Performs a batch of periodic checks on the IntentService worker thread, one after another within
 * a single call. It re-prompts at most daily for missing permissions, starts due scans and a due
 * weekly backup, and sends local screen-on and internet broadcasts. It then refreshes status,
 * syncs blocked notifications and refreshes ads data at most daily. Each step reads its own
 * timestamps or flags from preferences.
 */
package com.braverex.receiver;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.braverex.antivirus.ScanService;
import com.braverex.backup.BackupScheduleService;

import unnamed.BackgroundTask2;
import unnamed.AnimationBase;
import unnamed.AppPreferences;
import unnamed.ApiUrls;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.LocalBroadcastHelper;
import unnamed.BackupOptions;
import unnamed.NotificationBlockDb;
import unnamed.PreferenceStore2;

/**
 * Xử lý các sự kiện theo lịch (quét, backup, các trạng thái)
 */

public class PeformActionWhenScreenOnService extends IntentService {

    public PeformActionWhenScreenOnService() {
        super("PeformActionWhenScreenOnService");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        // The first run only records the time. After that, the permission notification appears at
        // most once per 24 hours, and the timestamp advances only while permissions are still
        // missing.
        long time_check_not_permission = AppPreferences.getInstance(context).getLong("TIME_CHECK_NOT_PERMISSION",0);
        if (time_check_not_permission == 0){
            AppPreferences.getInstance(context).putLong("TIME_CHECK_NOT_PERMISSION",System.currentTimeMillis());
        }else if(System.currentTimeMillis() - time_check_not_permission > 24*60*60*1000){
            //Khi lâu ngày mà người dùng không bật permission thì thực hiện kiểm tra lại
            if (!AnimationBase.hasAllPermissions(context)) {
                AnimationBase.showNotifyActivePermissionSpam(context);
                AppPreferences.getInstance(context).putLong("TIME_CHECK_NOT_PERMISSION",System.currentTimeMillis());
            }
        }
        PreferenceStore2 prefs = AppPreferences.getInstance(context);
        long currentTime = System.currentTimeMillis();
        // Defaulting to Long.MAX_VALUE means this scan never starts until a time has been stored.
        if (prefs.getLong("nextTimeScanForLisenceRecommend", Long.MAX_VALUE) <= currentTime) {
            //Thực hiện quét nền
            Intent scheduleIntent = new Intent(context, ScanService.class);
            scheduleIntent.putExtra("code_background_scan_type", 2);
            context.startService(scheduleIntent);
        }

        long nextTime = prefs.getLong("LastTimeScheduleVirusScan", 0);
        int type = prefs.getInt("SchedulerScan", 0);
        // Only scheduler types 2 and 3 qualify, and only once the current time is past
        // "LastTimeScheduleVirusScan". That key reads 0 when unset, so a qualifying type with no
        // stored time starts a scan at once.
        if (type != 0 && type != -1 && (type == 2 || type == 3) && currentTime > nextTime) {
            //Thực hiện quét nền theo lịch
            Intent intentScanInBackground = new Intent(context, ScanService.class);
            intentScanInBackground.putExtra("code_background_scan_type", 1);
            context.startService(intentScanInBackground);
        }

        BackupOptions backupOptions = BackupOptions.getInstance(context);
        if (backupOptions.getBoolean("weekly_SMS_backup", false)) {
            //Thực hiện Backup theo lịch
            long nextTimerWeekly = backupOptions.getLong("nextTimeAutoBackupWeekly", 0);
            // A stored time of 0 means no weekly backup is scheduled, so nothing runs even with
            // the option enabled.
            if (nextTimerWeekly != 0) {
                if (nextTimerWeekly < System.currentTimeMillis()) {
                    context.startService(new Intent(context, BackupScheduleService.class));
                }
            }
        }
        //Gửi broadcast về trạng thái bật màn hình
        Intent intentScreenOnBroadcast = new Intent("com.braverex.mobile.bms.batman.action.SCREEN_ON");
        Bundle extras = new Bundle();
        intentScreenOnBroadcast.putExtras(extras);
        // Delivered through LocalBroadcastHelper rather than Context.sendBroadcast; the attached
        // bundle is empty.
        LocalBroadcastHelper.getInstance(context).sendBroadcast(intentScreenOnBroadcast);
        if (AppUtils2.isNetworkConnected(context)) {
            //Gửi broadcast về trạng thái kết nối Internet
            Intent intentNetworkOnlineBroadcast = new Intent("com.braverex.mobile.bms.batman.action.INTERNET_CONNECTED");
            Bundle extras2 = new Bundle();
            intentNetworkOnlineBroadcast.putExtras(extras2);
            LocalBroadcastHelper.getInstance(context).sendBroadcast(intentNetworkOnlineBroadcast);
        }
        //Cập nhật trạng thái bảo vệ BMS
        AppUtils.refreshStatus(context);
        //Thực hiện đồng bộ các thông báo đã bị chặn
        Context context1 = getApplicationContext();
        NotificationBlockDb db = NotificationBlockDb.getInstance(context1);
        long blockNotificationCount = db.countBlockedNotifications();
        // The sync is skipped when no blocked notifications are counted.
        if (blockNotificationCount > 0) {
            AppUtils.syncNotifications(context1, NotificationBlockDb.getInstance(context1));
        }
        AppUtils.refreshAds(getApplicationContext());
        //Thực hiện update thông tin quảng cáo
        Context context2 = getApplicationContext();
        // The static adsUpdating flag is set before the thread starts, so a following run of this
        // service does not launch a second update. With no stored "time_update_ads_data", the
        // update starts on the first call.
        if (!ApiUrls.adsUpdating && System.currentTimeMillis() - AppPreferences.getInstance(context2).getLong("time_update_ads_data", 0) > 86400000L) {
            ApiUrls.adsUpdating = true;
            new Thread(new BackgroundTask2(context2, 3)).start();
        }
    }
}
