package com.braverex.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.DatabaseUtils;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationListenerService;

import unnamed.NotificationBlockDb;

/**
 * The notification listener, bound as the host binds it: a notification of a rarely used app is
 * taken off the shade and kept in the disturb-block log; messengers and downloads pass.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationListenerTest {
    private Application app;
    private NotificationListener listener;
    private ShadowNotificationListenerService shade;
    private int nextId = 1;

    @Before
    public void setUp() throws Exception {
        app = FreshHost.start();
        listener = Robolectric.buildService(NotificationListener.class,
                new Intent("android.service.notification.NotificationListenerService")).create().get();
        listener.onBind(new Intent("android.service.notification.NotificationListenerService"));
        shade = shadowOf(listener);
        install("com.example.game");
        install("com.whatsapp");
    }

    @After
    public void tearDown() throws Exception {
        FreshHost.reset();
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.name = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private StatusBarNotification post(String packageName, String title, String text) {
        Notification notification = new Notification.Builder(app, "channel")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title).setContentText(text).build();
        StatusBarNotification sbn = new StatusBarNotification(packageName, packageName, nextId++, null,
                Process.myUid(), 0, notification, Process.myUserHandle(), null, System.currentTimeMillis());
        shade.addActiveNotification(sbn);
        listener.onNotificationPosted(sbn);
        return sbn;
    }

    private static long logged() {
        NotificationBlockDb.ensureDatabase();
        return DatabaseUtils.queryNumEntries(NotificationBlockDb.database, "notification_block");
    }

    /** The check runs on a thread of its own; waits until it has taken the notification off. */
    private void awaitShade(int count) throws InterruptedException {
        for (int i = 0; i < 500 && listener.getActiveNotifications().length != count; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void rarelyUsedAppNotificationIsRemovedAndLogged() throws Exception {
        post("com.example.game", "Bonus", "Claim your free coins");
        awaitShade(0);

        assertEquals(0, listener.getActiveNotifications().length);
        assertEquals(1, logged());
        NotificationBlockDb.ensureDatabase();
        assertEquals("Claim your free coins", DatabaseUtils.stringForQuery(NotificationBlockDb.database,
                "SELECT notification_content FROM notification_block WHERE notification_package_name = ?",
                new String[]{"com.example.game"}));
    }

    @Test
    public void messengersAndDownloadsPass() throws Exception {
        post("com.whatsapp", "Anna", "See you at eight");
        post("com.example.game", "Update", "Download finished");
        Thread.sleep(200);

        assertEquals(2, listener.getActiveNotifications().length);
        assertEquals(0, logged());

        // the user's whitelist counts like the built-in one
        NotificationBlockDb.ensureDatabase();
        NotificationBlockDb.database.execSQL("INSERT INTO white_list_disturb_block VALUES (?, ?)", new Object[]{"com.example.game", 0});
        post("com.example.game", "Bonus", "Claim your free coins");
        Thread.sleep(200);
        assertEquals(3, listener.getActiveNotifications().length);
    }
}
