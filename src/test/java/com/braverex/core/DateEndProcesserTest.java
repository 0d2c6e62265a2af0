package com.braverex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPreferences;
import unnamed.AppUtils2;

/**
 * The daily licence-expiry run, started as its alarm starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class DateEndProcesserTest {
    private static final long DAY = 86400000L;
    private Application app;
    private AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        app = FreshHost.start();
        prefs = AppPreferences.getInstance(app);
        prefs.setActive(true);
    }

    @After
    public void tearDown() throws Exception {
        FreshHost.reset();
    }

    private void runDaily() {
        FreshHost.runIntentService(DateEndProcesser.class, new Intent(app, DateEndProcesser.class));
    }

    @Test
    public void expiredLicenceIsProcessedAsExpired() {
        prefs.setDateEnd(System.currentTimeMillis() - DAY);
        prefs.setExperied(false);

        runDaily();

        assertTrue(prefs.getExperied(false));
        assertEquals(0, AppUtils2.timeoutSeconds);
        assertTrue(prefs.getLong(AppPreferences.KEY_USER_BEGIN_EXPIRED_LIESENCE, 0) > 0);
    }

    @Test
    public void daysLeftAreCountedAndAnotherNumberCountsAsExpired() {
        prefs.setExperied(true);
        prefs.setDateEnd(System.currentTimeMillis() + 2 * DAY + DAY / 2);
        runDaily();
        assertFalse(prefs.getExperied(true));
        assertEquals(3, AppUtils2.timeoutSeconds);

        // an account registered with another number is expired whatever its end date
        prefs.putBoolean("User_dang_ky_voi_so_khac", true);
        runDaily();
        assertTrue(prefs.getExperied(false));
    }

    @Test
    public void backupReminderAfterThirtyDays() {
        prefs.putLong("last_time_backup", System.currentTimeMillis() - 31 * DAY);
        runDaily();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(1411));
        assertTrue(prefs.getBoolean("CAN_SHOW_BACKUP", false));
    }
}
