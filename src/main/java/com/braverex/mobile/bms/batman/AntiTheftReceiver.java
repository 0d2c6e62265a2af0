/*
 * Dispatches app broadcasts to the anti-theft, lock screen and GCM registration services.
 * onReceive stores the context in mContext, relocks the screen when the saved "Unlocked" flag is
 * false, and then switches on the action. The private helpers read mContext, so they only work
 * after onReceive has set it. Screen-on and connectivity actions start AntiTheftService only when
 * it is not already running and at least WAIT_TIME has passed since the last recorded check, and
 * both actions share that timestamp in the preferences store.
 */
package com.braverex.mobile.bms.batman;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.braverex.mobile.bms.batman.common.AntiTheftCommon;
import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;
import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.mobile.bms.batman.common.logging.LoggerFactory;
import com.braverex.mobile.bms.batman.gcm.GcmCommon;
import com.braverex.mobile.bms.batman.gcm.RegisterGcmIdService;
import com.braverex.mobile.bms.batman.operating.LockScreenService;

import java.util.Date;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.PreferenceStore2;

public class AntiTheftReceiver extends BroadcastReceiver {

	public static final String TAG = "AntiTheftReceiver";
	private static final Logger LOGGER = LoggerFactory.getLogger(TAG);
	/**
	 * Two hours in milliseconds: 2 * 60 * 60 * 1000 = 7,200,000.
	 */
	private static final long WAIT_TIME = 2 * 60 * 60 * 1000L;
	private Context mContext;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}

		mContext = context;
		String action = intent.getAction();
		Intent intentService = new Intent(context, AntiTheftService.class);

		// Runs before the extras check, so SIM data is initialised on first launch even when the
		// intent carries no extras.
		if ("com.braverex.mobile.bms.batman.action.FIRST_LAUNCH".equals(action)) {
			LOGGER.info("Check UpdateSimData for 1st launch!");
			AntiTheftCommon.initSimData(context, TAG);
		}

		Bundle extras = intent.getExtras();
		if (extras == null) {
			LOGGER.warn("Extras is null.");
			return;
		}
		// Runs for every intent that has extras, before the action is examined.
		checkAndLock();
		LOGGER.debug("Action: " + action);
		switch (action) {
			case "com.braverex.mobile.bms.batman.action.INTERNET_CONNECTED" :
				intentService.putExtras(extras);
				if (!GcmCommon.isRegistered(context)) {
					Intent intentRegisterGcmId = new Intent(context,
							RegisterGcmIdService.class);
					intentRegisterGcmId
							.setAction("com.braverex.mobile.bms.batman.action.REGISTER_GCM_ID");
					context.startService(intentRegisterGcmId);
				}

				if (isAntiTheftRunning()) {
					LOGGER.info("AntiTheftService is running. "
							+ "Ignore com.braverex.mobile.bms.batman.action.INTERNET_CONNECTED");
					break;
				}

				// Uses the SCREEN_ON timestamp key, so a screen-on check and a connectivity check
				// share one two-hour window.
				if (!isIimeForAntiTheft(
						"com.braverex.mobile.bms.batman.action.SCREEN_ON")) {
					LOGGER.info("It's not time to run AntiTheftService.");
					break;
				}
				intentService.setAction(
						"com.braverex.mobile.bms.batman.action.PERFORM_FINAL_ANTI_THEFT_TASKS");
				// There is no break here: after starting the service, control falls into the next
				// case and also starts RegisterGcmIdService, which the earlier breaks in this case
				// skip.
				context.startService(intentService);
				// falls through
			case "com.braverex.mobile.bms.batman.action.REGISTER_GCM_ID" :
				intentService = new Intent(context, RegisterGcmIdService.class);
				intentService
						.setAction("com.braverex.mobile.bms.batman.action.REGISTER_GCM_ID");
				context.startService(intentService);
				break;
			// Accepted, but nothing is done for it here.
			case "com.braverex.mobile.bms.batman.action.SMS_ANTI_THEFT" :
				break;
			case "com.braverex.mobile.bms.batman.action.SCREEN_ON" :
				if (isAntiTheftRunning()) {
					LOGGER.debug("AntiTheftService is running. "
							+ "Ignore com.braverex.mobile.bms.batman.action.SCREEN_ON");
					break;
				}

				if (!isIimeForAntiTheft(
						"com.braverex.mobile.bms.batman.action.SCREEN_ON")) {
					LOGGER.debug("It's not time to run AntiTheftService.");
					break;
				}
				intentService.setAction("com.braverex.mobile.bms.batman.action.SCREEN_ON");
				intentService.putExtras(extras);
				context.startService(intentService);
				break;
			case "com.braverex.mobile.bms.batman.action.FIRST_LAUNCH" :
				AntiTheftCommon.initSimData(context, TAG);
				break;
			case "com.braverex.backup.action.BACKUP_COMPLETE" :
				intentService.setAction("com.braverex.backup.action.BACKUP_COMPLETE");
				intentService.putExtras(extras);
				context.startService(intentService);
				break;
			default :
				LOGGER.warn("Unhandled action: " + action);
		}
	}

	/**
	 * Scans the running services for AntiTheftService by class name; a missing ActivityManager or
	 * service list counts as not running.
	 */
	private boolean isAntiTheftRunning() {
		ActivityManager manager = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		if (manager == null) {
			return false;
		}

		List<RunningServiceInfo> services = manager
				.getRunningServices(Integer.MAX_VALUE);
		if (services == null) {
			return false;
		}

		for (RunningServiceInfo service : services) {
			if (service.service.getClassName()
					.equals(AntiTheftService.class.getName())) {
				return true;
			}
		}

		return false;
	}

	private void checkAndLock() {
		// Kiem tra trang thai khoa man hinh
		if (AppPreferences.getInstance(mContext).getBoolean("Unlocked", true)) {
			return;
		}
		Bundle bundle = new Bundle();
		Intent intentLockscScreenService = new Intent(mContext,
				LockScreenService.class);
		intentLockscScreenService
				.setAction("com.braverex.mobile.bms.batman.action.RELOCK_SCREEN");
		intentLockscScreenService.putExtras(bundle);
		mContext.startService(intentLockscScreenService);
	}

	/**
	 * Reads the previous timestamp for the key, then stores the current time before deciding, so
	 * the window is counted from the last check rather than the last service start.
	 */
	private boolean isIimeForAntiTheft(String action) {
		PreferenceStore2 pref = AntiTheftPreferencesManager
				.getInstance(mContext);
		long lastScanTime = pref.getLong(action, -1);
		Date now = new Date();
		long nowAsLong = now.getTime();
		pref.putLong(action, nowAsLong);

		// With a previous check at 10:00 and now 11:30, the gap is 5,400,000 ms, below 7,200,000,
		// so this returns false; a missing value (-1) returns true.
		if (lastScanTime == -1 || (nowAsLong - lastScanTime) >= WAIT_TIME) {
			return true;
		}

		return false;
	}
}
