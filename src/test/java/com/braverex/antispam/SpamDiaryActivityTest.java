package com.braverex.antispam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.widget.TextView;

import com.braverex.Host;
import com.braverex.main.R;
import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephony;

import unnamed.AppPreferences;
import unnamed.FilterSettings;
import unnamed.SpamDiaryDatabaseHelper;
import unnamed.SpamFilter;

/** The spam diary opened from the anti-spam panels, and the private-mode diary. */
@RunWith(RobolectricTestRunner.class)
public class SpamDiaryActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppPreferences.instance = null;
        AntiTheftPreferencesManager.instance = null;
        FilterSettings.instance = null;
        SpamDiaryDatabaseHelper.database = null;
        SpamFilter.blackList = null;
        app = (Application) Host.start();
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
    }

    @Test
    public void emptyDiariesSaySo() {
        SpamDiaryActivity diary = Robolectric.buildActivity(SpamDiaryActivity.class).setup().get();
        assertEquals(0, diary.adapter.getCount());
        assertEquals(app.getString(R.string.empty_list), ((TextView) diary.findViewById(android.R.id.empty)).getText().toString());

        PrivateDiaryActivity privateDiary = Robolectric.buildActivity(PrivateDiaryActivity.class).setup().get();
        assertEquals(0, privateDiary.adapter.getCount());
        assertEquals(app.getString(R.string.empty_list), ((TextView) privateDiary.findViewById(android.R.id.empty)).getText().toString());
    }
}
