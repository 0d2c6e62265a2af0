package com.braverex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver registered by the application at start for the screen actions (SCREEN_ON, SCREEN_OFF,
 * USER_PRESENT): when the screen comes on or the user unlocks, it runs the scheduled screen-on
 * work in PeformActionWhenScreenOnService; SCREEN_OFF starts nothing.
 */
public class ManualScreenOnReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            return;
        }
        context.startService(new Intent(context, PeformActionWhenScreenOnService.class));
    }
}
