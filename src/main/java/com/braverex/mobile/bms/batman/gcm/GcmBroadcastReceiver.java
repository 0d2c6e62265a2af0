package com.braverex.mobile.bms.batman.gcm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.mobile.bms.batman.common.logging.LoggerFactory;

/**
 * Receives GCM messages sent by the server to all subscribed clients.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
    /**
     * Turns incoming push intents into GcmIntentService work while holding a wake lock.
     */
    private static final String TAG = "GcmBroadcastReceiver";
    private static final Logger LOGGER = LoggerFactory.getLogger(TAG);

    @Override
    @SuppressWarnings("unused")
    public void onReceive(Context context, Intent intent) {
        Context appContext = context.getApplicationContext();

        // An intent without extras carries neither a token nor a message, so nothing is done.
        Bundle extras = intent.getExtras();

        if (extras == null) {
            return;
        }

        String registrationId = extras.getString(GcmCommon.EXTRA_PARAM_REG_ID);
        String message = extras.getString(GcmCommon.EXTRA_PARAM_MESSAGE);

        // A non-empty token in the extras is stored, and sent to the server on a thread of its own,
        // before the message is looked at, so a token-only intent still updates it.
        if (registrationId != null && !"".equalsIgnoreCase(registrationId)) {
            // update registration id
            LOGGER.debug("Updating GCM ID in receiver");
            GcmCommon.storeRegistrationId(appContext, registrationId);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    GcmCommon.sendRegistrationIdToBackend(appContext, registrationId);
                }
            }).start();
        }
        // Only intents that carry a message start the service; the wake lock is taken only on that
        // path.
        if (message == null) {
            LOGGER.debug("Message is null");
            return;
        }
        LOGGER.debug("Start GCMIntentService");
        // Sends the same intent, extras and action included, to GcmIntentService.
        ComponentName comp = new ComponentName(context.getPackageName(),
                                               GcmIntentService.class.getName());
        intent.setComponent(comp);
        startWakefulService(context, intent);
        setResultCode(Activity.RESULT_OK);
    }
}
