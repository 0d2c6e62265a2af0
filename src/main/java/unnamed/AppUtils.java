package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.service.notification.StatusBarNotification;
import android.telephony.PhoneNumberUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.braverex.core.AutoProtect;
import com.braverex.core.BkavApplication;
import com.braverex.core.CustomTaskService;
import com.braverex.receiver.PeformActionWhenScreenOnService;
import com.braverex.antivirus.ScanService;
import com.braverex.safebox.applock.AppLockService;
import com.braverex.safebox.applock.notification.BlockNotificationActivity;
import com.braverex.ui.activity.HelpActivity;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's general helpers: logs, dialogs and toasts, network state and server requests,
 * formatting, files, the private-content keys and file encryption, storage volumes, and the
 * cached values that the spam filter and the licence screens share.
 */
public class AppUtils {
    public static final String TAG = "BMS";
    /** Default address of the app's servers: a stand-in on this machine. */
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8765";
    /** The password reset request's address, hidden until first use (TaskThread, mode 1). */
    public static String serverUrl;

    public static int callCount;
    /** Code of the screen that led to a purchase, kept with the order type (1 buy, 2 renewal...). */
    public static int errorCount;
    public static String statusText = "";
    public static String pendingPhone = "";
    public static Dialog lockScreenDialog;
    /** The shared empty state that a finished job node is swapped for. */
    public static final EmptyJobState cryptoOptions = new EmptyJobState(false);

    // Values of the spam filter that stay hidden until first use (see decode).
    public static String cachedList;
    public static String separator;
    public static String phoneKeyword;
    public static String firstLinkToken;
    public static String secondLinkToken;
    public static String thirdLinkToken;
    public static String fourthLinkToken;
    public static String fifthLinkToken;
    public static String sixthLinkToken;
    public static String numberSpamPattern;
    public static String firstSpamToken;
    public static String secondSpamToken;
    public static String thirdSpamToken;
    public static String fourthSpamToken;
    public static String firstSpamPattern;
    public static String secondSpamPattern;
    public static String thirdSpamPattern;
    public static String firstLongSpamPattern;
    public static String secondLongSpamPattern;
    public static String thirdLongSpamPattern;
    public static String firstTagFreePattern;
    public static String secondTagFreePattern;

    /** Files that decryptFile wrote to the cache, removed again by deleteTempFiles. */
    public static final ArrayList<File> tempFiles = new ArrayList<>();

    // ---------------------------------------------------------------- hidden strings

    /**
     * The code keeps some of its strings (server addresses, filter words) in a hidden form. They
     * are not decoded here: the value is handed back as it is. A hidden server address is used
     * only as the name of the endpoint on the configured server (see serverUrl).
     */
    public static String decode(String hidden) {
        return hidden;
    }

    public static void hideKeyboard(Context context, EditText input) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && input != null) {
            manager.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    /** A short side-to-side shake, for a wrong password. */
    public static Animation createShakeAnimation() {
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(5));
        return shake;
    }

    // ---------------------------------------------------------------- logs

    public static void writeDebugLog(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    /**
     * Adds a line for a login to the app's log file. The value (a password hash or login token)
     * goes in only as its MD5, never as it is.
     */
    public static void writeEncryptedLog(Context context, String value) {
        appendToFile(new File(context.getFilesDir(), "bms_log.txt"),
                formatDate(System.currentTimeMillis(), "dd/MM/yyyy HH:mm:ss") + " login "
                        + md5Hex(String.valueOf(value).getBytes()));
    }

    /** Appends one line to a text file; a failure is only logged. */
    public static void appendToFile(File file, String line) {
        try (PrintWriter writer = new PrintWriter(new FileWriter(file, true))) {
            writer.println(line);
        } catch (IOException e) {
            Log.w(TAG, "log write failed: " + e.getMessage());
        }
    }

    // ---------------------------------------------------------------- checks

    public static void checkNotNull(Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static String checkNotEmpty(String value) {
        if (value == null || value.length() == 0) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    // ---------------------------------------------------------------- dialogs and toasts

    public static void showToast(int duration, Context context, String text) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showNoNetworkToast(Context context) {
        showToast(Toast.LENGTH_SHORT, context, context.getString(StringIds.no_network_connection));
    }

    /** A message with an OK button. */
    public static void showCustomDialog(Context context, String message) {
        new InfoDialog(context, message).show();
    }

    /** A message with OK and cancel; the callback hears which one was pressed. */
    public static void showConfirmDialog(Context context, String message, DialogCallback callback) {
        InfoDialog dialog = new InfoDialog(context, message, 2);
        dialog.callback = callback;
        dialog.show();
    }

    /** A titled message with OK and close; OK runs the listener's action. */
    public static void showDialogWithListener(Context context, String title, String message, ActionCallback listener) {
        InfoDialog dialog = new InfoDialog(context, title, message);
        dialog.clickListener = listener;
        dialog.show();
    }

    /** A titled message with OK and cancel buttons under the given labels. */
    public static void showFullDialog(Context context, String title, String message, String okText,
                                      String cancelText, DialogCallback callback) {
        InfoDialog dialog = new InfoDialog(context, title, message, (Object) null);
        dialog.okCancelOkText = okText;
        dialog.cancelText = cancelText;
        dialog.callback = callback;
        dialog.show();
    }

    /** Makes the screen's home-page button open the maker's home page. */
    public static void setHomepageClick(final Activity activity) {
        View button = activity.findViewById(ViewIds2.homepage);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://mobile.vendor.example")));
                    } catch (RuntimeException e) {
                        writeDebugLog(e.getMessage());
                    }
                }
            });
        }
    }

    /** Opens the help screen that explains how an account is verified. */
    public static void openVerifyAccountHelp(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        intent.putExtra("bms.main.help_title", context.getString(StringIds.help));
        intent.putExtra("bms.main.help_content", context.getString(StringIds.not_network_for_verify));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Scrolls the main screen so that the given section is at the top, a moment after the call,
     * once a screen opened from it has taken over.
     */
    public static void scheduleScrollUpdate(Context context, final ScrollView scrollView, final View section) {
        if (scrollView == null || section == null) {
            return;
        }
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, section.getTop());
            }
        }, 500L);
    }

    // ---------------------------------------------------------------- network and servers

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The address of the app's servers: the "server_address" setting, else the system property
     * bms.server, else a stand-in on this machine.
     */
    public static String serverAddress(Context context) {
        String fallback = System.getProperty("bms.server", DEFAULT_SERVER);
        if (context == null) {
            return fallback;
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getString("server_address", fallback);
    }

    /**
     * Where a request for an endpoint goes. The endpoint is the value the caller holds for it (the
     * code keeps it hidden); it is passed on unchanged, as the path on the configured server.
     */
    public static String serverUrl(Context context, String endpoint) {
        return serverAddress(context) + "/" + Uri.encode(String.valueOf(endpoint));
    }

    /**
     * Posts a form body to an endpoint of the app's server and returns the answer, or null when
     * the server cannot be reached or does not answer 200.
     */
    public static String postRequest(Context context, String endpoint, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(serverUrl(context, endpoint)).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(String.valueOf(body).getBytes("UTF-8"));
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return readStreamToString(connection.getInputStream());
        } catch (IOException e) {
            writeDebugLog("postRequest: " + e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static String readStreamToString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        try {
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toString("UTF-8");
    }

    // ---------------------------------------------------------------- packages and services

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** True once the app has been installed for at least seven days. */
    public static boolean isInstalledOverAWeek(Context context) {
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return System.currentTimeMillis() - installed >= 7L * 86400000L;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Packages the app lock never covers: this app, the home screen and the system UI.
     */
    public static boolean isIgnoredPackage(Context context, String packageName) {
        if (packageName.equals(context.getPackageName()) || packageName.equals("com.android.systemui")) {
            return true;
        }
        return packageName.equals(AppUtils2.getDefaultHomePackage(context));
    }

    /** Writes the copy of an APK kept in the assets to the cache and returns the intent that installs it. */
    public static Intent installApkFromAssets(Context context, String assetName) {
        File apk = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), assetName);
        try {
            if (!copyStreamToFile(context.getAssets().open(assetName), apk)) {
                return null;
            }
        } catch (IOException e) {
            writeDebugLog("installApkFromAssets: " + e.getMessage());
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apk)
                : Uri.fromFile(apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /** Starts the account sync that runs after a login: the account's device data goes to the server. */
    public static void startBackgroundSync(Context context) {
        context.startService(new Intent(context, CustomTaskService.class).putExtra("TASK_NAME", "UPDATE_MAC_ADRRESS"));
    }

    /** Starts the background virus scan. */
    public static void startBackgroundScan(Context context) {
        context.startService(new Intent(context, ScanService.class));
    }

    /** Turns on the protection (the core service) once a licence key has been accepted. */
    public static void runInBackground(Context context) {
        context.startService(new Intent(context, AutoProtect.class));
    }

    /**
     * Starts the service that does the app's periodic work (scheduled scans and backups, the
     * protection status, blocked notifications, advertising data).
     */
    public static void startBackgroundWork(Context context) {
        context.startService(new Intent(context, PeformActionWhenScreenOnService.class));
    }

    public static PendingIntent getActivityPendingIntent(int requestCode, Context context, Intent intent) {
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Tells the home-screen widget, which opens the given screen, to redraw with statusText.
     */
    public static void updateWidget(Context context, Class<?> target) {
        Intent intent = new Intent("android.appwidget.action.APPWIDGET_UPDATE");
        intent.setPackage(context.getPackageName());
        intent.putExtra("status_text", statusText);
        intent.putExtra("target", target.getName());
        context.sendBroadcast(intent);
    }

    /** Refreshes the protection status that the main screen and the widget show. */
    public static void refreshStatus(Context context) {
        statusText = context.getString(StringIds.version);
        updateWidget(context, com.braverex.ui.activity.BMSActivity.class);
    }

    /** Starts the download of new advertising data when the last one is older than a day. */
    public static void refreshAds(Context context) {
        AppPreferences prefs = AppPreferences.getInstance(context);
        if (System.currentTimeMillis() - prefs.getLong("time_update_ads_data", 0L) > 86400000L) {
            LocalBroadcastHelper.getInstance(context).sendBroadcast(new Intent("com.braverex.action.UPDATE_ADS"));
        }
    }

    // ---------------------------------------------------------------- notifications of locked apps

    /**
     * Keeps a hidden notification of a locked app in the list BlockNotificationActivity shows (its
     * app, title, text, time and the app's icon), and counts it for notice 1413.
     */
    public static void handleLockedNotification(Context context, StatusBarNotification sbn) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int count = prefs.getInt("locked_notification_count", 0) + 1;
        prefs.edit().putInt("locked_notification_count", count).apply();
        Bundle extras = sbn.getNotification().extras;
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        ContentValues values = new ContentValues();
        values.put("Notification_Package_Name", sbn.getPackageName());
        values.put("Notification_Title", title == null ? "" : title.toString());
        values.put("Notification_Content", text == null ? "" : text.toString());
        values.put("Notification_Time", sbn.getPostTime());
        Drawable icon = AppUtils2.getAppIcon(context, sbn.getPackageName());
        if (icon != null) {
            values.put("Notification_Icon", AppUtils2.drawableToBytes(icon));
        }
        AppDatabaseHelper.getNotificationHelper(context);
        AppDatabaseHelper.openNotificationDb();
        AppDatabaseHelper.notificationDb.insert("Notifications", null, values);
        onNotificationsChanged(context);
    }

    /** Posts (or updates) the notice that says how many notifications of locked apps are hidden. */
    public static void refreshLockState(Context context) {
        int count = PreferenceManager.getDefaultSharedPreferences(context).getInt("locked_notification_count", 0);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (count <= 0) {
            manager.cancel(1413);
            return;
        }
        AppUtils2.createNotificationChannel(context);
        NotificationBuilder builder = new NotificationBuilder(context, "bms_notification_channel_01");
        builder.setContentTitle(context.getString(StringIds.title));
        builder.setContentText(count + " " + context.getString(StringIds.list_notificatio_block));
        builder.notification.icon = DrawableIds.ic_notify_small;
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        // The notice opens the list of the hidden notifications.
        builder.contentIntent = getActivityPendingIntent(1413, context, new Intent(context, BlockNotificationActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        manager.notify(1413, builder.build());
    }

    /** Clears the count of hidden notifications once the user has opened the app lock screens. */
    public static void onActivityResumed(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("locked_notification_count", 0).apply();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(1413);
        }
    }

    public static void onActivityResume(Activity activity) {
        onActivityResumed(activity.getApplicationContext());
    }

    /** Records which app came to the foreground, for the app lock. */
    public static void onAppSwitched(Context context, String packageName) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("last_foreground_package", packageName)
                .putLong("last_foreground_time", System.currentTimeMillis())
                .apply();
    }

    /**
     * Tells the screens that list locked apps that the set changed, and starts the app lock, which
     * watches the apps in front, once an app is locked.
     */
    public static void notifyLockedAppsChanged(Context context) {
        LocalBroadcastHelper.getInstance(context).sendBroadcast(new Intent("update_listview"));
        AppLockDatabase.getInstance(context);
        if (AppLockDatabase.hasAnyEntries()) {
            context.startService(new Intent(context, AppLockService.class));
        }
    }

    /** Tells the screens that list blocked notifications that the stored set changed. */
    public static void onNotificationsChanged(Context context) {
        LocalBroadcastHelper.getInstance(context).sendBroadcast(new Intent("update_listview"));
    }

    /** Brings the count of blocked notifications up to date after a change in the store. */
    public static void refreshBlockList(Context context, NotificationBlockDb db) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong("blocked_notification_count", NotificationBlockDb.countBlockedNotifications()).apply();
    }

    /** Brings the count of blocked notifications up to date and tells the lists. */
    public static void syncNotifications(Context context, NotificationBlockDb db) {
        refreshBlockList(context, db);
        onNotificationsChanged(context);
    }

    /** Title and text of a notification, as "title: text" (either part may be missing). */
    public static String extractText(Notification notification) {
        Bundle extras = notification.extras;
        if (extras == null) {
            return notification.tickerText == null ? null : notification.tickerText.toString();
        }
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        if (title == null && text == null) {
            return notification.tickerText == null ? null : notification.tickerText.toString();
        }
        if (title == null) {
            return text.toString();
        }
        return text == null ? title.toString() : title + ": " + text;
    }

    /** Forgets what the app stored about an uninstalled package. */
    public static void removePackageData(Context context, String packageName) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().remove("ignore_" + packageName).remove("traffic_" + packageName).apply();
        try {
            AppLockDatabase.getInstance(context);
            AppLockDatabase.ensureDatabaseOpen();
            AppLockDatabase.database.delete("lockapp", AppLockDatabase.COLUMNS[1] + " = ?", new String[]{packageName});
        } catch (RuntimeException e) {
            writeDebugLog(e.getMessage());
        }
    }

    // ---------------------------------------------------------------- private numbers

    /**
     * A number that just became private: its call log moves into the private content, and the
     * private lists are told.
     */
    public static void addPrivateNumber(Context context, String number) {
        AppState.importCallLog(context, number);
        LocalBroadcastHelper.getInstance(context).sendBroadcast(new Intent("update_listview"));
    }

    public static void handleAddedPrivateNumber(Context context, String number) {
        addPrivateNumber(context, number);
    }

    public static void handleImportedNumber(Context context, String number) {
        addPrivateNumber(context, number);
    }

    // ---------------------------------------------------------------- formatting

    public static String formatDate(long millis) {
        return formatDate(millis, "dd/MM/yyyy");
    }

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatDateMillis(long millis) {
        return formatDate(millis, "dd/MM/yyyy");
    }

    public static String formatTime(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    /** A duration in milliseconds as m:ss, or h:mm:ss from an hour on. */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000L;
        long hours = seconds / 3600L;
        long minutes = (seconds % 3600L) / 60L;
        long secs = seconds % 60L;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%d:%02d", minutes, secs);
    }

    /** A size in bytes in B, KB, MB or GB with up to two decimals. */
    public static String formatSize(long bytes) {
        if (bytes < 1024L) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024.0 && unit < units.length - 1) {
            value /= 1024.0;
            unit++;
        }
        return new java.text.DecimalFormat("#.##").format(value) + " " + units[unit];
    }

    public static String formatFileSize(long bytes) {
        return formatSize(bytes);
    }

    /** A number with its punctuation removed and a leading +84 written as 0. */
    public static String formatPhoneNumber(String number) {
        if (number == null) {
            return "";
        }
        String digits = number.replaceAll("[^0-9+]", "");
        return digits.startsWith("+84") ? "0" + digits.substring(3) : digits;
    }

    /** A number reduced to its digits, with the country code 84 written as a leading 0. */
    public static String normalizePhoneNumber(String number) {
        if (number == null) {
            return null;
        }
        String digits = PhoneNumberUtils.stripSeparators(number).replace("+", "");
        if (digits.startsWith("84")) {
            digits = "0" + digits.substring(2);
        }
        return digits;
    }

    /** The other way of writing the same number: 0xxx as +84xxx and +84xxx as 0xxx. */
    public static String toAlternateNumber(String number) {
        if (number == null) {
            return null;
        }
        if (number.startsWith("+84")) {
            return "0" + number.substring(3);
        }
        if (number.startsWith("0")) {
            return "+84" + number.substring(1);
        }
        return number;
    }

    // ---------------------------------------------------------------- hashes

    public static String md5Hex(byte[] data) {
        return hex(digest("MD5", data));
    }

    /** The MD5 of the data as lower-case hex (how passwords are kept). */
    public static String hash(byte[] data) {
        return md5Hex(data);
    }

    public static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- contacts and settings

    /** The contact name stored for a number, or the number itself when no contact has it. */
    public static String getContactName(Context context, String number) {
        if (number == null || number.length() == 0) {
            return "";
        }
        Cursor cursor = null;
        try {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            cursor = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            writeDebugLog("getContactName: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return number;
    }

    /** A value from the app's default settings, or "" when it was never set. */
    public static String getConfigValue(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    // ---------------------------------------------------------------- private-content keys

    /**
     * The key of the private content: the stored password hash, as bytes. It is empty while no
     * password is set, and callers then encrypt nothing.
     */
    public static byte[] getKey(Context context) {
        return AppPreferences.getInstance(context.getApplicationContext()).getMd5Pass("").getBytes();
    }

    /** Whether private media are encrypted: always, the app keeps no clear copies. */
    public static boolean isEncryptionEnabled() {
        return true;
    }

    /**
     * Gives a newly encrypted private file the unique name its records know it by, and returns
     * that name: the current time in milliseconds (13 digits, which the thumbnails are named
     * after), the MD5 of the file's name, and ".bk". Null when the file is gone or cannot be
     * renamed.
     */
    public static String getFileKey(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        String name = System.currentTimeMillis() + md5Hex(file.getName().getBytes()) + ".bk";
        return file.renameTo(new File(file.getParentFile(), name)) ? name : null;
    }

    // ---------------------------------------------------------------- file encryption

    /** The AES key made from the caller's key bytes. */
    public static SecretKeySpec aesKey(byte[] key) {
        byte[] hashed = digest("SHA-256", key);
        byte[] aes = new byte[16];
        System.arraycopy(hashed, 0, aes, 0, 16);
        return new SecretKeySpec(aes, "AES");
    }

    /** AES-CBC with a random IV written in front of the data. */
    public static void encryptStream(InputStream in, OutputStream out, byte[] key) throws IOException {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = aesCipher(Cipher.ENCRYPT_MODE, key, iv);
            out.write(iv);
            runCipher(cipher, in, out);
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public static void decryptStream(InputStream in, OutputStream out, byte[] key) throws IOException {
        try {
            byte[] iv = new byte[16];
            int read = 0;
            while (read < 16) {
                int n = in.read(iv, read, 16 - read);
                if (n == -1) {
                    throw new IOException("not an encrypted file");
                }
                read += n;
            }
            runCipher(aesCipher(Cipher.DECRYPT_MODE, key, iv), in, out);
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static Cipher aesCipher(int mode, byte[] key, byte[] iv) throws java.security.GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, aesKey(key), new IvParameterSpec(iv));
        return cipher;
    }

    /** Writes the rest of in, run through the cipher, to out. */
    private static void runCipher(Cipher cipher, InputStream in, OutputStream out)
            throws IOException, java.security.GeneralSecurityException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            byte[] part = cipher.update(buffer, 0, n);
            if (part != null) {
                out.write(part);
            }
        }
        out.write(cipher.doFinal());
    }

    /** Encrypts a file in place with the given key; false (file unchanged) on any failure. */
    public static boolean encryptFile(File file, byte[] key) {
        return transformInPlace(file, key, true);
    }

    /** Decrypts a file in place with the given key; false (file unchanged) on any failure. */
    public static boolean decryptFile(File file, byte[] key) {
        return transformInPlace(file, key, false);
    }

    public static boolean decryptInPlace(File file, byte[] key) {
        return transformInPlace(file, key, false);
    }

    public static boolean transformInPlace(File file, byte[] key, boolean encrypt) {
        if (file == null || !file.isFile() || key == null || key.length == 0) {
            return false;
        }
        File temp = new File(file.getAbsolutePath() + ".tmp");
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(temp)) {
            if (encrypt) {
                encryptStream(in, out, key);
            } else {
                decryptStream(in, out, key);
            }
        } catch (IOException e) {
            temp.delete();
            writeDebugLog((encrypt ? "encryptFile: " : "decryptFile: ") + e.getMessage());
            return false;
        }
        return file.delete() && temp.renameTo(file);
    }

    /**
     * Decrypts a private picture (name ending in .bk), which the import encrypted with Conceal
     * under the given key, into the cache under its name without .bk, and returns the clear copy.
     * deleteTempFiles removes it again.
     */
    public static File decryptFile(Context context, File file, String key) throws IOException {
        File dir = new File(context.getCacheDir(), "decrypted");
        dir.mkdirs();
        File out = new File(dir, file.getName().endsWith(".bk")
                ? file.getName().substring(0, file.getName().length() - 3) : file.getName());
        Crypto crypto = new Crypto(new CryptoKeyParams(context, key), new SystemNativeCryptoLibrary());
        try (InputStream in = crypto.getCipherInputStream(new FileInputStream(file), new Entity(""));
             OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        }
        synchronized (tempFiles) {
            tempFiles.add(out);
        }
        return out;
    }

    public static File decryptToFile(Context context, File file, String key) throws IOException {
        return decryptFile(context, file, key);
    }

    public static void deleteTempFiles() {
        synchronized (tempFiles) {
            for (File file : tempFiles) {
                file.delete();
            }
            tempFiles.clear();
        }
    }

    // ---------------------------------------------------------------- files

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    public static boolean copyFile(File source, File destination) {
        try {
            return copyStreamToFile(new FileInputStream(source), destination);
        } catch (IOException e) {
            writeDebugLog("copyFile: " + e.getMessage());
            return false;
        }
    }

    /** Copies a file over another; a failure is only logged. */
    public static void transferFile(File source, File destination) {
        try (FileChannel in = new FileInputStream(source).getChannel();
             FileChannel out = new FileOutputStream(destination).getChannel()) {
            in.transferTo(0, in.size(), out);
        } catch (IOException e) {
            writeDebugLog("transferFile: " + e.getMessage());
        }
    }

    /** Copies in to out, then closes both. */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /** Copies the stream to the file and closes the stream; false on failure. */
    public static boolean copyStreamToFile(InputStream in, File file) {
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            writeDebugLog("copyStreamToFile: " + e.getMessage());
            return false;
        }
    }

    public static boolean copyRawResourceToFile(File file, Resources resources, int resId) {
        try {
            return copyStreamToFile(resources.openRawResource(resId), file);
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    /** A new empty file in the cache directory, or null when none can be made. */
    public static File createTempFile(Context context) {
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(context.getCacheDir(), prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /** Maps the file behind a content URI into memory, or null when it cannot be read. */
    public static ByteBuffer mapUriToBuffer(Context context, Uri uri) {
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
            if (pfd == null) {
                return null;
            }
            try (FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel channel = in.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The file of that name under a directory, creating the directory if needed; the file itself
     * is not created, so a caller can tell whether one is already there.
     */
    public static File createFile(String dir, String name) {
        File folder = new File(dir);
        folder.mkdirs();
        return new File(folder, name);
    }

    public static boolean moveFile(File source, File destination) {
        if (source.renameTo(destination)) {
            return true;
        }
        return copyFile(source, destination) && source.delete();
    }

    public static boolean moveFileCompat(Context context, File source, File destination) {
        return moveFile(source, destination);
    }

    /**
     * Moves the files of an old private-content folder into the new one and removes the old
     * folder; the relative name is that of the old folder.
     */
    public static void moveFolder(File oldFolder, String oldName, File newFolder) {
        if (oldFolder == null || !oldFolder.isDirectory()) {
            return;
        }
        newFolder.mkdirs();
        File[] files = oldFolder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    moveFolder(file, oldName + file.getName() + "/", new File(newFolder, file.getName()));
                } else {
                    moveFile(file, new File(newFolder, file.getName()));
                }
            }
        }
        oldFolder.delete();
        writeDebugLog("moveFolder: " + oldName + " -> " + newFolder.getAbsolutePath());
    }

    public static boolean isDirWritable(File dir) {
        return dir != null && dir.isDirectory() && dir.canWrite();
    }

    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isStorageReady() {
        return isStorageAvailable();
    }

    /** Writes a bitmap as a JPEG; a failure is only logged, and no bitmap writes nothing. */
    public static void saveBitmap(Bitmap bitmap, File file) {
        if (bitmap == null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            writeDebugLog("saveBitmap: " + e.getMessage());
        }
    }

    /** Decodes a drawable resource at no more than 512 pixels a side. */
    public static Bitmap decodeSampledBitmap(Resources resources, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= 512 && options.outHeight / (sample * 2) >= 512) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    /** Gives a newly encrypted picture its stored name (see getFileKey) and returns it. */
    public static String readEncodedName(File file) {
        return getFileKey(file);
    }

    /** A new video name from the current time. */
    public static String generateVideoName() {
        return "VID_" + formatDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + ".mp4";
    }

    /** The album of images imported now: the current month. */
    public static String getCurrentAlbum() {
        return formatDate(System.currentTimeMillis(), "MM/yyyy");
    }

    public static long readUnsignedInt(ByteBuffer buffer) {
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    public static int readUnsignedShort(ByteBuffer buffer) {
        return buffer.getShort() & 0xFFFF;
    }

    // ---------------------------------------------------------------- private-content folders

    /** Root of the private content on the device's shared storage. */
    public static File getStorageDir(Context context) {
        File dir = new File(getDefaultRestoreDir(), ".AcmeSafeBox/.Acme");
        dir.mkdirs();
        return dir;
    }

    public static String getDefaultRestoreDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static File privateDir(Context context, String name) {
        File dir = new File(getStorageDir(context), name);
        dir.mkdirs();
        return dir;
    }

    /** The folder of the private pictures, which the picture list checks after an import. */
    public static File getDataDir(Context context) {
        return getPrivateImageDir(context);
    }

    public static File getPrivateFileDir(Context context) {
        return privateDir(context, "file");
    }

    public static File getPrivateFolderDir(Context context) {
        return privateDir(context, "folder");
    }

    public static File getPrivateImageDir(Context context) {
        return privateDir(context, "image");
    }

    public static File getThumbnailDir(Context context) {
        return privateDir(context, "image/.thumb");
    }

    public static File getThumbnailCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "thumb");
        dir.mkdirs();
        return dir;
    }

    public static File getPrivateVideoDir(Context context) {
        return privateDir(context, "video");
    }

    // ---------------------------------------------------------------- storage volumes

    /**
     * The volume asked for: "internal_SDCard" is the device's shared storage, "external_SDCard"
     * a removable card. Null when there is no such volume.
     */
    public static StorageVolume getStorage(Context context, String which) {
        if ("internal_SDCard".equals(which)) {
            File root = Environment.getExternalStorageDirectory();
            return new StorageVolume(root, false, Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()));
        }
        File[] dirs = context.getExternalFilesDirs(null);
        for (int i = 1; dirs != null && i < dirs.length; i++) {
            if (dirs[i] == null) {
                continue;
            }
            String path = dirs[i].getAbsolutePath();
            int android = path.indexOf("/Android/");
            File root = new File(android > 0 ? path.substring(0, android) : path);
            return new StorageVolume(root, true, Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(dirs[i])));
        }
        return null;
    }

    // ---------------------------------------------------------------- databases

    /**
     * Puts the copy of a database shipped in the assets in place, the first time only.
     */
    public static void initDatabase(Context context, String name) {
        File db = context.getDatabasePath(name);
        if (db.exists()) {
            return;
        }
        db.getParentFile().mkdirs();
        try {
            copyStreamToFile(context.getAssets().open(name), db);
        } catch (IOException e) {
            // Nothing shipped: the helper creates the database empty on first use.
            writeDebugLog("initDatabase: no asset " + name);
        }
    }

    /** Keeps a copy of a database next to it, for restoring after a failure. */
    public static void backupDatabase(Context context, String name) {
        File db = context.getDatabasePath(name);
        if (db.exists()) {
            copyFile(db, new File(db.getParentFile(), name + ".bak"));
        }
    }

    /** Keeps a copy of the spam diary's database (the data that BackupStore.storeData writes out). */
    public static void saveBackupData(Context context) {
        backupDatabase(context, "SpamDiaryDatabase.db");
    }

    /** Keeps a copy of the rule database, which holds the lists. */
    public static void saveBackupLists(Context context) {
        backupDatabase(context, "BAIS");
    }

    /** Keeps a copy of the settings. */
    public static void saveBackupSettings(Context context) {
        AppUtils2.backupPreferences(context);
    }

    /** Tells the scan screens that the scan diary changed. */
    public static void refreshScanData(Context context) {
        LocalBroadcastHelper.getInstance(context).sendBroadcast(new Intent("update_scan_diary"));
    }

    /** Clears the images kept in memory by the private-image screens. */
    public static void clearCache() {
        BoxUtils.clearBitmapCache();
    }

    /**
     * A detail record of a malware entry read from the heuristics database, for the report.
     */
    public static Object toDetailRecord(ItemGroup group, EmojiInputHelper helper) throws ParseException2 {
        if (group == null || group.name == null) {
            throw new ParseException2("empty malware entry");
        }
        Object record = helper.apply(group);
        return record != null ? record : group.clone();
    }

    /** Starts a coroutine's first step; it resumes with the given value. */
    public static void resumeCancellable(BaseCoroutine continuation, Object value) {
        continuation.resumeWith(value);
    }
}
