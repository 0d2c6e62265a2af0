/*
 * Watches every posted notification and runs it through several independent steps. When
 * isAntispamInstalled reports false, a notification from the default SMS app becomes an
 * AntiTheftMessage that SmsAntiTheft may act on. A dismissible notification from a locked app is
 * handed to AppUtils and cancelled; any other one may pass through a chain of disturb-block
 * filters (system-app browser test, package and signature exemptions, usage statistics,
 * NotificationBlockDb tables) and, if it clears them all, a TaskRunnable2 started on a new thread.
 * Last, the shared static AnimationBase.handled flag lets one matching notification be cancelled
 * and the flag reset. onBind and onUnbind keep the NOTIFICATION_LISTENER_STARTED preference in
 * step with the binding.
 */
package com.braverex.core;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.usage.UsageStats;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.Telephony;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.braverex.mobile.bms.batman.common.AntiTheftMessage;
import com.braverex.mobile.bms.batman.common.SmsAntiTheft;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AnimationBase;
import unnamed.AppLockDatabase;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.Hashing;
import unnamed.LockStringIds;
import unnamed.NotificationBlockDb;
import unnamed.TaskRunnable2;

/**
 *
 * Class NotificationListener is android service, extends NotificationListenerService
 * always listen when there any notification come
 *
 */
@TargetApi(18)
public class NotificationListener extends NotificationListenerService {

    /**
     * Marks the listener as bound in default SharedPreferences; apply() updates the in-memory
     * value at once and writes to disk in the background.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("NOTIFICATION_LISTENER_STARTED", true);
        editor.apply();

        return super.onBind(intent);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    /**
     * Counterpart of onBind: clears the same key so readers of the preference see the listener as
     * not bound.
     */
    @Override
    public final boolean onUnbind(Intent intent) {
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("NOTIFICATION_LISTENER_STARTED", false);
        editor.apply();

        return super.onUnbind(intent);
    }

    /**
     * The anti-theft step and the lock and disturb-block steps are independent, so one
     * notification from the default SMS app can be fed to SmsAntiTheft and still be cancelled or
     * filtered further down.
     */
    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {
        if (!AppUtils2.isAntispamInstalled(getApplicationContext())) {
            // getDefaultSmsPackage can return null when no default SMS app is set, and then the
            // anti-theft step is skipped.
            String packageName = Telephony.Sms.getDefaultSmsPackage(getApplicationContext());
            if (packageName != null) {
                if (sbn.getPackageName().equals(packageName)) {
                    Bundle data = sbn.getNotification().extras;
                    CharSequence bodyText = data.getCharSequence(Notification.EXTRA_TEXT);
                    CharSequence titleText = data.getCharSequence(Notification.EXTRA_TITLE);
                    // A missing title or text extra gives null for that field rather than an
                    // exception.
                    String body = bodyText != null ? bodyText.toString() : null;
                    String title = titleText != null ? titleText.toString() : null;
                    // The notification title is passed as the message address and its text as the
                    // body; the date is the time this callback runs, not a timestamp taken from
                    // the notification.
                    AntiTheftMessage message = new AntiTheftMessage.Builder()
                            .setAddress(title)
                            .setBody(body)
                            .setType(1)
                            .setDate( System.currentTimeMillis() )
                            .build();
                    SmsAntiTheft smsAntiTheft = new SmsAntiTheft(this.getApplicationContext(),
                            message);
                    // doAntiTheft is called only when the message's properties flag it as an
                    // anti-theft message.
                    if (smsAntiTheft.getProperties().isAntiTheft()) {
                        smsAntiTheft.doAntiTheft();
                    }
                }
            }
        }


        Context context = getApplicationContext();

        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());

        // Ends true only when the lock setting is on (true when the key is unset), the package is
        // locked in AppLockDatabase and the notification is dismissible.
        boolean isLock = false;
        // Any exception in the lock check is swallowed and leaves isLock false, so the
        // notification falls through to the disturb-block path.
        try {
            String packageName = sbn.getPackageName();
            if (!TextUtils.isEmpty(packageName) && preferences.getBoolean(context.getString(LockStringIds
                    .key_setting_lock_notification), true)) {
                if (AppLockDatabase.getInstance(context).isAppLocked(packageName)) {
                    if (!sbn.isOngoing()) {
                        // The locked notification is handed over first, then the lock state is
                        // refreshed; the notification itself is cancelled just below.
                        AppUtils.handleLockedNotification(context, sbn);
                        AppUtils.refreshLockState(context);
                        isLock = true;
                    }
                }
            }
        } catch (Exception ignore) {
        }

        if (isLock && !sbn.isOngoing()) {
            NotificationListener.this.cancelNotification(sbn.getKey());
        } else {
            Context ctx = getApplicationContext();
            int notificationId = sbn.getId();

            // The disturb-block check defaults to enabled. True means the check runs.
            boolean isOn = AppPreferences.getInstance(ctx)
                    .getBoolean("STATE_ON_OFF_DISTURB_BLOCK", true);
            // Disturb-block filtering runs only for dismissible notifications while the stored
            // switch is on.
            if (isOn && !sbn.isOngoing()) {
                boolean allowCheck = true;
                // For a system app, filtering is turned off unless it passes the browser test and
                // its tag holds an https link to none of the four hosts in listLink1; for any
                // other app allowCheck stays true.
                if (AppUtils2.isSystemApp(ctx, sbn.getPackageName())) {
                    String [] listLink1 = new String[]{"chat.zalo", "facebook.com", "web.telegram.org", "web.skype.com"};
                    boolean checkBrowser1 = false;
                    String searchPkgName = sbn.getPackageName();
                    try {
                        // Resolves a generic http VIEW intent and checks whether this package is
                        // one of the handlers; a package name containing org.chromium also counts,
                        // but only if at least one handler is returned.
                        Intent browserIntent =
                                new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com"));
                        List<ResolveInfo> list = ctx.getPackageManager()
                                .queryIntentActivities(browserIntent, 0);
                        for (ResolveInfo info : list) {
                            if (searchPkgName.equals(info.activityInfo.packageName)
                                    || searchPkgName.contains("org.chromium")) {
                                checkBrowser1 = true;
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // A failed lookup leaves checkBrowser1 false, which keeps the system app
                        // unfiltered.
                        e.printStackTrace();
                    }
                    // System apps are only handled when they are browsers showing an unlisted https link
                    allowCheck = false;
                    // Example: a tag holding an https address on one of the four listed hosts, or
                    // a group key containing one, sets checkLink1 false and the system app is left
                    // alone.
                    if (checkBrowser1 && sbn.getTag() != null && (sbn.getTag().contains("https://") || sbn.getTag().contains("https"))) {
                        boolean checkLink1 = true;
                        for (int i = 0; i < 4; i++) {
                            if (sbn.getTag().contains(listLink1[i]) || sbn.getGroupKey().contains(listLink1[i])) {
                                checkLink1 = false;
                                break;
                            }
                        }
                        if (checkLink1) {
                            allowCheck = true;
                        }
                    }
                }

                if (allowCheck) {
                    boolean isMessenger = false;
                    String[] listPackageWhite = new String[]{
                            "com.facebook.katana",
                            "com.zing.zalo",
                            "com.skype.raider",
                            "com.facebook.orca",
                            "com.viber.voip",
                            "com.instagram.android",
                            "com.facebook.mlite",
                            "jp.naver.line.android",
                            "com.whatsapp",
                            "com.facebook.lite",
                            "com.snapchat.android",
                            "com.twitter.android",
                            "com.tencent.mm",
                            "com.sec.android.app.music"
                    };
                    // A package in the hard-coded list or whitelisted in NotificationBlockDb skips
                    // all remaining checks.
                    if (Arrays.asList(listPackageWhite).contains(sbn.getPackageName()) || NotificationBlockDb.getInstance(ctx).isWhiteListed(sbn.getPackageName())) {
                        isMessenger = true;
                    }

                    if (!isMessenger) {
                        String packageName = sbn.getPackageName();
                        boolean isAllowShowMessageGoTo10Disable = false;
                        try {
                            // Hashes each signing certificate's character form with sha1Hex and
                            // compares every hash against AppUtils2.trustedSignatureHashes; one
                            // match anywhere exempts the package.
                            PackageManager pm = ctx.getPackageManager();
                            PackageInfo pi = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                            String hash;
                            int versionOfDev = AppUtils2.callCount;
                            String[] sha1;
                            try {
                                Signature[] signatures = pi.signatures;
                                if (signatures != null && signatures.length > 0) {
                                    sha1 = new String[signatures.length];
                                    for (int i = 0; i < signatures.length; i++) {
                                        hash = new String(signatures[i].toChars());
                                        sha1[i] = AppUtils2.sha1Hex(hash);
                                    }
                                }else{
                                    sha1 = null;
                                }
                            } catch (Exception eee){
                                sha1 = null;
                            }
                            // The labelled break leaves both loops at the first matching hash.
                            signatureLoop:
                            for (String res : sha1) {
                                for (String trusted : AppUtils2.trustedSignatureHashes) {
                                    if (res.equals(trusted)) {
                                        isAllowShowMessageGoTo10Disable = true;
                                        break signatureLoop;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A lookup failure, such as a package that is not installed, leaves
                            // the package unexempted.
                            e.printStackTrace();
                        }

                        // A second exemption that matches the package name exactly.
                        isAllowShowMessageGoTo10Disable = isAllowShowMessageGoTo10Disable || "bkav.pro".equals(sbn.getPackageName());
                        if (!isAllowShowMessageGoTo10Disable) {
                            // Only apps that have seen little foreground use are checked further
                            boolean isRarelyUsed = true;
                            String usagePkgName = sbn.getPackageName();
                            try {
                                // Example: installed at least a week, the app counts as used once
                                // foreground time reaches 3600000 ms (one hour); installed between
                                // 12 hours and a week, foreground time is scaled to a weekly rate,
                                // so 30 minutes over 3.5 days gives 1800000 * 604800000 /
                                // 302400000 = 3600000, not above one hour, and it stays rarely
                                // used. Installed 12 hours or less, or absent from the stats, it
                                // stays rarely used.
                                List<UsageStats> usageStats = Hashing.getUsageStats(ctx);
                                for (UsageStats usageStat : usageStats) {
                                    if (!TextUtils.isEmpty(usagePkgName) && usagePkgName.equals(usageStat.getPackageName())) {
                                        PackageInfo info1 = ctx.getPackageManager().getPackageInfo(usagePkgName, 0);
                                        if (info1 != null) {
                                            long intervalTime = System.currentTimeMillis() - info1.firstInstallTime;
                                            // One week and twelve hours in milliseconds.
                                            long intervalWeek = 604800000;
                                            long intervalHalfDay = 43200000;
                                            if (intervalTime >= intervalWeek) {
                                                if (usageStat.getTotalTimeInForeground() >= 3600000) {
                                                    isRarelyUsed = false;
                                                }
                                            } else if (intervalTime > intervalHalfDay) {
                                                if (((usageStat.getTotalTimeInForeground() * intervalWeek) / intervalTime) > 3600000) {
                                                    isRarelyUsed = false;
                                                }
                                            }
                                        }
                                        // Only the first stats entry for the package is looked at.
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (isRarelyUsed) {
                                String packageNameCurrent = sbn.getPackageName();
                                // getInstance and ensureDatabase both run before rawQuery, which
                                // is issued on the static NotificationBlockDb.database field.
                                NotificationBlockDb.getInstance(ctx);
                                NotificationBlockDb.ensureDatabase();
                                String query = "SELECT * FROM ignore_thirdty_day_disturb_block WHERE package_name_app_ignore = ?";
                                Cursor cursor = null;
                                boolean isIgnoredRecently = false;
                                try {
                                    cursor = NotificationBlockDb.database.rawQuery(query, new String[]{packageNameCurrent});
                                    if (cursor.moveToNext()) {
                                        // Column 1 of the first matching row is read as a
                                        // millisecond time, and the package stays ignored while
                                        // that time plus 30 days (2592000000 ms) is still in the
                                        // future; for example a row written 10 days ago skips the
                                        // rest.
                                        isIgnoredRecently = cursor.getLong(1) + TimeUnit.MILLISECONDS.convert(30L, TimeUnit.DAYS) > System.currentTimeMillis();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                }

                                if (!isIgnoredRecently) {
                                    packageNameCurrent = sbn.getPackageName();
                                    NotificationBlockDb.getInstance(ctx);
                                    query = "SELECT * FROM white_list_disturb_block WHERE package_name_white_list_disturb = ?";
                                    cursor = null;

                                    // Counts this package's rows in white_list_disturb_block; five
                                    // or more rows suppress the task.
                                    int count = 0;
                                    try {
                                        NotificationBlockDb.ensureDatabase();
                                        cursor = NotificationBlockDb.database.rawQuery(query, new String[]{packageNameCurrent});
                                        count = 0;

                                        while (cursor.moveToNext()) {
                                            count++;
                                        }
                                    } catch (Exception ignore) {
                                    }
                                    // Closed outside the try, so a query that threw before
                                    // assigning cursor leaves nothing to close and count at 0.
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                    if (!(count >= 5)) {
                                        // The remaining check runs off the listener callback
                                        // thread; TaskRunnable2 receives the notification, the
                                        // context and this service.
                                        Thread thread = new Thread(new TaskRunnable2(sbn, ctx, this, 8, 0));
                                        thread.start();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // handled is only acted on for a dismissible notification from another package. This
        // app and the two listed sibling packages are excluded.
        boolean skipPendingCancel = true;
        // Ongoing notifications, notifications without a package name, and those from this app or
        // the two listed packages keep skipPendingCancel true.
        if (sbn != null && !sbn.isOngoing()) {
            String pkg = sbn.getPackageName();
            if (pkg != null && pkg.length() > 0
                    && !pkg.equals(NotificationListener.this.getPackageName())
                    && !pkg.equals("com.braverex.bpb.main")
                    && !pkg.equals("com.braverex.android.bcleaner")) {
                skipPendingCancel = false;
            }
        }
        // AnimationBase.handled is a static flag shared with other code; the first qualifying
        // notification consumes it.
        if (!skipPendingCancel && AnimationBase.handled) {
            // The literal "null" remains only if the lookup threw, and then a notification from
            // any package qualifies; a real null return skips the cancel.
            String defaultSmsPackage = "null";
            try {
                defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(NotificationListener.this);
            } catch (Exception ignore) {
            }
            if (defaultSmsPackage != null
                    && (sbn.getPackageName().equals(defaultSmsPackage)
                    || defaultSmsPackage.equals("null"))) {
                // Clearing the flag before cancelling means each time it is raised removes at most
                // one notification.
                AnimationBase.handled = false;
                NotificationListener.this.cancelNotification(sbn.getKey());
            }
        }
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification sbn) {
    }
}
