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
        // The binding intent may have no action, in which case getAction() returns null.
        String name = intent.getAction();
        "bms.main.intent.action.bindCheckService".equals(name);
        return null;
    }


}
