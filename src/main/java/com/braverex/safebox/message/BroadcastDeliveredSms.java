/*
 * Turns the delivery report for a sent SMS into a status update through
 * BroadcastSendSms.setStatus, which writes it to the stored row and to the open conversation
 * entry.
 */
package com.braverex.safebox.message;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BroadcastDeliveredSms extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    // Status 2 marks a failure, 4 delivered.
    BroadcastSendSms.setStatus(context, intent, getResultCode() == Activity.RESULT_OK ? 4 : 2);
  }
}
