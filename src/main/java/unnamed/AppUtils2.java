package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.braverex.core.AutoProtect;
import com.braverex.core.NotificationListener;
import com.braverex.ui.activity.BMSActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The second half of the app's helpers (it shares AppUtils' members): screens and dialogs,
 * permissions, notifications and pending intents, phone numbers and contacts, media scans and
 * the values that several screens hand each other.
 */
public class AppUtils2 extends AppUtils {
    /** Bits of the days a time rule blocks on, Monday (bit 0) to Sunday (bit 6). */
    public static int dayMask;
    /** Days left of the licence, as the licence screens last worked them out. */
    public static long timeoutSeconds;
    public static int sentCount;
    public static int failCount;
    public static int imeiMode;
    public static int initState;
    public static int counter;
    public static int state;
    /** Length from which a message counts as long for the spam checks: one SMS. */
    public static int maxLength = 160;
    public static long startTime;
    public static long currentServerClock;
    public static boolean enabledFlag;
    public static boolean registeredFlag;
    public static boolean running;
    public static boolean silentModeActive;
    public static int savedInterruptionFilter;
    public static String newVersionContent = "";
    public static String statusTextNotification = "";
    public static final Uri smsUri = Uri.parse("content://sms");
    /** SHA-1 of the signing certificates of the maker's own apps. */
    public static final String[] trustedSignatureHashes = {};

    public static final String CHANNEL_ID = "bms_notification_channel_01";
    public static final String SILENT_CHANNEL_ID = "bms_notification_channel_silent";

    // ---------------------------------------------------------------- logs

    /** Adds a line to the app's log file (the one the settings screen sends). */
    public static void writeLog(String message) {
        writeDebugLog(message);
        if (com.braverex.core.BkavApplication.appContext != null) {
            appendToFile(new File(com.braverex.core.BkavApplication.appContext.getFilesDir(), "bms_log.txt"),
                    formatDate(System.currentTimeMillis(), "dd/MM/yyyy HH:mm:ss") + " " + message);
        }
    }

    /** Adds a line to the log of checked messages. */
    public static void writeSmsLog(String message) {
        if (com.braverex.core.BkavApplication.appContext != null) {
            appendToFile(new File(com.braverex.core.BkavApplication.appContext.getFilesDir(), "sms_log.txt"), message);
        }
    }

    public static void logError(String message) {
        android.util.Log.e(TAG, String.valueOf(message));
    }

    public static void logMessage(String tag, String message) {
        android.util.Log.i(tag, String.valueOf(message));
    }

    // ---------------------------------------------------------------- screens

    /**
     * A private-content screen that comes back after the app was hidden (the login was reset to
     * 0) closes, so the password is asked again.
     */
    public static void finishIfHidden(Activity activity) {
        if (AppPreferences.getInstance(activity.getApplicationContext()).getLoginOk(0) != 1) {
            activity.finish();
        }
    }

    /** The app lock screen: closes when it comes back without a login. */
    public static void checkOnResume(Activity activity) {
        finishIfHidden(activity);
    }

    /** Shows the home screen. */
    public static void goHome(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static void makeWindowFullscreen(Window window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** The window type of the overlays the app draws over other apps. */
    public static int getOverlayWindowType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
    }

    /** Stores the screen's density and size for the screens that lay out by hand. */
    public static void setupDisplay(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        AppPreferences prefs = AppPreferences.getInstance(activity.getApplicationContext());
        prefs.putInt("screen_width", metrics.widthPixels);
        prefs.putInt("screen_height", metrics.heightPixels);
        prefs.putString("screen_density", String.valueOf(metrics.density));
    }

    /** The locale of the language chosen in the settings (0 English, 1 Vietnamese, as the list shows). */
    public static Locale chosenLocale(Context context) {
        return AppPreferences.getInstance(context.getApplicationContext()).getLanguage(0) == 1
                ? new Locale("vi") : Locale.ENGLISH;
    }

    /** Puts the screen's resources in the language chosen in the settings. */
    public static void applyLanguage(Activity activity) {
        if (activity == null) {
            return;
        }
        Locale locale = chosenLocale(activity);
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        configuration.setLocale(locale);
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
    }

    public static void applyLocale(Activity activity) {
        applyLanguage(activity);
    }

    /** Keeps the phone's own language, which the account requests send along. */
    public static void updatePhoneLanguage(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("phone_language", Locale.getDefault().getLanguage()).apply();
    }

    public static void hideTimePickerKeyboard(Context context, TimePicker picker) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && picker != null) {
            manager.hideSoftInputFromWindow(picker.getWindowToken(), 0);
        }
    }

    /** Shows the picker in 24-hour form without the keyboard popping up. */
    public static void configureTimePicker(Context context, TimePicker picker) {
        picker.setIs24HourView(Boolean.TRUE);
        picker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
    }

    /** Scrolls so that the section is at the top of the scroll view, at once. */
    public static void scrollToView(Context context, final ScrollView scrollView, final View section) {
        if (scrollView != null && section != null) {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(0, section.getTop());
                }
            });
        }
    }

    // ---------------------------------------------------------------- lock-screen background

    /**
     * The background of the lock screen: 1 is the app's own picture, 2 the picture the user
     * chose; blurred when asked.
     */
    public static Drawable getBackgroundDrawable(int which, Context context, boolean blur) {
        Bitmap bitmap;
        if (which == 2) {
            bitmap = BitmapFactory.decodeFile(AppPreferences.getInstance(context).getUriBackgroundLockApp());
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), DrawableIds.bg_app_lock_status);
        }
        if (bitmap == null) {
            return null;
        }
        if (blur) {
            bitmap = blur(bitmap);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /** A soft blur: the picture shrunk to an eighth and drawn back at full size. */
    public static Bitmap blur(Bitmap bitmap) {
        int width = Math.max(1, bitmap.getWidth() / 8);
        int height = Math.max(1, bitmap.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }

    /** Puts the lock-screen background the user chose (type_background_lock_app) on the layout. */
    public static void setLockBackground(Context context, LinearLayout layout) {
        if (layout == null) {
            return;
        }
        int type = AppPreferences.getInstance(context.getApplicationContext()).getInt("type_background_lock_app", 1);
        Drawable background = getBackgroundDrawable(type <= 2 ? 1 : 2, context, type == 1 || type == 4);
        if (background == null && type > 2) {
            background = getBackgroundDrawable(1, context, true);
        }
        if (background != null) {
            layout.setBackground(background);
        }
    }

    // ---------------------------------------------------------------- dialogs and toasts

    /** A message with OK and cancel; the callback hears which one was pressed. */
    public static void showDialogWithCallback(Context context, String message, DialogCallback callback) {
        showConfirmDialog(context, message, callback);
    }

    /** A message with two buttons under the given labels. */
    public static void showDialogWithButtons(Context context, String message, String yesText, String noText,
                                             DialogCallback callback) {
        InfoDialog dialog = new InfoDialog(context, message, 2);
        dialog.okCancelOkText = yesText;
        dialog.cancelText = noText;
        dialog.callback = callback;
        dialog.show();
    }

    /** A titled message with an OK button. */
    public static void showTitledDialog(Context context, String title, String message) {
        new InfoDialog(context, title, message).show();
    }

    /** A titled message with an OK button, its text centred. */
    public static void showMessageDialog(Context context, String title, String message) {
        new InfoDialog(context, title, message, 0).show();
    }

    public static void showNoNetworkDialog(Context context) {
        showCustomDialog(context, context.getString(StringIds.no_network_connection));
    }

    public static void showNoInternetDialog(Context context) {
        showNoNetworkDialog(context);
    }

    /** Offers to install the anti-spam app; OK opens its store page. */
    public static void showInstallAntispamDialog(final Context context) {
        InfoDialog dialog = new InfoDialog(context, context.getString(StringIds.request_install_antispam), 2);
        dialog.callback = new DialogCallback() {
            @Override
            public void start2() {
                openMarket(context, ANTISPAM_PACKAGE);
            }

            @Override
            public void stop() {
            }
        };
        dialog.show();
    }

    /** A plain notification with a title and a text that opens the main screen. */
    public static void showNotification(Context context, String title, String content) {
        createNotificationChannel(context);
        Intent intent = new Intent(context, BMSActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        NotificationBuilder builder = new NotificationBuilder(context, CHANNEL_ID);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.notification.icon = DrawableIds.ic_notify_small;
        builder.contentIntent = createPendingIntent(0, context, intent);
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(1414, builder.build());
        }
    }

    /**
     * The status header (the lasting notification that says the phone is protected), as the
     * Bphone builds show it: title and text, opening the given intent.
     */
    public static void setStatusBarHeader(Context context, Intent intent, String title, String text, String extra) {
        createNotificationChannel(context);
        NotificationBuilder builder = new NotificationBuilder(context, CHANNEL_ID);
        builder.setContentTitle(title);
        builder.setContentText(TextUtils.isEmpty(extra) ? text : text + " " + extra);
        builder.notification.icon = DrawableIds.ic_notify_small;
        builder.contentIntent = getActivityPendingIntent(0, context, intent);
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(1411, builder.build());
        }
    }

    // ---------------------------------------------------------------- notifications and intents

    /** The app's notification channel (from Android O on); making it again changes nothing. */
    public static void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(StringIds.title), NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }
        // The anti-spam reminder posts to a channel of its own that makes no sound.
        if (manager != null && manager.getNotificationChannel(SILENT_CHANNEL_ID) == null) {
            NotificationChannel silent = new NotificationChannel(SILENT_CHANNEL_ID,
                    context.getString(StringIds.title), NotificationManager.IMPORTANCE_LOW);
            silent.setSound(null, null);
            manager.createNotificationChannel(silent);
        }
    }

    public static void ensureNotificationChannel(Context context) {
        createNotificationChannel(context);
    }

    public static PendingIntent createPendingIntent(int requestCode, Context context, Intent intent) {
        return getActivityPendingIntent(requestCode, context, intent);
    }

    public static PendingIntent getServicePendingIntent(Context context, Intent intent) {
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** The pending intent an alarm fires: it starts the given service. */
    public static PendingIntent createAlarmPendingIntent(Context context, Intent intent) {
        return getServicePendingIntent(context, intent);
    }

    public static PendingIntent getBroadcastPendingIntent(int requestCode, Context context, Intent intent) {
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    // ---------------------------------------------------------------- network

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnectingToInternet(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** A request to an account endpoint that needs a verified device; the body is sent as it is. */
    public static String postVerifyRequest(Context context, String endpoint, String params) {
        return postRequest(context, endpoint, params);
    }

    public static String readStream(InputStream in) throws IOException {
        return readStreamToString(in);
    }

    /** Splits on a literal separator (not a pattern), keeping empty parts. */
    public static ArrayList<String> split(String text, String separator) {
        ArrayList<String> parts = new ArrayList<>();
        if (text == null) {
            return parts;
        }
        int start = 0;
        int index;
        while ((index = text.indexOf(separator, start)) >= 0) {
            parts.add(text.substring(start, index));
            start = index + separator.length();
        }
        parts.add(text.substring(start));
        return parts;
    }

    // ---------------------------------------------------------------- versions and dates

    /** Compares dotted version strings part by part: > 0 when a is newer than b. */
    public static int compareVersion(String a, String b) {
        String[] left = a.trim().split("\\.");
        String[] right = b.trim().split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? parseIntOrZero(left[i]) : 0;
            int r = i < right.length ? parseIntOrZero(right[i]) : 0;
            if (l != r) {
                return l > r ? 1 : -1;
            }
        }
        return 0;
    }

    public static int compareVersions(String a, String b) {
        return compareVersion(a, b);
    }

    public static int parseIntOrZero(String text) {
        try {
            return Integer.parseInt(text.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date);
    }

    public static String formatDateTime(Long millis) {
        return formatDate(millis, "HH:mm dd/MM/yyyy");
    }

    // ---------------------------------------------------------------- hashes

    public static String md5(byte[] data) {
        return md5Hex(data);
    }

    public static String sha1Hex(String text) {
        return hex(digest("SHA-1", text.getBytes()));
    }

    // ---------------------------------------------------------------- phone numbers

    /** The digits and a leading +, without spaces, dashes, dots or brackets. */
    public static String stripAllPhoneChars(String number) {
        return number == null ? "" : number.replaceAll("[^0-9+]", "");
    }

    /** The number without spaces and punctuation (letters stay). */
    public static String stripPunctuation(String number) {
        return number == null ? "" : number.replaceAll("[\\s\\-().]", "");
    }

    /** The last nine digits, which identify a number whatever its prefix. */
    public static String lastNineDigits(String number) {
        String digits = stripAllPhoneChars(number).replace("+", "");
        return digits.length() > 9 ? digits.substring(digits.length() - 9) : digits;
    }

    /**
     * The number as dialled inside the country: the country code of the settings (84 when none is
     * stored) is written as a leading 0.
     */
    public static String toNationalNumber(Context context, String number) {
        String stripped = stripAllPhoneChars(number);
        String code = AppPreferences.getInstance(context.getApplicationContext()).getCountryCode("84").replace("+", "");
        if (code.length() == 0) {
            code = "84";
        }
        if (stripped.startsWith("+" + code)) {
            return "0" + stripped.substring(code.length() + 1);
        }
        if (stripped.startsWith("00" + code)) {
            return "0" + stripped.substring(code.length() + 2);
        }
        return stripped;
    }

    // ---------------------------------------------------------------- contacts

    /** The name of the contact with this number, or "" when there is none. */
    public static String getContactNameByNumber(Context context, String number) {
        String name = getContactName(context, number);
        return name == null || name.equals(number) ? "" : name;
    }

    /** The id of the contact with this number, or -1. */
    public static long findContactIdByNumber(Context context, String number) {
        Cursor cursor = null;
        try {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            cursor = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup._ID}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (RuntimeException e) {
            writeDebugLog("findContactIdByNumber: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1L;
    }

    /** The contact's photo, or null when the contact has none. */
    public static Bitmap loadContactPhoto(ContentResolver resolver, long contactId) {
        if (contactId < 0) {
            return null;
        }
        Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
        try (InputStream in = ContactsContract.Contacts.openContactPhotoInputStream(resolver, uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The phone number of the contact picked through the contact picker's result URI. */
    public static String getContactNumberFromUri(Context context, Uri contactUri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(contactUri, null, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return "";
            }
            int numberColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            if (numberColumn >= 0) {
                return stripAllPhoneChars(cursor.getString(numberColumn));
            }
            String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
            Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
            try {
                if (phones != null && phones.moveToFirst()) {
                    return stripAllPhoneChars(phones.getString(0));
                }
            } finally {
                if (phones != null) {
                    phones.close();
                }
            }
        } catch (RuntimeException e) {
            writeDebugLog("getContactNumberFromUri: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }

    /** Removes the contacts stored under this number (the ones the spam check named "SPAM"). */
    public static void deleteContactByNumber(Context context, String number) {
        long id = findContactIdByNumber(context, number);
        if (id < 0) {
            return;
        }
        try {
            context.getContentResolver().delete(ContactsContract.RawContacts.CONTENT_URI,
                    ContactsContract.RawContacts.CONTACT_ID + " = ?", new String[]{String.valueOf(id)});
        } catch (RuntimeException e) {
            writeDebugLog("deleteContactByNumber: " + e.getMessage());
        }
    }

    /** Keeps the number of a message the user sent; such numbers are trusted by the spam checks. */
    public static void storeRecord(Context context, String address) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Set<String> numbers = new HashSet<>(prefs.getStringSet("sent_sms_numbers", new HashSet<String>()));
        if (numbers.add(lastNineDigits(address))) {
            prefs.edit().putStringSet("sent_sms_numbers", numbers).apply();
        }
    }

    /** Calls the number. */
    public static void callNumber(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode(number)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            showToast(Toast.LENGTH_SHORT, context, e.getMessage());
        }
    }

    // ---------------------------------------------------------------- images

    public static BitmapDrawable decodeBitmap(byte[] data) {
        if (data == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        return bitmap == null ? null : new BitmapDrawable(bitmap);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** The drawable as PNG bytes, for storing in a database. */
    public static byte[] drawableToBytes(Drawable drawable) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        drawableToBitmap(drawable).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- packages

    public static Drawable getAppIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The app's name, or the package name when it is not installed. */
    public static String getAppLabel(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    public static String getAppName(Context context, String packageName) {
        return getAppLabel(context, packageName);
    }

    public static boolean isSystemApp(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return (info.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Apps the traffic statistics leave out: this app and the system's own. */
    public static boolean isProtectedApp(Context context, String packageName) {
        return packageName.equals(context.getPackageName()) || isSystemApp(context, packageName);
    }

    /** The package of the home screen app, or "" when none is set. */
    public static String getDefaultHomePackage(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return info == null || info.activityInfo == null ? "" : info.activityInfo.packageName;
    }

    public static final String ANTISPAM_PACKAGE = "com.braverex.android.antispam";

    public static boolean isAntispamInstalled(Context context) {
        return isPackageInstalled(context, ANTISPAM_PACKAGE);
    }

    /** Opens the anti-spam app, or its store page when it is not installed. */
    public static void openAntispamApp(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(ANTISPAM_PACKAGE);
        if (launch == null) {
            openMarket(context, ANTISPAM_PACKAGE);
            return;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launch);
    }

    /** Opens this app's page in the store. */
    public static void openMarketPage(Context context) {
        openMarket(context, context.getPackageName());
    }

    public static void openMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            context.startActivity(intent);
        }
    }

    /** Opens the system's details screen of an app. */
    public static void openAppSettings(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Notes that this app's own package was (re)started, and when. */
    public static void checkPackage(Context context, String packageName) {
        try {
            long updated = context.getPackageManager().getPackageInfo(packageName, 0).lastUpdateTime;
            AppPreferences prefs = AppPreferences.getInstance(context);
            if (prefs.getLong("package_last_update", 0L) != updated) {
                prefs.putLong("package_last_update", updated);
                prefs.putBoolean("package_updated", true);
            }
        } catch (PackageManager.NameNotFoundException e) {
            writeDebugLog("checkPackage: " + e.getMessage());
        }
    }

    /** Keeps the installed version name of this app's package. */
    public static void updatePackageState(Context context, String packageName) {
        try {
            String version = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            AppPreferences.getInstance(context).putString("installed_version", version);
        } catch (PackageManager.NameNotFoundException e) {
            writeDebugLog("updatePackageState: " + e.getMessage());
        }
    }

    // ---------------------------------------------------------------- permissions

    public static boolean hasUsageStatsPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public static boolean hasUsageAccess(Context context) {
        return hasUsageStatsPermission(context);
    }

    /** Whether one of this app's accessibility services is turned on. */
    public static boolean isAccessibilityServiceEnabled(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<AccessibilityServiceInfo> services = manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
        for (AccessibilityServiceInfo info : services) {
            if (info.getResolveInfo() != null && context.getPackageName().equals(info.getResolveInfo().serviceInfo.packageName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasAccessibilityPermission(Context context) {
        return isAccessibilityServiceEnabled(context);
    }

    public static boolean hasOverlayPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** Whether the app's notification listener is allowed. */
    public static boolean isNotificationListenerEnabled(Context context) {
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        ComponentName own = new ComponentName(context, NotificationListener.class);
        return listeners != null && (listeners.contains(own.flattenToString()) || listeners.contains(own.flattenToShortString()));
    }

    /**
     * Silences the ringer when do-not-disturb cannot be set; true when the phone is silent
     * afterwards.
     */
    public static boolean enableSilentMode(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio == null) {
            return false;
        }
        try {
            audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        } catch (SecurityException e) {
            return false;
        }
        return audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT;
    }

    // ---------------------------------------------------------------- media files

    /** Tells the media store that a file appeared or went away. */
    public static void scanFile(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    public static void scanMedia(Context context, File file) {
        scanFile(context, file);
    }

    public static void scanMediaFile(Context context, File file) {
        scanFile(context, file);
    }

    public static void scanFilesRecursively(Context context, File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    scanFilesRecursively(context, child);
                }
            }
        } else {
            scanFile(context, file);
        }
    }

    /** Has the media store look at the pictures folder again after an import. */
    public static void broadcastMediaScan(Context context) {
        scanFilesRecursively(context, android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES));
    }

    /** Deletes a file and tells the media store. */
    public static boolean deleteFileAndNotify(Context context, File file) {
        boolean deleted = file.delete();
        scanFile(context, file);
        return deleted;
    }

    /** Deletes a folder with everything in it and tells the media store. */
    public static void deleteRecursive(Context context, File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursive(context, child);
                }
            }
        }
        deleteFileAndNotify(context, file);
    }

    /** Tells the private-content lists that their data changed. */
    public static void notifyDataChanged(Context context) {
        LocalBroadcastHelper.getInstance(context).sendBroadcast(new Intent("update_listview"));
    }

    // ---------------------------------------------------------------- start-up and account

    /** The first start: the defaults of the protection settings. */
    public static void initFirstRun(Context context) {
        AppPreferences prefs = AppPreferences.getInstance(context);
        prefs.putBoolean("enablesafeweb", true);
        prefs.putLong("first_run_time", System.currentTimeMillis());
        updatePhoneLanguage(context);
        createNotificationChannel(context);
    }

    /** Starts the protection service when the main screen opens. */
    public static void startServices(Context context) {
        Intent intent = new Intent(context, AutoProtect.class);
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 34) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /** What the protection service sets up when it starts: the channel and the phone's language. */
    public static void initServices(Context context) {
        createNotificationChannel(context);
        updatePhoneLanguage(context);
    }

    /** Forgets the customer data of a previous account before a new one is made. */
    public static void clearCustomerInfo(Context context) {
        AppPreferences prefs = AppPreferences.getInstance(context.getApplicationContext());
        prefs.remove("customerProInfoCard");
        prefs.remove("customerProInfoPhoneNumber");
        prefs.remove("customerProInfoEmail");
        prefs.remove("customerProInfoName");
    }

    /** A licence key was accepted: protection runs and the start screens are told. */
    public static void onLicenseActivated(Context context) {
        runInBackground(context);
        LocalBroadcastHelper.getInstance(context).sendBroadcast(new Intent("com.braverex.action.LICENSE_ACTIVATED"));
    }

    /** Keeps a copy of the settings when the anti-spam app (which shares them) is removed. */
    public static void backupPreferences(Context context) {
        File prefsDir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
        File prefsFile = new File(prefsDir, context.getPackageName() + "_preferences.xml");
        if (prefsFile.exists()) {
            copyFile(prefsFile, new File(prefsDir, "backup_preferences.xml.bak"));
        }
    }

    /** Whether a service of this app is running. */
    public static boolean isServiceRunning(Context context, String serviceClassName) {
        android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        for (android.app.ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClassName.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
