/*
 * Background worker started with a wake lock by GcmBroadcastReceiver. It drops intents that are
 * null, have null or empty extras, or have no action. For any action other than REGISTER_GCM_ID it
 * reads the message type and passes the message text to WebAntiTheft.handleWebMessage when the
 * type is "gcm". It then calls completeWakefulIntent.
 */
package com.braverex.mobile.bms.batman.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.mobile.bms.batman.common.logging.LoggerFactory;

import unnamed.GcmClient;

/**
 * Messages from the GCM servers are broadcast to {@link GcmBroadcastReceiver} from GCM library.
 * Also {@code GcmBroadcastReceiver} will start this {@code IntentService}.
 */
public class GcmIntentService extends IntentService {
    public static final String TAG = "GcmIntentService";
    private static final Logger LOGGER = LoggerFactory.getLogger(TAG);

    public GcmIntentService() {
        super("GcmIntentService");
        // With redelivery on, an intent whose processing is cut short by the process being killed
        // is delivered again when the service restarts.
        this.setIntentRedelivery(true);
    }

    @Override
    public void onHandleIntent(Intent mainIntent) {
        // The getExtras() method of the Intent class to get any data included in the message.

        String messageType;

        if (mainIntent == null) {
            LOGGER.info("Intent is null.");
            return;
        }

        Bundle extras = mainIntent.getExtras();

        if (extras == null) {
            LOGGER.info("Extras is null.");
            return;
        }

        if (extras.isEmpty()) {
            LOGGER.info("Extras is empty.");
            return;
        }

        String actualAction = mainIntent.getAction();

        if (actualAction == null) {
            LOGGER.info("Action is null.");
            return;
        }

        LOGGER.info("Action: " + actualAction);

        switch (actualAction) {
            // Registration intents are returned from here without further work;
            // RegisterGcmIdService is the one that acts on this action.
            case "com.braverex.mobile.bms.batman.action.REGISTER_GCM_ID":
                return;
            default:
                GcmClient gcm = GcmClient.from(this);
                messageType = gcm.getMessageType(mainIntent);
                String message = extras.getString(GcmCommon.EXTRA_PARAM_MESSAGE);
                LOGGER.info("Message received from BMS server: " + message);
                if (message != null) {
                    //noinspection SwitchStatementWithoutDefaultBranch
                    switch (messageType) {
                        case "gcm":
                            WebAntiTheft.handleWebMessage(this, message);
                            break;
                    }
                }

                // This is the only place that releases the wake lock, and it is reached only in
                // the default branch.
                WakefulBroadcastReceiver.completeWakefulIntent(mainIntent);
        }
    }
}
