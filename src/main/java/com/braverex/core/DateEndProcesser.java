/*
 * IntentService that re-evaluates the licence end date each time it runs. It counts the days left,
 * then marks the licence expired, extends it, or decides whether to open GiaHanBMSPopupActivity.
 * It also posts a backup reminder notification when the stored backup time is more than 30 days
 * old. State lives in AppPreferences and in the static AppUtils2.timeoutSeconds, which the other
 * code reads. Popup flags in the preferences stop the popup from reopening on every run until the
 * day count moves into a band that resets them.
 */
package com.braverex.core;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.widget.RemoteViews;

import com.braverex.license.GiaHanBMSPopupActivity;
import com.braverex.ui.activity.BMSActivity;

import java.util.Calendar;

import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.DrawableRes;
import unnamed.LayoutRes;
import unnamed.NotificationBuilder;
import unnamed.StringIds2;
import unnamed.ViewIds2;

public class DateEndProcesser extends IntentService {

    public AppPreferences prefs;

    public DateEndProcesser() {
        super("DateEndProcesser");
        prefs = null;
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        prefs = AppPreferences.getInstance(getApplicationContext());

        // The stored "timer server" value, or now when none is stored, is advanced by 0x5265c00 ms
        // (86,400,000, the same divisor used below for days) on each run.
        long l1 = prefs.getLong("timer server", Calendar.getInstance().getTimeInMillis());
        prefs.putLong("timer server", l1 + 0x5265c00L);
        long l2 = Calendar.getInstance().getTimeInMillis();

        // Account location 3 selects the branch that can extend the licence instead of expiring
        // it.
        boolean checkVn = prefs.getAccountLocation(0) == 3;

        // -1 means no end date is stored; then only the full_active and backup checks below run.
        if (prefs.getDateEnd((long) -1) != -1) {
            if (
                    l2 <= prefs.getDateEnd((long) 0) &&
                            !prefs.getBoolean("User_dang_ky_voi_so_khac", false)) {
                prefs.setExperied(false);
                // Whole days left, rounded up except when less than one day remains: 2.5 days
                // gives 2, then 3; 0.5 days gives 0 and stays 0.
                AppUtils2.timeoutSeconds =
                        (prefs.getDateEnd((long) 0) - l2) / 86400000L;
                if (AppUtils2.timeoutSeconds != 0) {
                    AppUtils2.timeoutSeconds = AppUtils2.timeoutSeconds + 1;
                }

                // Renewal prompting needs an active account with a stored phone number and
                // password hash.
                if (prefs.getActive() &&
                        prefs.getHavePhoneNumber().length() > 0 &&
                        prefs.getMd5Pass("").length() > 0) {
                    // Under 7 days clears the popup flags, and more than 30 clears them as well.
                    // The bands 7–9, 10–20, 21–25 and 26–30 each open the popup, but only while
                    // IS_SHOW_GIA_HAN_POPUP and IS_GIA_HAN_OK are both false.
                    if (AppUtils2.timeoutSeconds < 7) {
                        prefs.setShowGiaHanPopup(false);
                        prefs.putBoolean("IS_CHAGE_GIA_HAN_TIME", false);
                        prefs.putBoolean("IS_GIA_HAN_OK", false);
                    } else if (AppUtils2.timeoutSeconds < 10) {
                        // As the days count down, IS_CHAGE_GIA_HAN_TIME flips on entering the
                        // 21–25, 10–20 and 7–9 bands. Each flip resets the shown flag, so the
                        // popup opens once more per band.
                        if (!prefs.getBoolean("IS_CHAGE_GIA_HAN_TIME", false)) {
                            prefs.putBoolean("IS_CHAGE_GIA_HAN_TIME", true);
                            prefs.setShowGiaHanPopup(false);
                        }

                        if (!prefs.getBoolean("IS_SHOW_GIA_HAN_POPUP", false)
                                && !prefs.getBoolean("IS_GIA_HAN_OK", false)) {
                            Intent intent3 = new Intent(getApplicationContext(),
                                    GiaHanBMSPopupActivity.class);
                            // 4 is FLAG_FROM_BACKGROUND; 0x10000000 is FLAG_ACTIVITY_NEW_TASK,
                            // needed to start an activity from a service.
                            intent3.addFlags(4);
                            intent3.addFlags(0x10000000);
                            startActivity(intent3);
                            prefs.setShowGiaHanPopup(true);
                        }
                    } else if (AppUtils2.timeoutSeconds <= 20) {
                        if (prefs.getBoolean("IS_CHAGE_GIA_HAN_TIME", false)) {
                            prefs.putBoolean("IS_CHAGE_GIA_HAN_TIME", false);
                            prefs.setShowGiaHanPopup(false);
                        }
                        if (!prefs.getBoolean("IS_SHOW_GIA_HAN_POPUP", false) &&
                                !prefs.getBoolean("IS_GIA_HAN_OK", false)) {
                            Intent intent3 = new Intent(getApplicationContext(),
                                    GiaHanBMSPopupActivity.class);
                            intent3.addFlags(4);
                            intent3.addFlags(0x10000000);
                            startActivity(intent3);
                            prefs.setShowGiaHanPopup(true);
                        }
                    } else if (AppUtils2.timeoutSeconds <= 25) {
                        if (!prefs.getBoolean("IS_CHAGE_GIA_HAN_TIME", false)) {
                            prefs.putBoolean("IS_CHAGE_GIA_HAN_TIME", true);
                            prefs.setShowGiaHanPopup(false);
                        }
                        if (!prefs.getBoolean("IS_SHOW_GIA_HAN_POPUP", false) &&
                                !prefs.getBoolean("IS_GIA_HAN_OK", false)) {
                            Intent intent3 = new Intent(getApplicationContext(),
                                    GiaHanBMSPopupActivity.class);
                            intent3.addFlags(4);
                            intent3.addFlags(0x10000000);
                            startActivity(intent3);
                            prefs.setShowGiaHanPopup(true);
                        }
                    } else if (AppUtils2.timeoutSeconds <= 30) {
                        if (!prefs.getBoolean("IS_SHOW_GIA_HAN_POPUP", false)
                                && !prefs.getBoolean("IS_GIA_HAN_OK", false)) {
                            Intent intent3 = new Intent(getApplicationContext(),
                                    GiaHanBMSPopupActivity.class);
                            intent3.addFlags(4);
                            intent3.addFlags(0x10000000);
                            startActivity(intent3);
                            prefs.setShowGiaHanPopup(true);
                        }
                    } else {
                        prefs.setShowGiaHanPopup(false);
                        prefs.putBoolean("IS_CHAGE_GIA_HAN_TIME", false);
                        prefs.putBoolean("IS_GIA_HAN_OK", false);
                    }
                }
            } else if (!checkVn || checkVn && !prefs.getRenewedThailand()) {
                prefs.setExperied(true);
                prefs.setUserBeginExpiredLicense(System.currentTimeMillis());
                AppUtils2.timeoutSeconds = 0;
            } else {
                // Location 3 with the renewal flag set moves the end date 30 days (2,592,000,000
                // ms) later and reports 30 days left.
                prefs.setDateEnd(prefs.getDateEnd((long) 0) + 2592000000L);
                AppUtils2.timeoutSeconds = 30;
                prefs.setExperied(false);
            }
            // Independent of the branches above, the VIETTEL_SMS_FLAG path adds 30 days at most
            // once per 30 days, measured from VIETTEL_SMS_DATE_RENEW. With no stored date (0), the
            // first run qualifies.
            if (prefs.getBoolean("VIETTEL_SMS_FLAG", false) &&
                    l2 - prefs.getLong("VIETTEL_SMS_DATE_RENEW", 0) > 2592000000L) {
                prefs.putLong("VIETTEL_SMS_DATE_RENEW", l2);
                prefs.setDateEnd(prefs.getDateEnd((long) 0) + 2592000000L);
                AppUtils2.timeoutSeconds = AppUtils2.timeoutSeconds + 30;
                prefs.setExperied(false);
            }
        }

        // full_active overrides any expiry decision made above, including when no end date is
        // stored.
        if (prefs.getBoolean("full_active", false)) {
            prefs.setActive(true);
            prefs.setExperied(false);
        }
        // With no backup time stored, now is stored, so the reminder waits a full 30 days.
        long now = System.currentTimeMillis();
        long timeLong = prefs.getLong("last_time_backup", -1L);
        if (timeLong == -1L) {
            timeLong = now;
            prefs.putLong("last_time_backup", now);
        }
        // The reminder is posted only after more than 30 days since the stored time. The time is
        // then reset to now, so the next reminder comes 30 days later at the earliest.
        if (now - timeLong > 2592000000L) {
            Intent intent3 = new Intent(getApplicationContext(), BMSActivity.class);
            // 0x20000000 is FLAG_ACTIVITY_SINGLE_TOP, so BMSActivity is reused when it is already
            // on top.
            intent3.setFlags(0x20000000);

            final int REQUEST_CODE = 0;
            PendingIntent contentIntent = AppUtils2.getActivityPendingIntent(REQUEST_CODE,
                    getApplicationContext(), intent3);

            prefs.putBoolean("CAN_SHOW_BACKUP", true);
            int notifyId = DrawableRes.ic_notify_small;
            NotificationBuilder builder =
                    new NotificationBuilder(getApplicationContext(), null);
            builder.setContentTitle(getString(StringIds2.title));
            builder.setContentText(getString(StringIds2.backup_remind));
            builder.notification.icon = notifyId;
            // 0xFFFFFFFE is -2, the minimum notification priority.
            builder.priority = 0xFFFFFFFE;
            builder.channelId = "bms_notification_channel_01";
            builder.contentIntent = contentIntent;
            Notification notification1 = builder.build();
            NotificationManager notificationManager1 =
                    (NotificationManager) getSystemService("notification");
            // The channel must exist before notify, because on Android 8 and later a notification
            // posted to a missing channel is not shown.
            AppUtils2.ensureNotificationChannel(getApplicationContext());
            RemoteViews remoteViews =
                    new RemoteViews(getApplicationContext().getPackageName(), LayoutRes.notify);
            // The custom layout replaces the built content view; it repeats the title and reminder
            // text with its own icon.
            notification1.contentView = remoteViews;
            remoteViews.setImageViewResource(ViewIds2.imagenotify, DrawableRes.icon_bms_notify);
            remoteViews.setTextViewText(ViewIds2.texttitnotify, getString(StringIds2.title));
            remoteViews.setTextViewText(ViewIds2.textnotify, getString(StringIds2.backup_remind));
            // 2 is FLAG_ONGOING_EVENT, so the user cannot swipe the notification away; -1 is
            // VISIBILITY_SECRET, which hides it on the lock screen.
            notification1.flags = 2;
            notification1.visibility = -1;
            notification1.contentIntent = contentIntent;
            notificationManager1.notify(1411, notification1);
            // The widget status text becomes the version string, and the widget is refreshed.
            AppUtils2.statusText = getString(StringIds2.version);
            AppUtils2.updateWidget(getApplicationContext(), BMSActivity.class);
            prefs.putLong("last_time_backup", System.currentTimeMillis());
        }
    }
}
