/*
 * Accepts broadcasts and does nothing with them, since onReceive has an empty body.
 */
package com.braverex.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DefaultMmsReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
