/*
 * Logs when the build-log flag is on, then hands the work to ScanService, with the scan type
 * passed as an intent extra.
 */
package com.braverex.antivirus;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import unnamed.AppPreferences;
import unnamed.AppUtils2;

/**
 * Starts a type-2 scan and keeps a wake lock held until ScanService has handled it.
 */
public class ScanRecommendLisenceReceiver extends WakefulBroadcastReceiver {
    /**
     * ScanService reads this value in its finally block when it handles a type-2 scan.
     */
    public static final int SCAN_COMPLETE = 0;

    @Override
    public final void onReceive(Context context, Intent at) {
        if (AppPreferences.getInstance(context).getBuildLog(Boolean.FALSE)) {
            AppUtils2.writeDebugLog("LOG::ScanRecommendLisenceReceiver::onReceive()");
        }
        Intent intent = new Intent(context, ScanService.class);
        intent.putExtra("code_background_scan_type", 2);
        // startWakefulService takes a wake lock along with the service start; ScanService releases
        // it by passing this same intent to completeWakefulIntent.
        WakefulBroadcastReceiver.startWakefulService(context, intent);
    }
}
