package com.braverex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.braverex.Host;
import com.braverex.core.FreshHost;
import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;
import com.braverex.safebox.PhoneStandIn;
import com.braverex.setup.GetPhoneNumber;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AnimationBase;
import unnamed.AppPreferences;
import unnamed.BackupFragment;
import unnamed.CleanerFragment;
import unnamed.DatabaseAdapter;
import unnamed.DisturbBlockFragment;
import unnamed.FirewallFragment;
import unnamed.InfoDialog;
import unnamed.LicenseFragment;
import unnamed.PrivacyFragment;
import unnamed.PrivateContentFragment;
import unnamed.ScanFragment;
import unnamed.SettingFragment;
import unnamed.SpamCallFragment;
import unnamed.SpamSettingsFragment;
import unnamed.ViewIds3;

/** The main screen of a returning user: one panel per feature, each opening its fragment. */
@RunWith(RobolectricTestRunner.class)
public class BMSActivityTest {
    private BMSActivity activity;

    @Before
    public void setUp() throws Exception {
        AppPreferences.instance = null;
        AppPreferences prefs = AppPreferences.getInstance(Host.start());
        Host.returningUser(prefs);
        activity = Robolectric.buildActivity(BMSActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the panel's title and checks that its fragment shows in its container. */
    private void opens(View title, View openLayout, int containerId, Class<? extends Fragment> type) {
        title.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, openLayout.getVisibility());
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(containerId);
        assertNotNull(type.getSimpleName(), fragment);
        assertTrue(type.isInstance(fragment));
        assertTrue(fragment.isAdded());
        ViewGroup container = activity.findViewById(containerId);
        assertSame(container, fragment.getView().getParent());
        assertTrue(fragment.getView().isShown());
    }

    @After
    public void tearDown() {
        FreshHost.reset();
    }

    @Test
    public void eachPanelOpensItsFragment() {
        assertFalse(activity.isFinishing());
        opens(activity.scanTitle, activity.scanOpenLayout, ViewIds3.fl_layout_scan_fragment, ScanFragment.class);
        opens(activity.cleanTitle, activity.cleanOpenLayout, ViewIds3.fl_layout_clean_fragment, CleanerFragment.class);
        opens(activity.disturbBlockTitle, activity.disturbBlockOpenLayout, ViewIds3.fl_layout_disturb_block_fragment, DisturbBlockFragment.class);
        opens(activity.privacyTitle, activity.privacyOpenLayout, ViewIds3.fl_layout_privacy_fragment, PrivacyFragment.class);
        opens(activity.spamTitle, activity.spamOpenLayout, ViewIds3.fl_layout_spam_fragment, SpamSettingsFragment.class);
        opens(activity.spamCallTitle, activity.spamCallOpenLayout, ViewIds3.fl_layout_spam_call_fragment, SpamCallFragment.class);
        opens(activity.privateContentTitle, activity.privateContentOpenLayout, ViewIds3.fl_layout_private_content_fragment, PrivateContentFragment.class);
        opens(activity.antiTheftTitle, activity.antiTheftOpenLayout, ViewIds3.fl_layout_anti_theft_fragment, AntiTheftFragment.class);
        opens(activity.licenseTitle, activity.licenseOpenLayout, ViewIds3.fl_layout_license_fragment, LicenseFragment.class);
        opens(activity.settingTitle, activity.settingOpenLayout, ViewIds3.fl_layout_setting_fragment, SettingFragment.class);
        // Opening one panel closes the others.
        assertEquals(View.GONE, activity.scanOpenLayout.getVisibility());
        // A second tap on an open title closes it.
        activity.settingTitle.performClick();
        assertEquals(View.GONE, activity.settingOpenLayout.getVisibility());
        // The backup panel's fragment is in its container from the start.
        Fragment backup = activity.getSupportFragmentManager().findFragmentById(ViewIds3.fl_layout_backup_fragment);
        assertTrue(backup instanceof BackupFragment);
        assertSame(activity.findViewById(ViewIds3.fl_layout_backup_fragment), backup.getView().getParent());
    }

    @Test
    public void aPanelThatNeedsTheAccountAsksForTheNumberFirst() {
        AppPreferences.getInstance(activity).setPhoneNumber("");
        activity.antiTheftTitle.performClick();
        InfoDialog reminder = (InfoDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, activity.antiTheftOpenLayout.getVisibility());
        reminder.confirmButton.performClick();
        assertEquals(GetPhoneNumber.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theUpgradeScanOfTheCallLogReportsEachMissedCallFromAnUnknownNumber() {
        PhoneStandIn.install();
        PhoneStandIn.call("0905551111", 1000, 0, 3);
        PhoneStandIn.call("0905552222", 2000, 0, 3);
        // as the main screen runs it on the first start after an upgrade
        AnimationBase.scanCallLog(activity.getApplicationContext());
        DatabaseAdapter db = new DatabaseAdapter(activity);
        db.open2();
        try (Cursor reports = db.getReports()) {
            assertEquals(2, reports.getCount());
        }
        db.close2();
    }

    @Test
    public void firewallPanelSwapsItsTwoFragments() {
        AppPreferences.getInstance(activity).putBoolean("firewall_enabled", true);
        activity = Robolectric.buildActivity(BMSActivity.class).setup().get();
        activity.firewallTitle.performClick();
        assertEquals(View.VISIBLE, activity.firewallOpenLayout.getVisibility());

        activity.firewallConfigButton.performClick();
        ShadowLooper.idleMainLooper();
        Fragment firewall = activity.getSupportFragmentManager().findFragmentById(ViewIds3.fl_layout_firewall_fragment);
        assertTrue(firewall instanceof FirewallFragment);
        assertTrue(firewall.getView().isShown());

        // The access monitor takes the firewall fragment's place.
        activity.accessMonitorButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(null, activity.getSupportFragmentManager().findFragmentById(ViewIds3.fl_layout_firewall_fragment));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(ViewIds3.fl_layout_access_moniter_fragment) instanceof PrivacyFragment);

        // Back to the firewall menu removes both.
        activity.firewallBackButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.firewallMenuLayout.getVisibility());
        assertEquals(null, activity.getSupportFragmentManager().findFragmentById(ViewIds3.fl_layout_access_moniter_fragment));
    }
}
