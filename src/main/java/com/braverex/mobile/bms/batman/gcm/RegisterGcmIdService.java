/*
 * Handles only the REGISTER_GCM_ID action and logs any other. When GcmCommon.isRegistered is
 * already true it stops. Otherwise it calls GcmCommon.register and logs the returned server reply,
 * which is empty when the user is not logged in or the upload failed.
 */
package com.braverex.mobile.bms.batman.gcm;

import android.app.IntentService;
import android.content.Intent;

import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.mobile.bms.batman.common.logging.LoggerFactory;

public class RegisterGcmIdService extends IntentService {
    public static final String TAG = "RegisterGcmIdService";
    private static final Logger LOGGER = LoggerFactory.getLogger(TAG);

    public RegisterGcmIdService() {
        super("RegisterGcmIdService");
        setIntentRedelivery(true);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) {
            LOGGER.info("Intent is null.");
            return;
        }
        String action = intent.getAction();

        if (!"com.braverex.mobile.bms.batman.action.REGISTER_GCM_ID".equals(action)) {
            LOGGER.warn("Unknown action: " + action);
            return;
        }
        if (GcmCommon.isRegistered(this)) {
            LOGGER.info("Registered.");
            return;
        }
        String msg = GcmCommon.register(this);
        LOGGER.info("Message: " + msg);
    }
}
