package com.braverex.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.braverex.antivirus.ScanService;
import com.braverex.backup.BackupScheduleService;
import com.braverex.core.FreshHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.BackupOptions;
import unnamed.LocalBroadcastHelper;

/**
 * The screen-on work, started as the protection service starts it: what is due by the schedules
 * (virus scan, weekly backup) is started, and the app's parts are told the screen is on.
 */
@RunWith(RobolectricTestRunner.class)
public class PeformActionWhenScreenOnServiceTest {
    private static final long HOUR = 3600000L;
    private Application app;
    private AppPreferences prefs;
    private final List<String> local = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = FreshHost.start();
        ShadowLooper.idleMainLooper();
        prefs = AppPreferences.getInstance(app);
        prefs.putLong("time_update_ads_data", System.currentTimeMillis());
        LocalBroadcastHelper.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                local.add(intent.getAction());
            }
        }, new IntentFilter("com.braverex.mobile.bms.batman.action.SCREEN_ON"));
    }

    @After
    public void tearDown() throws Exception {
        FreshHost.reset();
    }

    private List<String> runAndListStarted() {
        shadowOf(app).clearStartedServices();
        FreshHost.runIntentService(PeformActionWhenScreenOnService.class, new Intent(app, PeformActionWhenScreenOnService.class));
        List<String> started = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            started.add(intent.getComponent().getClassName() + ":" + intent.getIntExtra("code_background_scan_type", 0));
        }
        return started;
    }

    @Test
    public void dueScanAndWeeklyBackupAreStarted() {
        prefs.putInt("SchedulerScan", 2);
        prefs.putLong("LastTimeScheduleVirusScan", System.currentTimeMillis() - HOUR);
        BackupOptions.getInstance(app).setEnabled(true);
        BackupOptions.getInstance(app).putLong("nextTimeAutoBackupWeekly", System.currentTimeMillis() - HOUR);

        List<String> started = runAndListStarted();

        assertTrue(started.contains(ScanService.class.getName() + ":1"));
        assertTrue(started.contains(BackupScheduleService.class.getName() + ":0"));
        ShadowLooper.idleMainLooper();
        assertTrue(local.contains("com.braverex.mobile.bms.batman.action.SCREEN_ON"));
    }

    @Test
    public void nothingIsStartedBeforeItIsDue() {
        prefs.putInt("SchedulerScan", 2);
        prefs.putLong("LastTimeScheduleVirusScan", System.currentTimeMillis() + HOUR);
        BackupOptions.getInstance(app).setEnabled(true);
        BackupOptions.getInstance(app).putLong("nextTimeAutoBackupWeekly", System.currentTimeMillis() + HOUR);
        assertEquals(new ArrayList<String>(), runAndListStarted());

        // a scheduler switched off never starts the scan
        prefs.putInt("SchedulerScan", 0);
        prefs.putLong("LastTimeScheduleVirusScan", System.currentTimeMillis() - HOUR);
        assertEquals(new ArrayList<String>(), runAndListStarted());
    }
}
