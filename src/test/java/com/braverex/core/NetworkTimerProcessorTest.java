package com.braverex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Environment;

import com.braverex.Host;
import com.braverex.ads.AdNotifyService;
import com.braverex.antivirus.ScanFixture;
import com.braverex.antivirus.ScanService;
import com.braverex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.BlockedAppStore;
import unnamed.DatabaseAdapter;

/**
 * The network work that a connectivity change starts for a returning user: NetworkTimerProcessor
 * runs the NetworkTimerTasks against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTimerProcessorTest {
    private static final long HOUR = 3600000L;
    private Application app;
    private AppPreferences prefs;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        app = FreshHost.start();
        // a restore in an earlier test leaves the process-wide "restored" flag set, which a new
        // process would not have; it stops the backup files being written
        AppUtils2.running = false;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        prefs = AppPreferences.getInstance(app);
        server = Host.server(app);
        Host.returningUser(prefs);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        FreshHost.reset();
    }

    /** The app's start reports the connection; the processor it starts runs to its end. */
    private void connectAndRunTheProcessor() throws InterruptedException {
        ShadowLooper.idleMainLooper();
        Intent started = ScanFixture.startedService(app, NetworkTimerProcessor.class);
        assertNotNull(started);
        runTheProcessor(started);
    }

    private void runTheProcessor(Intent started) throws InterruptedException {
        NetworkTimerProcessor processor = Robolectric.buildService(NetworkTimerProcessor.class, started)
                .create().startCommand(0, 1).get();
        long end = System.currentTimeMillis() + 150000;
        while (!shadowOf(processor).isStoppedBySelf()) {
            assertTrue("the processor did not finish", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(time);
    }

    @Test
    public void afterADayOffTheAppSendsItsReportsAndTakesTheServersRulesAndAdNotice() throws Exception {
        long now = System.currentTimeMillis();
        prefs.putLong("OlderTime", now - 13 * HOUR);
        prefs.putLong("OlderDayTime", now - 25 * HOUR);
        prefs.putInt("SchedulerScan", 2);
        prefs.putLong("LastTimeScheduleVirusScan", now - 2 * HOUR);
        DatabaseAdapter db = new DatabaseAdapter(app);
        db.open2();
        db.addReport(8, 1, now - HOUR, "7-https://shop.example/sale");
        db.close2();

        server.holdRule("casino");
        server.holdRule("blacklist:84900111222");
        Map<String, String> ad = new LinkedHashMap<>();
        ad.put("ad_id", "7");
        ad.put("date_start", day(now - 24 * HOUR));
        ad.put("date_end", day(now + 24 * HOUR));
        ad.put("time_start", "00:00:00");
        ad.put("time_end", "23:59:59");
        ad.put("frequency", "2");
        ad.put("title", "Summer sale");
        ad.put("content", "Half price this week");
        ad.put("url", "https://shop.example/sale");
        ad.put("id_md5_img", "c0ffee");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.holdAd(2, ad, png.toByteArray());

        connectAndRunTheProcessor();

        // the reports reached the server
        assertEquals("+84912345678", server.sentTo("/device_info").get(0).get("username"));
        assertEquals("0123456789abcdef0123456789abcdef", server.sentTo("/account_info").get(0).get("password"));
        assertEquals("0", server.sentTo("/license_info").get(0).get("expired"));
        assertTrue(server.sentTo("/statistics").get(0).get("reports").startsWith("8;1;"));
        db.open2();
        assertEquals(0, db.getReports().getCount());

        // the server's rules are in the filters, and the backup files follow them
        assertTrue(db.checkInSmsRule("casino"));
        assertTrue(db.checkInCallRule("+84900111222"));
        db.close2();
        assertEquals(2, prefs.getMaxRuleUpdated());
        Host.waitFor(() -> new File(app.getFilesDir(), "bl.bmm").exists()
                && new File(app.getFilesDir(), "options.bmm").exists());

        // the scheduled scan that was due has started
        assertEquals(1, ScanFixture.startedService(app, ScanService.class).getIntExtra("code_background_scan_type", 0));

        // the ad notice held by the server comes when its alarm fires
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Intent notice = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent target = shadowOf(alarm.operation).getSavedIntent();
            if (target.getComponent() != null && AdNotifyService.class.getName().equals(target.getComponent().getClassName())) {
                notice = target;
            }
        }
        assertNotNull(notice);
        Robolectric.buildService(AdNotifyService.class, notice).create();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification(73);
        assertNotNull(shown);
        assertEquals("Summer sale", shadowOf(shown).getContentTitle().toString());
    }

    @Test
    public void sixToTwelveHoursOffTheReportsWaitForTheTwelveHourRunAndTheCheckForItsDay() throws Exception {
        long now = System.currentTimeMillis();
        prefs.putLong("OlderTime", now - 7 * HOUR);
        prefs.putLong("OlderDayTime", now - HOUR);
        prefs.putInt("SchedulerScan", 2);
        prefs.putLong("LastTimeScheduleVirusScan", now - 2 * HOUR);

        connectAndRunTheProcessor();

        assertTrue(server.sentTo("/device_info").isEmpty());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void aHeldAppIsLetGoOnlyAfterItsOwnCheck() throws Exception {
        long now = System.currentTimeMillis();
        prefs.putLong("OlderTime", now - 7 * HOUR);
        prefs.putLong("OlderDayTime", now - HOUR);
        ScanFixture.install(app, "com.example.first", "First", new Signature("308201010badf00d"));
        ScanFixture.install(app, "com.example.second", "Second", new Signature("308201010badf00d"));
        BlockedAppStore.instance = new BlockedAppStore(app);
        BlockedAppStore.openDatabase();
        ContentValues row = new ContentValues();
        row.put("package_name", "com.example.first");
        BlockedAppStore.database.insert("package", null, row);

        // online, the held app is checked at the server and let go
        connectAndRunTheProcessor();
        assertEquals(0, BlockedAppStore.loadEntries().size());

        // offline, the next held app waits for a check of its own
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        row.put("package_name", "com.example.second");
        BlockedAppStore.database.insert("package", null, row);
        runTheProcessor(new Intent(app, NetworkTimerProcessor.class));
        assertEquals(1, BlockedAppStore.loadEntries().size());
    }
}
