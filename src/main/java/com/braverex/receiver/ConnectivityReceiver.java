/*
 * Reacts to connectivity broadcasts. When a network is up, stored timestamps decide whether a
 * daily flag is set and whether the network timer work runs. It then notifies the purchase
 * activity and may retry a failed weekly backup. In every case it ends by classifying Wi‑Fi versus
 * mobile into a small integer for BackgroundTask5. The static fields keep the last values read and
 * computed.
 */
package com.braverex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import androidx.core.app.JobIntentService;

import com.braverex.core.BkavApplication;
import com.braverex.core.NetworkTimerJob;
import com.braverex.core.NetworkTimerProcessor;
import com.braverex.license.BuyBMSActivity;

import unnamed.AppPreferences;
import unnamed.BackupManager2;
import unnamed.BackupOptions;
import unnamed.BackgroundTask5;

/**
 * Receiver xử lý sự kiện bật kết nối Internet
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    public static long lastOlderTime, timeSinceLastSync, lastDayCheckTime;
    @Override
    public final void onReceive(Context context, Intent intent) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService("connectivity");
        if (conMgr == null) {
            return;
        }
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        AppPreferences prefs = AppPreferences.getInstance(context);
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            lastOlderTime = prefs.getLong("OlderTime", 0L);
            timeSinceLastSync = System.currentTimeMillis() - lastOlderTime;
            lastDayCheckTime = prefs.getLong("OlderDayTime", 0L);
            // Once more than one day (86,400,000 ms) has passed since "OlderDayTime",
            // runDayInterval is set and the time is reset. A missing key reads as 0, so the first
            // connection always counts as a new day.
            if (System.currentTimeMillis() - lastDayCheckTime > 86400000L) {
                prefs.putBoolean("runDayInterval", true);
                prefs.setOlderDayTime(System.currentTimeMillis());
            } else {
                prefs.putBoolean("runDayInterval", false);
            }
            // There are two tiers on the time since "OlderTime". Over 12 hours clears
            // pushTasksShortTimer, and between 6 and 12 hours sets it. Both restart the clock and
            // start the timer service. For example, 8 hours elapsed takes the second branch with
            // the flag true, while under 6 hours starts nothing.
            if (timeSinceLastSync > 43200000L) {
                prefs.putBoolean("pushTasksShortTimer", false);
                prefs.putLong("OlderTime", System.currentTimeMillis());
                try {
                    // startService throws IllegalStateException when a background service may not
                    // be started; the same work is then enqueued as job 2 through
                    // JobIntentService.
                    context.startService(new Intent(context, NetworkTimerProcessor.class));
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    JobIntentService.enqueueWork(context, NetworkTimerJob.class, 2, new Intent(context, NetworkTimerJob.class));
                }
            } else if (timeSinceLastSync > 21600000L) {
                prefs.putBoolean("pushTasksShortTimer", true);
                prefs.putLong("OlderTime", System.currentTimeMillis());
                try {
                    context.startService(new Intent(context, NetworkTimerProcessor.class));
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    JobIntentService.enqueueWork(context, NetworkTimerJob.class, 2, new Intent(context, NetworkTimerJob.class));
                }
            }
        BuyBMSActivity.onNetworkConnected(context);

        // A retry needs a stored failed weekly backup, fewer than 4 recorded failures and mounted
        // external storage. The defaults of true and 0 mean nothing happens until a failure has
        // been saved.
        if (!BackupOptions.getInstance(context).getBoolean("weekly_backup_is_sucesss", true)
                && BackupOptions.getInstance(context).getInt("weekly_backup_count_fail", 0) < 4
                && "mounted".equals(Environment.getExternalStorageState())) {
            BackupOptions.getInstance(context).putBoolean("SaveFileInSDCARD", true);
            BackupOptions.getInstance(context).setEnabled(true);
            new BackupManager2(context).startBackup(false);
        }
        }
        try {
            NetworkInfo wifiInfoNetwork = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfoNetwork = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // The value stays 1 when both or neither of Wi‑Fi and mobile report connected. Only
            // mobile connected gives 3, and only Wi‑Fi connected gives 2.
            int networkType = 1;
            boolean isWifiConnected = wifiInfoNetwork.isConnected();
            boolean isMobileConnected = mobileInfoNetwork != null && mobileInfoNetwork.isConnected();
            if (!isWifiConnected && isMobileConnected) {
                networkType = 3;
            } else if (isWifiConnected && !isMobileConnected) {
                networkType = 2;
            }
            ((BkavApplication) context.getApplicationContext()).executor.execute(new BackgroundTask5(context, networkType));
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}
