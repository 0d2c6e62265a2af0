package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.provider.CallLog;
import android.telephony.PhoneNumberUtils;

import com.braverex.ui.activity.BMSActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * State and actions shared by the anti-spam, safe-box and account screens: the counters of
 * blocked messages and their notifications, the account checks sent to the server, moving a
 * number's calls into and out of the private call log, and byte encryption with a caller's key.
 */
public final class AppState {
    private AppState() {
    }

    /** Messages blocked since the blocked-message notification was last opened. */
    public static int blockedCounter;
    /** Blocked messages still waiting to be shown. */
    public static int pendingCounter;
    /** The code and flag the diary screens reset when they post their notification. */
    public static int savedCode;
    public static int savedFlag;
    /** The app writes to the system message store itself; the message watcher ignores the change. */
    public static boolean background;

    public static final int NOTIFY_BLOCKED = 1412;

    // ---------------------------------------------------------------- account checks

    /**
     * Whether the account of this number exists (AccountCheckTask mode 0) on a background thread;
     * the handler gets "3" (it exists), "-2" (it does not), "6" (registered with another number),
     * "10" (its licence end), "wrong_cooperate", or "-1" when the server does not answer.
     */
    public static void checkExistUser(Context context, Handler handler) {
        runAccountCheck(context, handler, 0);
    }

    /** The same check where the account's location is 3. */
    public static void recheckExistUser(Context context, Handler handler) {
        runAccountCheck(context, handler, 0);
    }

    /** Whether the account behind this install is still usable (AccountCheckTask mode 1). */
    public static void checkAppState(Context context, Handler handler) {
        runAccountCheck(context, handler, 1);
    }

    private static void runAccountCheck(Context context, Handler handler, int mode) {
        Context appContext = context.getApplicationContext();
        new Thread(new AccountCheckTask(AppPreferences.getInstance(appContext), appContext, handler, mode)).start();
    }

    /** Opens the main screen, which asks for the login again. */
    public static void openLoginScreen(Context context) {
        Intent intent = new Intent(context, BMSActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("ACTION_RESET_LOGIN_FROM_NOTIFY", true);
        context.startActivity(intent);
    }

    // ---------------------------------------------------------------- private call log

    /**
     * Moves the calls of a number from the phone's call log into the private call log. Returns
     * how many calls were moved.
     */
    public static int importCallLog(Context context, String number) {
        if (context == null || number == null) {
            return 0;
        }
        CallLogStore.getInstance(context);
        int moved = 0;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                    new String[]{CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.DATE,
                            CallLog.Calls.DURATION, CallLog.Calls.TYPE, CallLog.Calls.NEW},
                    null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                String callNumber = cursor.getString(1);
                if (callNumber == null || !PhoneNumberUtils.compare(callNumber, number)) {
                    continue;
                }
                CallLogStore.insert(callNumber, cursor.getLong(2), cursor.getLong(3), cursor.getInt(4), cursor.getInt(5));
                context.getContentResolver().delete(CallLog.Calls.CONTENT_URI, CallLog.Calls._ID + " = ?",
                        new String[]{String.valueOf(cursor.getLong(0))});
                moved++;
            }
        } catch (SecurityException e) {
            AppUtils.writeDebugLog("importCallLog: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return moved;
    }

    /** Moves the private calls of a number back into the phone's call log. */
    public static int restoreCallLog(Context context, String number) {
        CallLogStore.getInstance(context);
        CallLogStore.openDatabase();
        int restored = 0;
        Cursor cursor = CallLogStore.database.query(CallLogStore.TABLE, CallLogStore.COLUMNS,
                CallLogStore.COLUMNS[1] + " = ?", new String[]{number}, null, null, null);
        try {
            while (cursor.moveToNext()) {
                ContentValues values = new ContentValues();
                values.put(CallLog.Calls.NUMBER, cursor.getString(1));
                values.put(CallLog.Calls.DATE, cursor.getLong(2));
                values.put(CallLog.Calls.DURATION, cursor.getLong(3));
                values.put(CallLog.Calls.TYPE, cursor.getInt(4));
                values.put(CallLog.Calls.NEW, cursor.getInt(5));
                try {
                    context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
                    restored++;
                } catch (SecurityException e) {
                    AppUtils.writeDebugLog("restoreCallLog: " + e.getMessage());
                    return restored;
                }
            }
        } finally {
            cursor.close();
        }
        CallLogStore.delete(number);
        return restored;
    }

    // ---------------------------------------------------------------- messages and notifications

    /** A message from this number was just handled: the private lists are told. */
    public static void onSmsReceived(Context context, String number) {
        Intent intent = new Intent("update_listview");
        intent.putExtra("number", number);
        LocalBroadcastHelper.getInstance(context).sendBroadcast(intent);
    }

    /** The notification of blocked messages: title and text, opening the main screen. */
    public static void showNotification(Context context, String title, String text) {
        postBlockedNotification(context, title, text, true);
    }

    /** Updates the text of the blocked-message notification without sound or light. */
    public static void updateSilentNotification(Context context, String text) {
        postBlockedNotification(context, context.getString(StringIds.aSmsBlocked), text, false);
    }

    /** A message was blocked by a time rule: the notification names the rule. */
    public static void showRuleNotification(Context context, int kind, RuleEntry rule) {
        String title = context.getString(StringIds.aSmsBlocked);
        postBlockedNotification(context, title, rule == null ? title : rule.name, true);
    }

    public static void postBlockedNotification(Context context, String title, String text, boolean alert) {
        AppUtils2.createNotificationChannel(context);
        Intent intent = new Intent(context, BMSActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        NotificationBuilder builder = new NotificationBuilder(context, AppUtils2.CHANNEL_ID);
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.notification.icon = DrawableIds.ic_notify_small;
        builder.contentIntent = AppUtils2.createPendingIntent(0, context, intent);
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, !alert);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(NOTIFY_BLOCKED, builder.build());
        }
    }

    // ---------------------------------------------------------------- small helpers

    public static String formatSize(long bytes) {
        return AppUtils.formatSize(bytes);
    }

    public static Bitmap toBitmap(Drawable drawable) {
        return AppUtils2.drawableToBitmap(drawable);
    }

    /** The object's identity as hex, for debug texts. */
    public static String hexAddress(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }

    /** The name of this process. */
    public static String currentProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        try (FileInputStream in = new FileInputStream("/proc/" + Process.myPid() + "/cmdline")) {
            byte[] buffer = new byte[256];
            int length = in.read(buffer);
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Drops the stack frames of the given class from the exception, so the trace starts at the
     * caller.
     */
    public static <T extends Throwable> T sanitizeStackTrace(String className, T throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int first = 0;
        while (first < trace.length && className.equals(trace[first].getClassName())) {
            first++;
        }
        StackTraceElement[] kept = new StackTraceElement[trace.length - first];
        System.arraycopy(trace, first, kept, 0, kept.length);
        throwable.setStackTrace(kept);
        return throwable;
    }

    // ---------------------------------------------------------------- byte encryption

    /** Encrypts bytes with the caller's key (see AppUtils.encryptStream). */
    public static byte[] encrypt(byte[] data, byte[] key) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        AppUtils.encryptStream(new ByteArrayInputStream(data), out, key);
        return out.toByteArray();
    }

    public static byte[] decrypt(byte[] data, byte[] key) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        AppUtils.decryptStream(new ByteArrayInputStream(data), out, key);
        return out.toByteArray();
    }
}
