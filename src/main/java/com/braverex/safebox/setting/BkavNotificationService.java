package com.braverex.safebox.setting;

import android.content.Context;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import unnamed.BoxUtils;

public class BkavNotificationService {
    /**
     * Called for each posted notification; does nothing unless BoxUtils.enabled is set.
     */
    public static void handleNotify(Context context,
                                    NotificationListenerService notificationService,
                                    StatusBarNotification statusBarNotification) {
        // While enabled, every notification is cancelled except those from com.braverex.bpb.main and
        // from this app's own package.
        if (BoxUtils.enabled) {
            //Kiem tra neu thong bao cua ung dung safe box khong thi khong hien
            if (!statusBarNotification.getPackageName().equals("com.braverex.bpb.main")
                    && !(statusBarNotification.getPackageName().equals(context.getPackageName()))) {
                String pack = statusBarNotification.getPackageName();

                //Cancel Notification
                notificationService.cancelNotification(statusBarNotification.getKey());
            }
        }
    }
}
