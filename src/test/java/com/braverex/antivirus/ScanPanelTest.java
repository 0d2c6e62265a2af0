package com.braverex.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.TimePicker;

import com.braverex.Host;
import com.braverex.antivirus.receiver.ScheduleScanReceiver;
import com.braverex.core.FreshHost;
import com.braverex.ui.activity.BMSActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import unnamed.AppPreferences;
import unnamed.InfoDialog;
import unnamed.MalwareScanner;
import unnamed.ScanFragment;
import unnamed.ScanResourceIds;
import unnamed.VirusDiaryHelper;
import unnamed.ViewIds3;

/** The virus-scan panel of the main screen: the manual scan and the scan schedule. */
@RunWith(RobolectricTestRunner.class)
public class ScanPanelTest {
    private static final Signature BAD = new Signature("30820101deadbeef");

    private Application app;
    private ScanFragment panel;

    @Before
    public void setUp() throws Exception {
        app = (Application) Host.start();
        ScanFixture.reset(app);
        AppPreferences prefs = AppPreferences.getInstance(app);
        Host.returningUser(prefs);

        BMSActivity main = Robolectric.buildActivity(BMSActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.scanTitle.performClick();
        ShadowLooper.idleMainLooper();
        panel = (ScanFragment) main.getSupportFragmentManager().findFragmentById(ViewIds3.fl_layout_scan_fragment);
    }

    @After
    public void tearDown() {
        FreshHost.reset();
    }

    @Test
    public void scanButtonFindsTheListedAppAndFileLogsTheScanAndRecommendsARescan() throws Exception {
        ScanFixture.install(app, "com.example.infected", "Infected game", BAD);
        ScanFixture.blackListPackage(app, "com.example.infected", BAD);
        File data = ScanFixture.installSignatureData(app);
        File apk = ScanFixture.sampleApk(app, "Download/sample.apk");
        ScanFixture.blockApkSignature(data, ScanFixture.sampleCertificateHex(apk), ScanFixture.SAMPLE_PACKAGE);
        ScanFixture.storageFile("Documents/notes.txt", new byte[400]);

        panel.scanVirusButton.performClick();
        MalwareScanner.scanThread.join(20_000);
        ShadowLooper.idleMainLooper();

        assertEquals(panel.getString(unnamed.StringIds.scan_button), panel.scanVirusButton.getText().toString());
        // The result asks whether to go on to remove what was found.
        android.app.Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result instanceof InfoDialog && result.isShowing());
        try (Cursor c = VirusDiaryHelper.database.query("virusdiary", null, "type = 4", null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(2, c.getInt(c.getColumnIndex("number")));
        }
        // Malware left on the phone: a rescan is set for the next day.
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
        assertEquals(ScanRecommendLisenceReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis() + 86_000_000L);
    }

    @Test
    public void offlineTheScanStartsOnceTheAdviceIsConfirmed() throws Exception {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        panel.scanVirusButton.performClick();
        InfoDialog advice = (InfoDialog) ShadowDialog.getLatestDialog();
        assertEquals(panel.getString(unnamed.StringIds.scan_button), panel.scanVirusButton.getText().toString());
        advice.okButton.performClick();
        assertEquals(panel.getString(unnamed.StringIds.stop), panel.scanVirusButton.getText().toString());
        MalwareScanner.scanThread.join(20_000);
    }

    @Test
    public void dailyScheduleArmsTheScheduledScanAtThePickedTime() {
        panel.dailyRadio.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TimePicker picker = dialog.findViewById(ScanResourceIds.choose_time_daily);
        picker.setCurrentHour(9);
        picker.setCurrentMinute(5);
        ((Button) dialog.findViewById(ScanResourceIds.set_time_daily)).performClick();

        assertEquals("9:05", panel.dailyHourButton.getText().toString());
        AppPreferences prefs = AppPreferences.getInstance(app);
        assertEquals(2, prefs.getInt("SchedulerScan", 0));
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
        assertEquals(ScheduleScanReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(86_400_000L, alarm.interval);
        long now = System.currentTimeMillis();
        assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime <= now + 86_400_000L);
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(9, at.get(java.util.Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(java.util.Calendar.MINUTE));

        // The partial scan asks which part to scan; its OK/Cancel row is the one shown.
        panel.scanInstalledRadio.performClick();
        unnamed.RadioChoiceDialog choice = (unnamed.RadioChoiceDialog) ShadowDialog.getLatestDialog();
        assertTrue(choice.positiveButton.isShown() && !choice.okButton.isShown());
        choice.radioButton2.performClick();
        choice.positiveButton.performClick();
        assertEquals(2, prefs.getInt("OptionsScan", 0));
    }
}
