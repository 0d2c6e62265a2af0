package com.braverex.sms;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Binding always yields null, so clients can never get an interface from this service.
 */
public class CheckSpamBtalkService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        // Throws if the binding intent has no action, since getAction() would return null.
        String name = intent.getAction();
        name.equals("bms.main.intent.action.bindCheckService");
        return null;
    }


}
