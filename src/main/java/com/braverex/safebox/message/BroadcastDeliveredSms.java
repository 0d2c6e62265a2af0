package com.braverex.safebox.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BroadcastDeliveredSms extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    throw null;
  }
}
