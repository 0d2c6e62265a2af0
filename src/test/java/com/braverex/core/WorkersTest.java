package com.braverex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.UUID;

import unnamed.AppPreferences;
import unnamed.AppUtils2;

/**
 * The two periodic workers, created by WorkManager's own worker factory with the parameters that
 * WorkManager gives a run.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkersTest {
    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        app = FreshHost.start();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        NotifyAntiSpamWorker.lastNotifyMillis = 0;
    }

    @After
    public void tearDown() throws Exception {
        FreshHost.reset();
    }

    private ListenableWorker.Result run(Class<? extends ListenableWorker> type) {
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(app);
        Configuration configuration = workManager.getConfiguration();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                Collections.singletonList(type.getName()), new WorkerParameters.RuntimeExtras(), 0,
                configuration.getExecutor(), workManager.getWorkTaskExecutor(), configuration.getWorkerFactory(),
                null, null);
        ListenableWorker worker = configuration.getWorkerFactory().createWorkerWithDefaultFallback(app, type.getName(), params);
        return ((androidx.work.Worker) worker).doWork();
    }

    @Test
    public void antiSpamReminderAtMostOnceADayAndOnlyWithoutTheApp() {
        assertEquals(ListenableWorker.Result.success(), run(NotifyAntiSpamWorker.class));
        assertNotNull(shadowOf(notifications).getNotification(1441));
        AppUtils2.createNotificationChannel(app); // as the protection service does at its start
        assertNotNull(notifications.getNotificationChannel(shadowOf(notifications).getNotification(1441).getChannelId()));

        notifications.cancelAll();
        run(NotifyAntiSpamWorker.class); // within 24 hours of the last one
        assertNull(shadowOf(notifications).getNotification(1441));

        NotifyAntiSpamWorker.lastNotifyMillis = 0;
        PackageInfo antispam = new PackageInfo();
        antispam.packageName = AppUtils2.ANTISPAM_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(antispam);
        run(NotifyAntiSpamWorker.class);
        assertNull(shadowOf(notifications).getNotification(1441));
    }

    @Test
    public void buyInvitationWeeklyForUnpaidAccounts() {
        AppPreferences prefs = AppPreferences.getInstance(app);
        prefs.putString("customerProInfoName", "Customer");
        prefs.putBoolean("invitation_enabled", true);
        long eightDaysAgo = System.currentTimeMillis() - 8 * 86400000L;
        prefs.putLong("MOI_MUA_LAST_DATE_MILISECOND", eightDaysAgo);

        run(NotifyBuyProWeekly.class);
        assertNotNull(shadowOf(notifications).getNotification(1151));
        assertTrue(prefs.getLong("MOI_MUA_LAST_DATE_MILISECOND", 0) > eightDaysAgo);

        // a week has not passed since
        notifications.cancelAll();
        run(NotifyBuyProWeekly.class);
        assertNull(shadowOf(notifications).getNotification(1151));

        // a paid licence, or an account in location 3, never gets it
        prefs.putLong("MOI_MUA_LAST_DATE_MILISECOND", eightDaysAgo);
        prefs.setActive(true);
        run(NotifyBuyProWeekly.class);
        assertNull(shadowOf(notifications).getNotification(1151));
        prefs.setActive(false);
        prefs.putInt("Account's Location", 3);
        run(NotifyBuyProWeekly.class);
        assertNull(shadowOf(notifications).getNotification(1151));
    }
}
