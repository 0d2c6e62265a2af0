/*
 * Handles a scheduled broadcast by starting ScanService with background scan type 1 while holding
 * a wake lock. If starting the service throws, it takes the received intent, points it at
 * JobScanService with the same extra, and enqueues it through JobIntentService under job id 11.
 */
package com.braverex.antivirus.receiver;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;
import androidx.legacy.content.WakefulBroadcastReceiver;

import com.braverex.antivirus.JobScanService;
import com.braverex.antivirus.ScanService;

import unnamed.AppPreferences;
import unnamed.AppUtils2;

public class ScheduleScanReceiver extends WakefulBroadcastReceiver {

	public final static int defaultScanType;

	static {
		defaultScanType = 0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void onReceive(Context context, Intent intent) {

		boolean isBuildLog = AppPreferences.getInstance(context).getBuildLog(false);

		if (isBuildLog) {
			AppUtils2.writeDebugLog("LOG::ScheduleScanReceiver::onReceive()");
		}

		Intent serviceIntent = new Intent(context, ScanService.class);
		serviceIntent.putExtra("code_background_scan_type", 1);

		try {
			// The wake lock taken here stays held until the service completes the wakeful intent.
			WakefulBroadcastReceiver.startWakefulService(context, serviceIntent);
		} catch (Exception e) {
			e.printStackTrace();

			try {
				ComponentName comp = new ComponentName(context.getPackageName(),
                        JobScanService.class.getName());
				// The fallback reuses the incoming broadcast intent rather than serviceIntent, so
				// the extra is added to it again.
				intent.putExtra("code_background_scan_type", 1);
				intent = intent.setComponent(comp);
				JobIntentService.enqueueWork(context, JobScanService.class,
                        11, intent);
			} catch (Exception s) {
				s.printStackTrace();
			}
		}

	}

}
