package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;

/**
 * Background step started by a receiver. Kind 26, from sms.AccessibilityReceiver: a message
 * handled while another app is the default SMS app is waiting ("KEY_IS_HAVE_NEW_SMS"); the flag
 * is cleared and a notification offers to open the default SMS app.
 */
public final class SmsNotifier implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public SmsNotifier(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Context context = (Context) argument;
        FilterSettings settings = FilterSettings.getInstance(context);
        if (!settings.getBoolean("KEY_IS_HAVE_NEW_SMS", false)) {
            return;
        }
        settings.putBoolean("KEY_IS_HAVE_NEW_SMS", false);

        Intent intent = null;
        String smsPackage = Telephony.Sms.getDefaultSmsPackage(context);
        if (smsPackage != null) {
            intent = context.getPackageManager().getLaunchIntentForPackage(smsPackage);
        }
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils2.ensureNotificationChannel(context);
        NotificationBuilder builder = new NotificationBuilder(context, AppUtils2.CHANNEL_ID);
        builder.setContentTitle(context.getString(StringIds2.title));
        builder.setContentText(context.getString(BackupStrings.sms));
        builder.notification.icon = DrawableIds.ic_notify_small;
        builder.contentIntent = AppUtils2.getActivityPendingIntent(0, context, intent);
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(1415, builder.build());
        }
    }
}
