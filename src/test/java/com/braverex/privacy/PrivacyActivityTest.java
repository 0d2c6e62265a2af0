package com.braverex.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braverex.Host;
import com.braverex.antivirus.ScanFixture;
import com.braverex.core.FreshHost;
import com.braverex.ui.activity.BMSActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppItem2;
import unnamed.AppPreferences;
import unnamed.ButtonIdRes;
import unnamed.IdRes;
import unnamed.InfoDialog;
import unnamed.PrivacyFragment;
import unnamed.ScanActivity;
import unnamed.ViewIds2;
import unnamed.ViewIds3;

/**
 * The privacy panel of the main screen counts the installed apps by what their permissions let
 * them reach; a group's card opens the list of its apps, up to the panel's limit.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    private Application app;
    private BMSActivity main;
    private PrivacyFragment panel;

    @Before
    public void setUp() throws Exception {
        app = (Application) Host.start();
        ScanFixture.reset(app);
        ScanFixture.install(app, "com.example.sms", "Sms reader", new Signature("0102"), Manifest.permission.READ_SMS);
        ScanFixture.install(app, "com.example.chat", "Chat", new Signature("0506"), Manifest.permission.INTERNET,
                Manifest.permission.SEND_SMS);
        ScanFixture.install(app, "com.example.torch", "Torch", new Signature("0304"), Manifest.permission.CAMERA);
        AppPreferences prefs = AppPreferences.getInstance(app);
        Host.returningUser(prefs);

        main = Robolectric.buildActivity(BMSActivity.class).setup().get();
        main.privacyTitle.performClick();
        ShadowLooper.idleMainLooper();
        panel = (PrivacyFragment) main.getSupportFragmentManager().findFragmentById(ViewIds3.fl_layout_privacy_fragment);
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        ScanActivity.securityRiskLimit = 0;
        FreshHost.reset();
    }

    @Test
    public void scanCountsTheSmsAppsAndTheirCardListsThemUpToTheLimit() throws Exception {
        panel.scanButton.performClick();
        Host.waitFor(() -> panel.scanFinished);
        ShadowLooper.idleMainLooper();
        assertEquals("2", panel.line3View.getText().toString());
        assertEquals("0", panel.line4View.getText().toString());

        // An empty group says so and opens nothing.
        panel.getView().findViewById(ButtonIdRes.contacts_number_layout).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof InfoDialog);
        assertNull(shadowOf(main).getNextStartedActivity());

        panel.getView().findViewById(ButtonIdRes.msg_number_layout).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), list.getComponent().getClassName());
        PrivacyActivity screen = Robolectric.buildActivity(PrivacyActivity.class, list).setup().get();
        assertEquals(2, screen.listItem.size());
        for (Object item : screen.listItem) {
            String pkg = ((AppItem2) item).packageName;
            assertTrue(pkg.equals("com.example.sms") || pkg.equals("com.example.chat"));
        }
        // Each row shows the app's name and its version line.
        ShadowLooper.idleMainLooper();
        ListView shown = screen.findViewById(IdRes.lv_listview_layout_content);
        assertEquals(2, shown.getChildCount());
        Set<String> names = new HashSet<>();
        for (int i = 0; i < shown.getChildCount(); i++) {
            View row = shown.getChildAt(i);
            names.add(((TextView) row.findViewById(ViewIds2.tv_row_main_bms_title)).getText().toString());
            assertEquals("Version: 1.0", ((TextView) row.findViewById(ViewIds2.tv_row_main_bms_content)).getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("Sms reader", "Chat")), names);

        ScanActivity.securityRiskLimit = 1;
        screen = Robolectric.buildActivity(PrivacyActivity.class, list).setup().get();
        assertEquals(1, screen.listItem.size());
    }
}
