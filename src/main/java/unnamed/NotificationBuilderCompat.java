package unnamed;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Notification builders on the app's channel, and receiver registration that names whether the
 * receiver is exported, as Android 14 requires.
 */
public final class NotificationBuilderCompat {
    private NotificationBuilderCompat() {
    }

    /** A notification builder on the app's channel (from Android O on). */
    public static Notification.Builder newBuilder(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppUtils2.createNotificationChannel(context);
            return new Notification.Builder(context, AppUtils2.CHANNEL_ID);
        }
        return new Notification.Builder(context);
    }

    public static Notification.Builder create(Context context) {
        return newBuilder(context);
    }

    /** Registers a receiver for the app's own broadcasts: not exported to other apps. */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /** Registers a receiver of system broadcasts (home key, connectivity): exported. */
    public static void registerSystemReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public static void registerHomeKeyReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        registerSystemReceiver(context, receiver, filter);
    }

    public static void registerHomeKeyReceiver2(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        registerSystemReceiver(context, receiver, filter);
    }

    public static void registerConnectivityReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        registerSystemReceiver(context, receiver, filter);
    }
}
