/*
 * On a locale-change broadcast, passes the application context to AppUtils2.updatePhoneLanguage,
 * which applies the change.
 */
package com.braverex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppUtils2;

/**
 * Receiver nhận sự kiện thay đổi ngôn ngữ
 */
public class LocaleChangeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        AppUtils2.updatePhoneLanguage(context.getApplicationContext());
    }
}
