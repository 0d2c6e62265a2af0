/*
 * Handles system broadcasts. Every broadcast first re-locks the screen through LockScreenService
 * when the "Unlocked" flag in AppPreferences is false, and only then are the action and extras
 * checked. With non-empty extras, boot completion logs any change between the stored and running
 * OS release, and first launch calls AntiTheftCommon.initSimData. A package replacement logs the
 * stored and current version codes and starts AntiTheftService with PERFORM_OTHER_TASKS, passing
 * the extras plus this receiver's tag.
 */
package com.braverex.mobile.bms.batman.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.braverex.mobile.bms.batman.AntiTheftService;
import com.braverex.mobile.bms.batman.common.AntiTheftCommon;
import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.mobile.bms.batman.common.logging.LoggerFactory;
import com.braverex.mobile.bms.batman.operating.LockScreenService;

import unnamed.AppPreferences;

public class UpdateReceiver extends BroadcastReceiver {
    private static final String TAG = "UpdateReceiver";
    private static final Logger LOGGER = LoggerFactory.getLogger(TAG);
    /**
     * Set at the start of onReceive, before checkAndLock uses it, so that order must stay.
     */
    private Context mContext;

    private void checkAndLock() {

        // The default is true, so a missing flag never triggers a re-lock.
        boolean isUnlocked = AppPreferences.getInstance(mContext).getBoolean("Unlocked", true);

        if (isUnlocked) {

            return;
        }


        /*
         * Re-lock the screen
         */
        Bundle bundle = new Bundle();
        Intent startServiceIntent = new Intent(mContext, LockScreenService.class);
        startServiceIntent.setAction("com.braverex.mobile.bms.batman.action.RELOCK_SCREEN");
        startServiceIntent.putExtras(bundle);
        mContext.startService(startServiceIntent);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Context appContext = context.getApplicationContext();
        mContext = context;
        // Runs before the action and extras filters, so even a broadcast that stops there can
        // re-lock the screen.
        checkAndLock();
        String action = intent.getAction();
        if (action == null || "".equalsIgnoreCase(action)) {
            return;
        }

        Bundle extras = intent.getExtras();

        // Broadcasts that carry no extras stop here, so each case below runs only when the intent
        // includes some.
        if (extras == null || extras.isEmpty()) {
            return;
        }

        LOGGER.info("Extras: " + extras);
        LOGGER.info("Action: " + action);

        switch (action) {
            case Intent.ACTION_BOOT_COMPLETED:
                /*
                 * DON'T put all or most of code in the case Intent.ACTION_BOOT_COMPLETED block
                 * because the app needs runs for a short time only!
                 */

                // Compare registered OS version and running OS version
                String registeredOsVersion = GcmCommon.getSavedOsVersion(appContext);
                String runningOsVersion = Build.VERSION.RELEASE;
                // The check only logs; nothing is re-registered or stored when the release
                // differs.
                if (!runningOsVersion.equalsIgnoreCase(registeredOsVersion)) {
                    LOGGER.info("OS version has been changed from " + registeredOsVersion + " to " +
                                        runningOsVersion);
                }
                break;
            case Intent.ACTION_PACKAGE_FIRST_LAUNCH:
                LOGGER.info("BMS first launch");
                AntiTheftCommon.initSimData(mContext, TAG);
                break;

            case Intent.ACTION_PACKAGE_REPLACED:

                String registeredBmsVersion = String.valueOf(GcmCommon.getSavedBmsVersion(appContext));
                // Despite its name, this variable now holds the running app version code, compared
                // in the log with the saved one, which is -1 when none was stored.
                runningOsVersion = String.valueOf(GcmCommon.getBmsVersion(appContext));
                LOGGER.info("BMS version has been changed from " + registeredBmsVersion +
                                    " to " + runningOsVersion);

                Bundle bundleParams = extras;

                // The requester tag lets AntiTheftService know that this receiver started the
                // task.
                bundleParams.putString("com.braverex.mobile.bms.batman.extra.PARAM_REQUEST_COMP_NAME", TAG);
                Intent startServiceIntent = new Intent(mContext, AntiTheftService.class);
                startServiceIntent.setAction("com.braverex.mobile.bms.batman.action.PERFORM_OTHER_TASKS");
                startServiceIntent.putExtras(bundleParams);
                mContext.startService(startServiceIntent);

                break;

            default:
                break;
        }
    }
}
