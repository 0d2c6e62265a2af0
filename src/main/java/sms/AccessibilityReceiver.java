/*
 * Reacts to a broadcast only when the stored new-SMS flag is set, then hands the work to an
 * SmsNotifier on a fresh thread so onReceive returns at once.
 */
package sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.FilterSettings;
import unnamed.SmsNotifier;

public class AccessibilityReceiver extends BroadcastReceiver {
    public static final int sequence = 0;
    @Override
    public final void onReceive(Context context, Intent intent) {
        FilterSettings setting = FilterSettings.getInstance(context);
        // The flag defaults to false, so an absent key leads to the early return below.
        boolean isNewSMS = setting.getBoolean("KEY_IS_HAVE_NEW_SMS", false);
        if (isNewSMS == false) {
            return;
        }

        Thread notifierThread = new Thread(new SmsNotifier(
                26, this, context));
        notifierThread.start();
    }
}
