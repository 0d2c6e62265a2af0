/*
 * Runs the app's long-lived background service and a set of static helpers that show its
 * notifications. Each start command puts the service in the foreground on newer Android versions.
 * It then schedules periodic workers and alarms, and registers its broadcast receivers, content
 * observers and callbacks, replacing any instances left from an earlier start so that each is
 * registered once. onDestroy unregisters the same objects, each in its own try block. The static
 * helpers parse server replies made of "key::value" pairs joined by "||", keep settings in
 * AppPreferences, and post custom RemoteViews notifications under fixed IDs, so a repeat call
 * replaces the notification it posted before.
 */
package com.braverex.core;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.LauncherApps;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.provider.CallLog;
import android.widget.RemoteViews;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.braverex.antivirus.receiver.SDCardBroadcastReceiver;
import com.braverex.backup.BackupScheduleService;
import com.braverex.license.BuyRequestActivity;
import com.braverex.license.LicenseExpiredActivity;
import com.braverex.mobile.bms.batman.AntiTheftReceiver;
import com.braverex.mobile.bms.batman.gcm.GcmBroadcastReceiver;
import com.braverex.receiver.AntiSpamReceiver;
import com.braverex.receiver.NotificationReceiver;
import com.braverex.ui.activity.BMSActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

import unnamed.DrawableRes;
import unnamed.KeyValue;
import unnamed.DrawableIds;
import unnamed.AppPreferences;
import unnamed.DrawableIds3;
import unnamed.StringUtils;
import unnamed.ApiUrls;
import unnamed.PackageCallback;
import unnamed.TrimMemoryListener;
import unnamed.MultiActionReceiver;
import unnamed.ReceiverCompat;
import unnamed.StringIds2;
import unnamed.AppUtils;
import unnamed.ViewIds2;
import unnamed.LayoutRes;
import unnamed.AppUtils2;
import unnamed.LocalBroadcastHelper;
import unnamed.SmsContentObserver;
import unnamed.BackupOptions;
import unnamed.CallLogObserver;
import unnamed.NotificationBuilder;
import unnamed.NotificationBuilderCompat;
import unnamed.PreferenceStore2;

public class AutoProtect extends Service {
    /**
     * The receivers, observers and callbacks live in fields so that a later onStartCommand can
     * unregister the old instance before registering a new one, and so that onDestroy can
     * unregister whatever is still held.
     */
    public AntiTheftReceiver antiTheftReceiver;
    public SDCardBroadcastReceiver sdCardReceiver;
    public AntiSpamReceiver antiSpamReceiver;
    public SmsContentObserver smsObserver;
    public CallLogObserver callLogObserver;
    /**
     * Registered through registerComponentCallbacks rather than as a broadcast receiver, so it is
     * released with unregisterComponentCallbacks.
     */
    public TrimMemoryListener componentCallbacks;
    /**
     * Registered both with the application context and with LocalBroadcastHelper, so it must be
     * unregistered from both.
     */
    private NotificationReceiver notificationReceiver;
    private PackageCallback packageCallback;
    private GcmBroadcastReceiver gcmReceiver;

    public AutoProtect() {
        new MultiActionReceiver(this, 4);
    }

    /**
     * Expects a reply such as "result::1||type::3||title::Hi". Each known key is stored under its
     * own preference, and the notification is shown only when this reply has result "1". Traced
     * through, that example sets showNotify true, stores type 3 and title "Hi", and then posts the
     * type-3 security notification titled "Hi".
     */
    public static void saveSecurityNotifyConfig(String result) {
        PreferenceStore2 preferenceStore = AppPreferences.getInstance(BkavApplication.appContext);
        try {
            ArrayList<KeyValue> configs = parseKeyValuePairs(result);
            boolean showNotify = false;
            for (int i = 0; i < configs.size(); i++) {
                KeyValue keyValue = configs.get(i);
                String sValue = keyValue.secondValue;
                String key = keyValue.firstValue;
                if (key.equals("result")) {
                    if (sValue.equals("1")) {
                        showNotify = true;
                        // A "result" of "0" stores false. Any other value leaves the stored flag
                        // as it was.
                        preferenceStore.putBoolean("showSecurityNotify", true);
                    } else if (sValue.equals("0")) {
                        preferenceStore.putBoolean("showSecurityNotify", false);
                    }
                } else if (key.equals("type")) {
                    if (sValue != null && sValue.length() != 0) {
                        // A non-numeric type throws NumberFormatException, which is a
                        // RuntimeException, so the catch below rethrows it instead of printing it.
                        int type = Integer.parseInt(sValue);
                        preferenceStore.putInt("showSecurityNotifyType", type);
                    }
                } else if (key.equals("title")) {
                    if (sValue != null && sValue.length() != 0) {
                        preferenceStore.putString("showSecurityNotifyTitle", sValue);
                    }
                } else if (key.equals("url")) {
                    if (sValue != null && sValue.length() != 0) {
                        preferenceStore.putString("showSecurityNotifyURL", sValue);
                    }
                } else if (key.equals("content") && sValue != null && sValue.length() != 0) {
                    preferenceStore.putString("showSecurityNotifyContent", sValue);
                }
            }
            if (!showNotify) {
                return;
            }
            // The title is read back from preferences, so a reply without a title key reuses the
            // title saved by an earlier reply, or the empty default.
            String title = preferenceStore.getString("showSecurityNotifyTitle", "");
            showSecurityNotification(BkavApplication.appContext, title);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Performs a blocking HTTP POST. Callers must run it off the main thread, because there
     * Android throws NetworkOnMainThreadException, a RuntimeException that this method rethrows.
     */
    public static void checkNewVersion(Context context) {
        try {
            AppPreferences appPref = AppPreferences.getInstance(context);
            BasicCookieStore cookieStore = new BasicCookieStore();
            HttpContext httpContext = new BasicHttpContext();
            // The cookie store lives only for this one request, because a new context is built on
            // every call.
            httpContext.setAttribute("http.cookie-store", cookieStore);
            ArrayList<BasicNameValuePair> nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("os_type", "2"));
            nameValuePairs.add(new BasicNameValuePair("language_id", "" + appPref.getLanguage(0)));
            nameValuePairs.add(new BasicNameValuePair("api_version", "1"));
            // The URL is built once and cached in the static field, so later calls skip the
            // decode.
            if (ApiUrls.versionCheckUrl == null) {
                ApiUrls.versionCheckUrl = AppUtils.decode("lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuHDtBJ3zSJ++SztmN0JM0y6Qr2Zruvptvkhe56DPBl9vw==");
            }
            HttpPost httppost = new HttpPost(AppUtils.serverUrl(context, ApiUrls.versionCheckUrl));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            httppost.setHeader("Content-Type", "application/x-www-form-urlencoded");
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpResponse response = httpClient.execute(httppost, httpContext);
            // Any status other than 200 is ignored without a notification or an error.
            if (response.getStatusLine().getStatusCode() == 200) {
                String responseText = AppUtils2.readStream(response.getEntity().getContent());
                ArrayList<KeyValue> kvList = parseKeyValuePairs(responseText);
                boolean isNewVersion = false;
                for (int i = 0; i < kvList.size(); i++) {
                    KeyValue kv = kvList.get(i);
                    String value = kv.getSecondValue();
                    // When several "result" entries appear, the last "1" or "0" decides. A
                    // "content" value is kept in parentheses, so "abc" becomes "(abc)".
                    if (!kv.getFirstValue().equals("result")) {
                        if (kv.getFirstValue().equals("content") && value != null && value.length() != 0) {
                            AppUtils2.newVersionContent = "(" + value + ")";
                        }
                    } else if (value.equals("1")) {
                        isNewVersion = true;
                    } else if (value.equals("0")) {
                        isNewVersion = false;
                    }
                }
                if (isNewVersion) {
                    // The new_version string is passed as the message, and showBmsNotification
                    // compares against it to choose the store intent over the main activity.
                    showBmsNotification(context, context.getString(StringIds2.new_version), context.getString(StringIds2.new_version));
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Opens the app's page in the store, where the newer version can be installed.
     */
    public static void startUpdate(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Needed because the context may not be an Activity. Starting an activity from a
        // non-Activity context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Splits the text at "||" into entries and each entry at "::". Only entries that give exactly
     * two parts become a KeyValue, and the rest are dropped without error. An empty list comes
     * back when nothing matches.
     */
    public static ArrayList<KeyValue> parseKeyValuePairs(String result) {
        ArrayList<KeyValue> configs = new ArrayList<>();
        ArrayList<String> lines = AppUtils2.split(result, "||");
        for (String line : lines) {
            ArrayList<String> keyValues = AppUtils2.split(line, "::");
            KeyValue keyValue = keyValues.size() == 2 ? new KeyValue(keyValues.get(0), keyValues.get(1)) : null;
            if (keyValue != null) {
                configs.add(keyValue);
            }
        }
        return configs;
    }

    /**
     * Besides posting the buy notification, this records the order type and the time of the
     * reminder in preferences. Order type "04" is stored when the licence has expired and "03"
     * otherwise.
     */
    public static void showBuyNotification(Context context, String message) {
        AppPreferences appPref = AppPreferences.getInstance(context);
        if (appPref.getExperied(false)) {
            appPref.setOrderType("04");
        } else {
            appPref.setOrderType("03");
        }
        appPref.putLong("MOI_MUA_LAST_DATE_MILISECOND", System.currentTimeMillis());
        // Account location 1 opens the purchase request screen. Every other value opens the
        // licence-expired screen.
        Intent buyRequestIntent = appPref.getAccountLocation(0) == 1 ? new Intent(context, BuyRequestActivity.class) : new Intent(context, LicenseExpiredActivity.class);
        PendingIntent contentIntent = AppUtils2.createPendingIntent(0, context, buyRequestIntent);
        AppUtils2.createNotificationChannel(context);
        RemoteViews mRemote = new RemoteViews(context.getPackageName(), LayoutRes.notify_buy);
        mRemote.setImageViewResource(ViewIds2.imagenotify, DrawableIds3.buy_requestion_big);
        if (appPref.getAccountLocation(0) == 1) {
            // The default passed here is not empty, so an absent key takes the else branch. Only
            // an explicitly stored empty string falls back to the localized title.
            if (appPref.getString("BKAV_SALEOFF_NOTIFY", "Đặt mua").equals("")) {
                mRemote.setTextViewText(ViewIds2.texttitnotify, context.getString(StringIds2.order_bkav));
            } else {
                StringBuilder builder = new StringBuilder();
                // The title is built from StringIds2.title with the " - " separator, and then the
                // stored text is appended.
                StringUtils.appendResource(context, StringIds2.title, builder, " - ");
                mRemote.setTextViewText(ViewIds2.texttitnotify, builder.append(appPref.getString("BKAV_SALEOFF_NOTIFY", "Đặt mua")).toString());
            }
        } else if (appPref.getString("BKAV_SALEOFF_NOTIFY", "Đặt mua").equals("")) {
            mRemote.setTextViewText(ViewIds2.texttitnotify, context.getString(StringIds2.buy_online_title));
        } else {
            StringBuilder builder = new StringBuilder();
            StringUtils.appendResource(context, StringIds2.title, builder, " - ");
            mRemote.setTextViewText(ViewIds2.texttitnotify, builder.append(appPref.getString("BKAV_SALEOFF_NOTIFY", "Đặt mua")).toString());
        }
        mRemote.setTextViewText(ViewIds2.textnotify, message);
        Notification notification;
        // API 26 and higher need a builder bound to a notification channel. Older versions set the
        // custom view and intent on the built object directly.
        if (Build.VERSION.SDK_INT >= 26) {
            Notification.Builder builder = NotificationBuilderCompat.newBuilder(context).setContentTitle("").setSmallIcon(DrawableIds3.buy_requestion).setCustomContentView(mRemote);
            notification = builder.setContentIntent(contentIntent).build();
        } else {
            NotificationBuilder nb = new NotificationBuilder(context, null);
            nb.setContentTitle("");
            nb.notification.icon = DrawableIds3.buy_requestion;
            nb.channelId = "bms_notification_channel_01";
            nb.contentIntent = contentIntent;
            notification = nb.build();
            notification.contentView = mRemote;
            notification.contentIntent = contentIntent;
        }
        // Flag 16 is FLAG_AUTO_CANCEL, so a tap dismisses the notification. Assigning the flags
        // replaces any flags the builder set.
        notification.flags = 16;
        ((NotificationManager) context.getSystemService("notification")).notify(1151, notification);
    }

    /**
     * The icon set follows the stored showSecurityNotifyType, which defaults to 1. A type outside
     * 1 to 3 leaves the icon and image as the builder produced them.
     */
    public static void showSecurityNotification(Context context, String title) {
        String mess = title;
        PreferenceStore2 preferenceStore = AppPreferences.getInstance(context);
        Intent activityIntent = new Intent(context, BMSActivity.class);
        PendingIntent pen = AppUtils2.createPendingIntent(0, context, activityIntent);
        NotificationBuilder nb = new NotificationBuilder(context, null);
        nb.setContentTitle("");
        nb.contentIntent = pen;
        Notification notification = nb.build();
        RemoteViews mRemote = new RemoteViews(context.getPackageName(), LayoutRes.notify);
        int type = preferenceStore.getInt("showSecurityNotifyType", 1);
        if (type == 1) {
            notification.icon = DrawableIds.security_thongbao_notify;
            mRemote.setImageViewResource(ViewIds2.imagenotify, DrawableIds.security_thongbao_notify_big);
        } else if (type == 2) {
            notification.icon = DrawableIds.security_khuyencao_notify;
            mRemote.setImageViewResource(ViewIds2.imagenotify, DrawableIds.security_khuyencao_notify_big);
        } else if (type == 3) {
            notification.icon = DrawableIds.security_canhbao_notify;
            mRemote.setImageViewResource(ViewIds2.imagenotify, DrawableIds.security_canhbao_notify_big);
        }
        mRemote.setTextViewText(ViewIds2.texttitnotify, context.getString(StringIds2.title));
        mRemote.setTextViewText(ViewIds2.textnotify, mess);
        // The custom view and intent are set after build, so they override whatever
        // NotificationBuilder put into the object.
        notification.contentView = mRemote;
        notification.flags = 16;
        notification.contentIntent = pen;
        ((NotificationManager) context.getSystemService("notification")).notify(20121, notification);
    }

    public static void showBmsNotification(Context context, String category, String message) {
        Intent intentLauch;
        Notification notification;
        // The choice depends on the message text: only the exact new_version string opens the
        // store page, and any other message opens BMSActivity.
        if (message.equals(context.getString(StringIds2.new_version))) {
            intentLauch = new Intent("android.intent.action.VIEW");
            intentLauch.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        } else {
            intentLauch = new Intent(context, BMSActivity.class);
            intentLauch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        PendingIntent pen = AppUtils2.createPendingIntent(0, context, intentLauch);
        RemoteViews mRemote = new RemoteViews(context.getPackageName(), LayoutRes.notify);
        mRemote.setImageViewResource(ViewIds2.imagenotify, DrawableRes.icon_bms_notify);
        mRemote.setTextViewText(ViewIds2.texttitnotify, context.getString(StringIds2.title));
        mRemote.setTextViewText(ViewIds2.textnotify, message);
        if (Build.VERSION.SDK_INT >= 26) {
            Notification.Builder builder = NotificationBuilderCompat.newBuilder(context).setCustomContentView(mRemote).setSmallIcon(DrawableRes.ic_notify_small).setContentIntent(pen);
            notification = builder.build();
        } else {
            Notification notification2 = new Notification();
            notification2.contentView = mRemote;
            notification2.contentIntent = pen;
            notification2.icon = DrawableRes.ic_notify_small;
            // -2 is PRIORITY_MIN, which keeps the notification out of the way on versions before
            // channels.
            notification2.priority = -2;
            notification = notification2;
        }
        // Flag 2 is FLAG_ONGOING_EVENT, so the status stays pinned while the app is active and the
        // licence has not expired. Otherwise flag 16 lets the user dismiss it.
        if (AppPreferences.getInstance(context).getActive() && !AppPreferences.getInstance(context).getExperied(false)) {
            notification.flags = 2;
        } else {
            notification.flags = 16;
        }
        notification.contentIntent = pen;
        ((NotificationManager) context.getSystemService("notification")).notify(1412, notification);
        // The category becomes the widget's status text, and the widget is redrawn right away to
        // show it.
        AppUtils2.statusText = category;
        AppUtils2.updateWidget(context, BMSActivity.class);
    }

    /**
     * Uses ID 1411, the same ID onStartCommand passes to startForeground, so this call replaces
     * the foreground notification.
     */
    public static void showVersionNotification(Context context) {
        Intent intentLauch = new Intent(context, BMSActivity.class);
        intentLauch.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pen = AppUtils2.createPendingIntent(0, context, intentLauch);
        RemoteViews mRemote = new RemoteViews(context.getPackageName(), LayoutRes.notify);
        mRemote.setImageViewResource(ViewIds2.imagenotify, DrawableRes.icon_bms_notify);
        mRemote.setTextViewText(ViewIds2.texttitnotify, context.getString(StringIds2.title));
        mRemote.setTextViewText(ViewIds2.textnotify, context.getString(StringIds2.version));
        Notification notification;
        if (Build.VERSION.SDK_INT >= 26) {
            Notification.Builder builder = NotificationBuilderCompat.newBuilder(context).setSmallIcon(DrawableRes.ic_notify_small).setContentIntent(pen).setCustomContentView(mRemote);
            notification = builder.build();
            notification.flags = 2;
        } else {
            Notification notification2 = new Notification();
            notification2.contentView = mRemote;
            notification2.contentIntent = pen;
            notification2.icon = DrawableRes.ic_notify_small;
            notification2.flags = 2;
            notification2.priority = -2;
            notification = notification2;
        }
        // -1 is VISIBILITY_SECRET, which hides the notification on a secure lock screen.
        notification.visibility = -1;
        // The channel must exist before notify on API 26 and higher, or the notification is not
        // shown.
        AppUtils2.createNotificationChannel(context);
        ((NotificationManager) context.getSystemService("notification")).notify(1411, notification);
        AppUtils2.statusText = context.getString(StringIds2.version);
        AppUtils2.updateWidget(context, BMSActivity.class);
    }

    @Override
    public final void onCreate() {
        AppUtils2.createNotificationChannel(getApplicationContext());
        AppPreferences appPref = AppPreferences.getInstance(getApplicationContext());
        // The default for "Unlocked" is true, so this restore runs only when false was stored and
        // no password hash has been saved yet.
        if (!appPref.getBoolean("Unlocked", true) && appPref.getMd5Pass("").length() == 0) {
            Context b = getApplicationContext();
            try {
                String state = Environment.getExternalStorageState();
                String str1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BKAV/";
                // Only the "mounted" state allows reading and writing. In any other state the
                // restore is skipped without error.
                if ("mounted".equals(state)) {
                    File pf = new File(str1);
                    if (!pf.exists() && !pf.mkdirs()) {
                        pf.getAbsolutePath();
                    }
                    File sd = new File(str1 + "ns4.bmm");
                    if (sd.exists() && sd.isFile() && sd.canRead()) {
                        RandomAccessFile f = new RandomAccessFile(str1 + "ns4.bmm", "r");
                        int len = (int) sd.length();
                        byte[] buf = new byte[len];
                        f.read(buf);
                        // each byte of the file is stored shifted by 14
                        for (int i = 0; i < len; i++) {
                            buf[i] = (byte) (buf[i] - 14);
                        }
                        String paras = new String(buf);
                        // The decoded text must hold at least three space-separated fields: the
                        // password hash, then two phone numbers. With fewer fields the index
                        // throws, and the catch below prints it.
                        String[] arrPara = paras.split(" ");
                        AppPreferences.getInstance(b).setMd5Pass(arrPara[0]);
                        AppPreferences.getInstance(b).setHavePhoneNumber(arrPara[1]);
                        AppPreferences.getInstance(b).setHave2PhoneNumber(arrPara[2]);
                        // Other components learn of the restored second number through this
                        // broadcast.
                        Intent intent = new Intent("bkav.bms.PHONE_NUMBER_RECEIVED_ACTION");
                        intent.putExtra("bms_number", arrPara[2]);
                        b.sendBroadcast(intent);
                        f.close();
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Login state is reset every time the service is created, so a restarted service requires
        // a new login.
        appPref.setLoginOk(0);
        AppPreferences.getInstance(getApplicationContext()).setLoginOk(0);
    }

    @Override
    public final void onDestroy() {
        // Each unregister sits in its own try block, so a receiver that was never registered or
        // was already removed cannot stop the others from being released.
        try {
            if (this.antiTheftReceiver != null) {
                LocalBroadcastHelper.getInstance(getApplicationContext()).unregisterReceiver(this.antiTheftReceiver);
            }
            if (this.gcmReceiver != null) {
                LocalBroadcastHelper.getInstance(getApplicationContext()).unregisterReceiver(this.gcmReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (this.sdCardReceiver != null) {
                unregisterReceiver(this.sdCardReceiver);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            if (this.smsObserver != null) {
                getContentResolver().unregisterContentObserver(this.smsObserver);
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        try {
            if (this.callLogObserver != null) {
                getContentResolver().unregisterContentObserver(this.callLogObserver);
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        try {
            if (this.componentCallbacks != null) {
                unregisterComponentCallbacks(this.componentCallbacks);
            }
        } catch (Exception e5) {
            e5.printStackTrace();
        }
        try {
            if (this.antiSpamReceiver != null) {
                unregisterReceiver(this.antiSpamReceiver);
            }
        } catch (Exception e6) {
            e6.printStackTrace();
        }
        try {
            if (this.notificationReceiver != null) {
                // Unregistered from both places because onStartCommand registers it globally and
                // locally.
                getApplicationContext().unregisterReceiver(this.notificationReceiver);
                LocalBroadcastHelper.getInstance(getApplicationContext()).unregisterReceiver(this.notificationReceiver);
            }
        } catch (Exception e7) {
            e7.printStackTrace();
        }
        try {
            if (this.packageCallback != null) {
                getSystemService(LauncherApps.class).unregisterCallback(this.packageCallback);
            }
        } catch (Exception e8) {
            e8.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // On API 26 and higher a service started in the background must call startForeground
        // quickly, so the notification is built first.
        if (Build.VERSION.SDK_INT >= 26) {
            AppUtils2.createNotificationChannel(getApplicationContext());
            Intent intentLauch = new Intent(this, BMSActivity.class);
            intentLauch.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intentLauch.putExtra("ACTION_RESET_LOGIN_FROM_NOTIFY", true);
            PendingIntent pen = AppUtils2.createPendingIntent(0, this, intentLauch);
            RemoteViews mRemote = new RemoteViews(getPackageName(), LayoutRes.notify);
            mRemote.setImageViewResource(ViewIds2.imagenotify, DrawableRes.icon_bms_notify);
            mRemote.setTextViewText(ViewIds2.texttitnotify, getString(StringIds2.title));
            mRemote.setTextViewText(ViewIds2.textnotify, getString(StringIds2.version));
            if (Build.VERSION.SDK_INT >= 26) {
                    Notification notification = NotificationBuilderCompat.newBuilder(getApplicationContext()).setSmallIcon(DrawableRes.ic_notify_small).setContentIntent(pen).setCustomContentView(mRemote).setVisibility(-1).build();
                notification.flags = 2;
                // On API 34 and higher the notification is built but startForeground is not
                // called.
                if (Build.VERSION.SDK_INT < 34) {
                    // ID 1411 is shared with showVersionNotification, so that call updates this
                    // same notification.
                    startForeground(1411, notification);
                }
            }
        }
        WorkManager workManager = WorkManager.getInstance(getApplicationContext());
        Constraints.Builder builder = new Constraints.Builder();
        builder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = builder.build();

        PeriodicWorkRequest.Builder antiSpamRequestBuilder = new PeriodicWorkRequest.Builder(NotifyAntiSpamWorker.class, 1L, TimeUnit.DAYS);
        antiSpamRequestBuilder.setConstraints(constraints);
        PeriodicWorkRequest request = antiSpamRequestBuilder.build();

        PeriodicWorkRequest.Builder buyProWeeklyRequestBuilder = new PeriodicWorkRequest.Builder(NotifyBuyProWeekly.class, 7L, TimeUnit.DAYS);
        buyProWeeklyRequestBuilder.setConstraints(constraints);
        PeriodicWorkRequest buyProWeeklyRequest = buyProWeeklyRequestBuilder.build();

        // KEEP leaves existing work under the same unique name unchanged, so repeated start
        // commands do not reset the daily and weekly schedules. Both workers run only with a
        // network connection.
        workManager.enqueueUniquePeriodicWork("NotifyAntiSpamWorker", ExistingPeriodicWorkPolicy.KEEP, request);
        workManager.enqueueUniquePeriodicWork("NotifyBuyProWeekly", ExistingPeriodicWorkPolicy.KEEP, buyProWeeklyRequest);

        IntentFilter notifyFilter = new IntentFilter("com.braverex.bms.action.notify");
        // onStartCommand can run many times on one service instance, so the previous receiver is
        // removed before a new one replaces it. Without this, duplicates would each receive the
        // broadcast.
        if (this.notificationReceiver != null) {
            getApplicationContext().unregisterReceiver(this.notificationReceiver);
            LocalBroadcastHelper.getInstance(getApplicationContext()).unregisterReceiver(this.notificationReceiver);
        }
        NotificationReceiver notificationReceiver = new NotificationReceiver();
        this.notificationReceiver = notificationReceiver;
        // API 34 and higher need the export choice made at registration time, which ReceiverCompat
        // handles.
        if (Build.VERSION.SDK_INT > 33) {
            ReceiverCompat.registerReceiver(getApplicationContext(), notificationReceiver, notifyFilter);
        } else {
            getApplicationContext().registerReceiver(notificationReceiver, notifyFilter);
        }
        // The scan sends its "notify" through the local broadcast manager.
        LocalBroadcastHelper.getInstance(getApplicationContext()).registerReceiver(notificationReceiver, notifyFilter);
        try {
            if (this.gcmReceiver != null) {
                LocalBroadcastHelper.getInstance(getApplicationContext()).unregisterReceiver(this.gcmReceiver);
            }
            this.gcmReceiver = new GcmBroadcastReceiver();
            IntentFilter gcmFilter = new IntentFilter();
            gcmFilter.addAction("com.google.android.c2dm.intent.RECEIVE");
            gcmFilter.addAction("com.google.android.c2dm.intent.REGISTRATION");
            LocalBroadcastHelper.getInstance(getApplicationContext()).registerReceiver(this.gcmReceiver, gcmFilter);
            if (this.antiTheftReceiver != null) {
                LocalBroadcastHelper.getInstance(getApplicationContext()).unregisterReceiver(this.antiTheftReceiver);
            }
            this.antiTheftReceiver = new AntiTheftReceiver();
            IntentFilter antiTheftFilter = new IntentFilter();
            antiTheftFilter.addAction("com.braverex.backup.action.BACKUP_COMPLETE");
            LocalBroadcastHelper.getInstance(getApplicationContext()).registerReceiver(this.antiTheftReceiver, antiTheftFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (this.sdCardReceiver != null) {
                unregisterReceiver(this.sdCardReceiver);
            }
            this.sdCardReceiver = new SDCardBroadcastReceiver();
            IntentFilter cardFilter = new IntentFilter();
            cardFilter.addAction("android.intent.action.MEDIA_REMOVED");
            cardFilter.addAction("android.intent.action.MEDIA_EJECT");
            cardFilter.addAction("android.intent.action.MEDIA_UNMOUNTED");
            cardFilter.addAction("android.intent.action.MEDIA_MOUNTED");
            cardFilter.addAction("android.intent.action.MEDIA_BAD_REMOVAL");
            cardFilter.addAction("android.intent.action.MEDIA_SCANNER_FINISHED");
            // Media broadcasts carry a file URI, so the filter needs the "file" scheme to match
            // them.
            cardFilter.addDataScheme("file");
            // Kept in a separate filter without a data scheme, because a filter with a scheme does
            // not match this action's data-less intent.
            IntentFilter umsFilter = new IntentFilter("android.intent.action.UMS_DISCONNECTED");
            if (Build.VERSION.SDK_INT > 33) {
                registerReceiver(this.sdCardReceiver, cardFilter, Context.RECEIVER_EXPORTED);
                registerReceiver(this.sdCardReceiver, umsFilter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(this.sdCardReceiver, cardFilter);
                registerReceiver(this.sdCardReceiver, umsFilter);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            Handler handler = new Handler();
            if (this.smsObserver != null) {
                getContentResolver().unregisterContentObserver(this.smsObserver);
            }
            this.smsObserver = new SmsContentObserver(getApplicationContext(), handler);
            getContentResolver().registerContentObserver(AppUtils2.smsUri, true, this.smsObserver);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        try {
            // Unlike the other receivers, this observer is created only once and kept across later
            // start commands.
            if (this.callLogObserver == null) {
                this.callLogObserver = new CallLogObserver(this);
                getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true, this.callLogObserver);
            }
        } catch (Exception ee) {
        }
        try {
            if (this.antiSpamReceiver != null) {
                unregisterReceiver(this.antiSpamReceiver);
            }
            this.antiSpamReceiver = new AntiSpamReceiver();
            IntentFilter spamFilter = new IntentFilter();
            // The highest priority lets this receiver get ordered broadcasts before other
            // receivers.
            spamFilter.setPriority(Integer.MAX_VALUE);
            spamFilter.addAction("bkav.antispam.action.FIRST_RUN");
            spamFilter.addAction("bkav.antispam.action.SMS_RECEIVED");
            spamFilter.addAction("bkav.antispam.action.BLACK_LIST_DB_CHANGED");
            spamFilter.addAction("bkav.antispam.action.WHITE_LIST_DB_CHANGED");
            spamFilter.addAction("bkav.antispam.action.BLOCK_CONTENT_DB_CHANGED");
            spamFilter.addAction("bkav.antispam.action.TIME_BLOCK_DB_CHANGED");
            spamFilter.addAction("bkav.antispam.action.DO_NOT_SPAM_DB_CHANGED");
            spamFilter.addAction("bkav.antispam.action.REPORT_DB_CHANGED");
            spamFilter.addAction("bkav.antispam.action.PREFERENCE_MANAGER_CHANGED");
            // The companion anti-spam app sends these, so the receiver is exported.
            if (Build.VERSION.SDK_INT > 33) {
                registerReceiver(this.antiSpamReceiver, spamFilter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(this.antiSpamReceiver, spamFilter);
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        try {
            // Registered once per service instance. onDestroy is the only place it is
            // unregistered.
            if (Build.VERSION.SDK_INT >= 26 && this.packageCallback == null) {
                LauncherApps launcherApps = getSystemService(LauncherApps.class);
                this.packageCallback = new PackageCallback(this);
                launcherApps.registerCallback(this.packageCallback);
            }
        } catch (Exception ee2) {
        }
        try {
            if (this.componentCallbacks != null) {
                unregisterComponentCallbacks(this.componentCallbacks);
            }
            this.componentCallbacks = new TrimMemoryListener(this);
            // Re-registering on each start keeps exactly one listener attached.
            registerComponentCallbacks(this.componentCallbacks);
        } catch (Exception e5) {
        }
        try {
            Intent intentDateEnd = new Intent(getApplicationContext(), DateEndProcesser.class);
            // Setting an alarm with a matching PendingIntent replaces the earlier alarm, so each
            // start restarts this daily cycle instead of adding another one.
            PendingIntent piDateEnd = AppUtils2.createAlarmPendingIntent(getApplicationContext(), intentDateEnd);
            AlarmManager alarmManagerDateEnd = (AlarmManager) getSystemService("alarm");
            Calendar calendar = Calendar.getInstance();
            long timeExecute = calendar.getTimeInMillis();
            // Type 0 is RTC_WAKEUP. The first trigger is the current time, so DateEndProcesser
            // runs at once and then every 86400000 ms, which is one day.
            alarmManagerDateEnd.setRepeating(0, timeExecute, 86400000L, piDateEnd);
        } catch (Exception e6) {
            e6.printStackTrace();
        }
        try {
            long nextBackupWeek = BackupOptions.getPreferences(getApplicationContext()).getLong("nextTimeAutoBackupWeekly", 0L);
            // A stored time of 0 means no weekly SMS backup has been scheduled, and in that case
            // no alarm is set.
            if (BackupOptions.getPreferences(getApplicationContext()).getBoolean("weekly_SMS_backup", false) && nextBackupWeek > 0) {
                if (nextBackupWeek < System.currentTimeMillis()) {
                    long now = System.currentTimeMillis();
                    long timeExecuteWeek = nextBackupWeek;
                    // A past time is moved forward in whole weeks of 604800000 ms, so the weekday
                    // and hour stay the same. For example, a time ten days ago moves to three days
                    // ago and then to four days from now.
                    while (timeExecuteWeek < now) {
                        timeExecuteWeek += 604800000;
                    }
                    nextBackupWeek = timeExecuteWeek;
                }
                Intent intentBackupWeek = new Intent(getApplicationContext(), BackupScheduleService.class);
                PendingIntent piBackupWeek = AppUtils2.createAlarmPendingIntent(getApplicationContext(), intentBackupWeek);
                AlarmManager alarmManagerBackupWeek = (AlarmManager) getSystemService("alarm");
                alarmManagerBackupWeek.setRepeating(0, nextBackupWeek, 604800000L, piBackupWeek);
            }
        } catch (Exception e7) {
            e7.printStackTrace();
        }
        AppUtils.startBackgroundWork(getApplicationContext());
        AppUtils2.createNotificationChannel(getApplicationContext());
        AppUtils2.initServices(getApplicationContext());
        AppUtils2.checkPackage(getApplicationContext(), getPackageName());
        AppUtils2.updatePackageState(getApplicationContext(), getPackageName());
        // For current apps the base implementation returns START_STICKY, so the system restarts
        // the service after killing it.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // The service is only started, never bound, so binding gets no interface.
        return null;
    }
}
