package com.braverex.antispam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.braverex.Host;
import com.braverex.main.R;
import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephony;

import unnamed.AppPreferences;
import unnamed.FilterSettings;
import unnamed.SpamFilter;

/** The private-mode alarm shows how many calls and SMS were blocked since the last notice. */
@RunWith(RobolectricTestRunner.class)
public class NotifyPrivateAlarmReceiverTest {
    private Application app;

    @Before
    public void setUp() {
        AppPreferences.instance = null;
        AntiTheftPreferencesManager.instance = null;
        FilterSettings.instance = null;
        SpamFilter.ruleList = null;
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void alarmShowsTheBlockedCountsOnce() {
        FilterSettings counts = FilterSettings.getInstance(app);
        counts.putInt("numberOfPrivateCallBlocked", 2);
        counts.putInt("numberOfPrivateSMSBlocked", 5);

        app.sendBroadcast(new Intent(app, NotifyPrivateAlarmReceiver.class).putExtra("Rule's mName", "Meeting"));
        ShadowLooper.idleMainLooper();
        Intent notice = shadowOf(app).getNextStartedActivity();
        assertEquals(NotifyPrivateBlockedActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("Meeting", notice.getStringExtra("Rule's mName"));

        Robolectric.buildActivity(NotifyPrivateBlockedActivity.class, notice).setup();
        String text = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_info_content_info)).getText().toString();
        assertTrue(text, text.contains("Meeting"));
        assertTrue(text, text.contains("2"));
        assertTrue(text, text.contains("5"));
        assertEquals(0, counts.getInt("numberOfPrivateCallBlocked", -1));
        assertEquals(0, counts.getInt("numberOfPrivateSMSBlocked", -1));
    }

    @Test
    public void smsBlockedInPrivateModeAreCountedForTheNotice() throws Exception {
        Host.start();
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
        SpamDiaryActivityTest.receiveInPrivateMode(app, "+84911222333", "Hop luc 3 gio", "+84911222444", "Goi lai nhe");
        assertEquals(2, FilterSettings.getInstance(app).getInt("numberOfPrivateSMSBlocked", 0));
    }
}
