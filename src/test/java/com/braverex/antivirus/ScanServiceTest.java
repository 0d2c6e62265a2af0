package com.braverex.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.Signature;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.braverex.Host;
import com.braverex.core.FreshHost;
import com.braverex.antivirus.receiver.ScheduleScanReceiver;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppPreferences;
import unnamed.MalwareDatabase;
import unnamed.MalwareRecord;
import unnamed.RawResources;
import unnamed.VirusDiaryHelper;

/**
 * The background scans (the recommend alarm and the schedule alarm) run through ScanService: the
 * verdicts come from the app's signature data and the scanned apps and files.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanServiceTest {
    private static final Signature BAD = new Signature("30820101deadbeef");
    private static final Signature GOOD = new Signature("308201010badf00d");

    private Application app;
    private File infectedApk;
    private File cleanFile;

    @Before
    public void setUp() throws Exception {
        app = (Application) Host.start();
        ScanFixture.reset(app);
        ScanFixture.install(app, "com.example.infected", "Infected game", BAD);
        ScanFixture.install(app, "com.example.clean", "Clean notes", GOOD);
        ScanFixture.blackListPackage(app, "com.example.infected", BAD);

        File data = ScanFixture.installSignatureData(app);
        infectedApk = ScanFixture.sampleApk(app, "Download/sample.apk");
        ScanFixture.blockApkSignature(data, ScanFixture.sampleCertificateHex(infectedApk), ScanFixture.SAMPLE_PACKAGE);
        cleanFile = ScanFixture.storageFile("Documents/notes.txt", new byte[400]);
    }

    /** Starts the service the receiver asked for and waits for its worker to finish. */
    private void runStartedService() {
        Intent started = ScanFixture.startedService(app, ScanService.class);
        assertNotNull(started);
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        ScanService service = Robolectric.buildService(ScanService.class, started).create().startCommand(0, 1).get();
        Looper worker = ReflectionHelpers.getField(service, "mServiceLooper");
        shadowOf(worker).idle();
        // the service hands the diary backup to a thread of its own: it ends before the test goes on
        joinThreadsSince(before);
    }

    /** Waits for the threads that were started since before. */
    private static void joinThreadsSince(java.util.Set<Thread> before) {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
                try {
                    thread.join(10_000);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** Detail rows of the scan diary: name -> "pkgname/vrtype". */
    private static Map<String, String> diaryDetails() {
        Map<String, String> rows = new HashMap<>();
        try (Cursor c = VirusDiaryHelper.database.query("detailtable", null, null, null, null, null, null)) {
            while (c.moveToNext()) {
                rows.put(c.getString(c.getColumnIndex("name")),
                        c.getString(c.getColumnIndex("pkgname")) + "/" + c.getInt(c.getColumnIndex("vrtype")));
            }
        }
        return rows;
    }

    @After
    public void tearDown() {
        FreshHost.reset();
    }

    @Test
    public void recommendScanReportsTheListedAppAndFileAndLogsThemInTheDiary() {
        new ScanRecommendLisenceReceiver().onReceive(app, new Intent(app, ScanRecommendLisenceReceiver.class));
        runStartedService();

        MalwareRecord app1 = MalwareDatabase.getByPackage("com.example.infected");
        assertNotNull(app1);
        assertEquals(11, app1.type);
        assertNull(MalwareDatabase.getByPackage("com.example.clean"));

        Map<String, String> diary = diaryDetails();
        assertEquals("com.example.infected/11", diary.get("Infected game"));
        assertEquals("MB.APK./11", diary.get(infectedApk.getAbsolutePath()));
        assertEquals(2, diary.size());
        assertTrue(!diary.containsKey(cleanFile.getAbsolutePath()) && !diary.containsKey("Clean notes"));

        // The recommend scan tells the user when it found something, and the diary lists the scan.
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(1412));
        // It beeps: the antivirus sound service loads its sound, plays it once loaded and stops.
        Intent beep = ScanFixture.startedService(app, NotifySoundService.class);
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        NotifySoundService sound = Robolectric.buildService(NotifySoundService.class, beep).create().startCommand(0, 1).get();
        joinThreadsSince(before);
        shadowOf(sound.soundPool).notifyResourceLoaded(RawResources.bkavbeep, true);
        assertTrue(shadowOf(sound.soundPool).wasResourcePlayed(RawResources.bkavbeep));
        assertTrue(shadowOf(sound).isStoppedBySelf());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        try {
            ScanDiary diaryScreen = Robolectric.buildActivity(ScanDiary.class).setup().get();
            ShadowLooper.idleMainLooper();
            assertEquals(1, diaryScreen.items.size());
        } finally {
            ShadowPausedAsyncTask.reset();
        }
    }

    @Test
    public void theDiaryCountsTheDetectionsThatAreGoneAsRemoved() {
        new ScanRecommendLisenceReceiver().onReceive(app, new Intent(app, ScanRecommendLisenceReceiver.class));
        runStartedService();
        // The user removes the app and the file that the scan found.
        shadowOf(app.getPackageManager()).removePackage("com.example.infected");
        assertTrue(infectedApk.delete());

        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        try {
            ScanDiary diaryScreen = Robolectric.buildActivity(ScanDiary.class).setup().get();
            ShadowLooper.idleMainLooper();
            View row = diaryScreen.adapter.getView(0, null, null);
            assertEquals("Removed 2 Malware", ((TextView) row.findViewById(unnamed.ScanResourceIds.disinfected)).getText().toString());
        } finally {
            ShadowPausedAsyncTask.reset();
        }
    }

    @Test
    public void reportLeadsToTheListWhoseUninstallRemovesTheFileAndAsksToRemoveTheApp() {
        new ScheduleScanReceiver().onReceive(app, new Intent(app, ScheduleScanReceiver.class));
        runStartedService();

        // Tapping the result notification opens the report with continue and skip.
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent report = shadowOf(shadowOf(nm).getNotification(1412).contentIntent).getSavedIntent();
        ReportScanVirusActivity reportScreen = Robolectric.buildActivity(ReportScanVirusActivity.class, report).setup().get();
        assertTrue(reportScreen.mTVReportScanVirusContentInfo.getText().toString().contains("2"));
        assertTrue(reportScreen.mButtonOk.isShown() && reportScreen.mButtonCancel.isShown());
        assertFalse(reportScreen.findViewById(unnamed.ScanResourceIds.b_activity_report_scan_virus_button_ok_ll_ok).isShown());
        reportScreen.mButtonOk.performClick();

        Intent list = shadowOf(reportScreen).getNextStartedActivity();
        assertEquals(MalwareListActivity.class.getName(), list.getComponent().getClassName());
        MalwareListActivity listScreen = Robolectric.buildActivity(MalwareListActivity.class, list).setup().get();
        assertEquals(2, listScreen.threatItems.size());
        listScreen.findViewById(unnamed.ScanResourceIds.uninstall_malware_list).performClick();

        assertTrue(!infectedApk.exists() && cleanFile.exists());
        Intent uninstall = shadowOf(listScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.infected", uninstall.getDataString());
    }

    @Test
    public void aCleanScanReportsWithItsLoneOk() {
        shadowOf(app.getPackageManager()).removePackage("com.example.infected");
        assertTrue(infectedApk.delete());
        new ScheduleScanReceiver().onReceive(app, new Intent(app, ScheduleScanReceiver.class));
        runStartedService();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent report = shadowOf(shadowOf(nm).getNotification(1412).contentIntent).getSavedIntent();
        ReportScanVirusActivity reportScreen = Robolectric.buildActivity(ReportScanVirusActivity.class, report).setup().get();
        View ok = reportScreen.findViewById(unnamed.ScanResourceIds.b_activity_report_scan_virus_button_ok_ll_ok);
        assertTrue(ok.isShown());
        assertFalse(reportScreen.findViewById(unnamed.ScanResourceIds.b_activity_report_scan_virus_button_ok).isShown());
        ok.performClick();
        assertTrue(reportScreen.isFinishing());
        assertNull(shadowOf(reportScreen).getNextStartedActivity());
    }

    @Test
    public void aFileIgnoredFromItsDetailsIsNotReportedByTheNextScan() {
        new ScanRecommendLisenceReceiver().onReceive(app, new Intent(app, ScanRecommendLisenceReceiver.class));
        runStartedService();

        MalwareListActivity listScreen = Robolectric.buildActivity(MalwareListActivity.class).setup().get();
        int filePosition = -1;
        for (int i = 0; i < listScreen.threatItems.size(); i++) {
            if (((unnamed.MalwareItem) listScreen.threatItems.get(i)).itemType == 1) {
                filePosition = i;
            }
        }
        listScreen.threatList.performItemClick(null, filePosition, filePosition);
        Intent details = shadowOf(listScreen).getNextStartedActivity();
        MoreInfomationAboutMalware detailScreen = Robolectric.buildActivity(MoreInfomationAboutMalware.class, details).setup().get();
        assertEquals(infectedApk.getAbsolutePath(), detailScreen.target);
        detailScreen.findViewById(unnamed.ScanResourceIds.more_infomal_ignore).performClick();
        assertTrue(detailScreen.isFinishing() && infectedApk.exists());

        VirusDiaryHelper.database.delete("detailtable", null, null);
        new ScanRecommendLisenceReceiver().onReceive(app, new Intent(app, ScanRecommendLisenceReceiver.class));
        runStartedService();
        Map<String, String> diary = diaryDetails();
        assertEquals(1, diary.size());
        assertEquals("com.example.infected/11", diary.get("Infected game"));
    }

    @Test
    public void scheduledScanRunsAsAJobWhenTheServiceMayNotStart() {
        // From Android 8 a background app may not start a service: the receiver falls back to a job.
        Context refusing = new ContextWrapper(app) {
            @Override
            public ComponentName startService(Intent service) {
                throw new IllegalStateException("Not allowed to start service: app is in background");
            }
        };
        Intent alarm = new Intent(app, ScheduleScanReceiver.class);
        new ScheduleScanReceiver().onReceive(refusing, alarm);

        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = scheduler.getPendingJob(11);
        assertNotNull(job);
        assertEquals(JobScanService.class.getName(), job.getService().getClassName());

        // The job runs the scheduled scan with the alarm's intent.
        Robolectric.buildService(JobScanService.class, alarm).create().get().onHandleWork(alarm);
        assertEquals(11, MalwareDatabase.getByPackage("com.example.infected").type);
        assertEquals(2, diaryDetails().size());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(1412));
    }

    @Test
    public void scheduledScanMovesTheNextDailyScanOnADay() {
        AppPreferences prefs = AppPreferences.getInstance(app);
        prefs.putInt("SchedulerScan", 2);
        prefs.putLong("LastTimeScheduleVirusScan", 1_000L);

        new ScheduleScanReceiver().onReceive(app, new Intent(app, ScheduleScanReceiver.class));
        runStartedService();

        assertEquals(1_000L + 86_400_000L, prefs.getLong("LastTimeScheduleVirusScan", 0));
        // The session is stamped with the time the schedule had reached.
        try (Cursor c = VirusDiaryHelper.database.query("virusdiary", null, null, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(1_000L, c.getLong(c.getColumnIndex("time")));
            assertEquals(2, c.getInt(c.getColumnIndex("number")));
            // each app and file is counted once: the two apps, the sample APK and the notes
            assertEquals(4, c.getInt(c.getColumnIndex("numScan")));
        }
    }

    @Test
    public void recommendScanLetsItsWakeLockGoWhenItEnds() {
        new ScanRecommendLisenceReceiver().onReceive(app, new Intent(app, ScanRecommendLisenceReceiver.class));
        android.os.PowerManager.WakeLock lock = org.robolectric.shadows.ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        runStartedService();
        assertFalse(lock.isHeld());
    }

    @Test
    public void recommendScanIsLoggedAtTheTimeItRan() {
        long before = System.currentTimeMillis();
        new ScanRecommendLisenceReceiver().onReceive(app, new Intent(app, ScanRecommendLisenceReceiver.class));
        runStartedService();

        try (Cursor c = VirusDiaryHelper.database.query("virusdiary", null, null, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            long time = c.getLong(c.getColumnIndex("time"));
            assertTrue(time >= before && time <= System.currentTimeMillis());
        }
    }
}
