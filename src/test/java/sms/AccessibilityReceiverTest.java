package sms;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephony;

import unnamed.AppPreferences;
import unnamed.FilterSettings;

/** A message left waiting for the default SMS app is announced once, by a notification. */
@RunWith(RobolectricTestRunner.class)
public class AccessibilityReceiverTest {
    private Application app;

    @Before
    public void setUp() {
        AppPreferences.instance = null;
        AntiTheftPreferencesManager.instance = null;
        FilterSettings.instance = null;
        app = RuntimeEnvironment.getApplication();
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
    }

    @Test
    public void waitingMessageIsAnnouncedOnce() throws Exception {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        app.sendBroadcast(new Intent(app, AccessibilityReceiver.class));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(notifications).getNotification(1415));

        FilterSettings.getInstance(app).putBoolean("KEY_IS_HAVE_NEW_SMS", true);
        app.sendBroadcast(new Intent(app, AccessibilityReceiver.class));
        ShadowLooper.idleMainLooper();
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (shadowOf(notifications).getNotification(1415) == null && System.nanoTime() < deadline) {
            Thread.sleep(5);
        }
        assertNotNull(shadowOf(notifications).getNotification(1415));
        assertFalse(FilterSettings.getInstance(app).getBoolean("KEY_IS_HAVE_NEW_SMS", true));
    }
}
