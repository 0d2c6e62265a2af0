package com.braverex.security;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import com.braverex.Host;
import com.braverex.core.FreshHost;
import com.braverex.antivirus.ScanFixture;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.SecurityStringIds;
import unnamed.ViewIds1;

/**
 * The security warnings: USB debugging turned on and the apps that can read or send SMS are
 * listed; choosing the debugging warning opens the developer settings with the advice on top.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityWarningActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = (Application) Host.start();
        ScanFixture.reset(app);
        ScanFixture.install(app, "com.example.sms", "Sms reader", new Signature("0102"));
        ScanFixture.install(app, "com.example.torch", "Torch", new Signature("0304"), Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        FreshHost.reset();
    }

    @Test
    public void usbDebuggingAndSmsAppsAreListedAndTheDebuggingWarningLeadsToItsFix() {
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ADB_ENABLED, 1);

        SecurityWarningActivity screen = Robolectric.buildActivity(SecurityWarningActivity.class).setup().get();
        assertEquals(2, screen.items.size());
        assertEquals(screen.getString(SecurityStringIds.enable_usb_debuging), screen.items.get(0).title);
        assertEquals("com.example.sms", screen.items.get(1).packageName);

        ListView list = screen.findViewById(ViewIds1.lstThreads);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getItemIdAtPosition(0));
        ShadowLooper.idleMainLooper();
        // The advice is started last, on top of the settings screen.
        Intent fix = shadowOf(screen).getNextStartedActivity();
        assertEquals(RecomendFixActivity.class.getName(), fix.getComponent().getClassName());
        assertEquals("android.settings.APPLICATION_DEVELOPMENT_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());

        RecomendFixActivity fixScreen = Robolectric.buildActivity(RecomendFixActivity.class, fix).setup().get();
        assertEquals(fixScreen.getString(SecurityStringIds.fix_usb_title), fixScreen.titleText.getText().toString());
        fixScreen.okButton.performClick();
        assertEquals(true, fixScreen.isFinishing());
    }
}
