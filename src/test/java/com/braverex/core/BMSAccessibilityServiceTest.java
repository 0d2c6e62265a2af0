package com.braverex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.accessibility.AccessibilityEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/**
 * The accessibility service as the host connects it: it marks itself started and presses Home when
 * the app asks for it with "action_global_action".
 */
@RunWith(RobolectricTestRunner.class)
public class BMSAccessibilityServiceTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = FreshHost.start();
    }

    @After
    public void tearDown() throws Exception {
        FreshHost.reset();
    }

    @Test
    public void connectedServicePressesHomeOnTheAppsRequest() {
        BMSAccessibilityService service = Robolectric.buildService(BMSAccessibilityService.class).create().get();
        service.onServiceConnected();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("BMS_ACCESSIBILITY_STARTED", false));

        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.example.game");
        service.onAccessibilityEvent(event);

        app.sendBroadcast(new Intent("action_global_action").setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList(AccessibilityService.GLOBAL_ACTION_HOME),
                shadowOf(service).getGlobalActionsPerformed());

        service.onInterrupt();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("BMS_ACCESSIBILITY_STARTED", true));
    }
}
