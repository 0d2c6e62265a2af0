/*
 * When its broadcast arrives, shows the license-purchase notification with the invitation text
 * saved under "contentOfInvitation". If none is stored, it falls back to the default string
 * resource.
 */
package com.braverex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.braverex.core.AutoProtect;

import unnamed.AppPreferences;
import unnamed.StringIds2;

/**
 * Receiver xử lý hiển thị thông báo mua bản quyền BMS
 */
public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        AutoProtect.showBuyNotification(context,
                AppPreferences.getInstance(context).getString("contentOfInvitation", context.getString(StringIds2.invite_content_default)));
    }
}
