package com.braverex.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.braverex.core.FreshHost;
import com.braverex.core.NetworkTimerProcessor;
import com.braverex.license.BuyRequestActivity;
import com.braverex.license.LicenseExpiredActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;

import unnamed.AppPreferences;
import unnamed.BackupOptions;

/**
 * The receivers of com.braverex.receiver, reached by the broadcasts their manifest filters name.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private Application app;
    private AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        app = FreshHost.start();
        prefs = AppPreferences.getInstance(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() throws Exception {
        FreshHost.reset();
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    private Intent nextStartedService() {
        return shadowOf(app).getNextStartedService();
    }

    /** The network comes back: the app's network callback tells its ConnectivityReceiver. */
    private void networkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(cm.getActiveNetwork());
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void connectivitySyncsAtMostEverySixHoursAndRetriesAFailedWeeklyBackup() {
        // the app's start reports the connection it finds: the first sync starts
        ShadowLooper.idleMainLooper();
        Intent started = nextStartedService();
        assertNotNull(started);
        assertEquals(NetworkTimerProcessor.class.getName(), started.getComponent().getClassName());
        assertTrue(prefs.getBoolean("runDayInterval", false));

        BackupOptions backup = BackupOptions.getInstance(app);
        backup.putBoolean("weekly_backup_is_sucesss", false);
        backup.putInt("weekly_backup_count_fail", 1);
        shadowOf(app).clearStartedServices();
        networkAvailable();

        assertNull(nextStartedService());
        assertFalse(prefs.getBoolean("runDayInterval", true));
        assertTrue(backup.getBoolean("weekly_backup_is_sucesss", false));
        assertEquals(0, backup.getInt("weekly_backup_count_fail", -1));
    }

    @Test
    public void localeChangeKeepsThePhoneLanguage() {
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("vi"));
        try {
            broadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
            assertEquals("vi", PreferenceManager.getDefaultSharedPreferences(app).getString("phone_language", ""));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void notifyBroadcastShowsTheBuyNoticeForTheAccount() {
        prefs.setExperied(true);
        broadcast(new Intent("com.braverex.bms.action.notify").setPackage(app.getPackageName()));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = shadowOf(nm).getNotification(1151);
        assertNotNull(notice);
        assertEquals(LicenseExpiredActivity.class.getName(),
                shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("04", prefs.getString(AppPreferences.KEY_ORDER_TYPE, ""));

        prefs.setExperied(false);
        prefs.putInt("Account's Location", 1);
        broadcast(new Intent("com.braverex.bms.action.notify").setPackage(app.getPackageName()));
        assertEquals(BuyRequestActivity.class.getName(),
                shadowOf(shadowOf(nm).getNotification(1151).contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
