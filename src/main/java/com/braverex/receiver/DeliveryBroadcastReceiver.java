/*
 * Receives the delivery report for a sent SMS and switches on the result code, but both the
 * delivered and not-delivered branches take no action.
 */
package com.braverex.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver xử lý sự kiện gửi tin
 */
public class DeliveryBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (getResultCode()) {
            case Activity.RESULT_OK:
                //sms delivered successfully
                break;
            case Activity.RESULT_CANCELED:
                //sms not delivered
                break;
        }
    }
}
