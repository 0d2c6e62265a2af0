package com.braverex.support.active;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import com.braverex.Host;
import com.braverex.core.FreshHost;
import com.braverex.core.NotificationListener;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.StringIds2;
import unnamed.ViewIds2;

/**
 * The advanced-services screen counts the accesses still off (accessibility, notification access,
 * usage access), shows the first one and opens its settings page.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceAdvanceActiveActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = (Application) Host.start();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
    }

    @After
    public void tearDown() {
        FreshHost.reset();
    }

    @Test
    public void stepsCountDownAsAccessesAreTurnedOnAndOkOpensTheFirstMissing() {
        ActivityController<ServiceAdvanceActiveActivity> controller =
                Robolectric.buildActivity(ServiceAdvanceActiveActivity.class).setup();
        ServiceAdvanceActiveActivity screen = controller.get();
        TextView step = screen.findViewById(ViewIds2.tv_activity_service_advance_active_step_complete);
        assertEquals("0/3", step.getText().toString());
        assertEquals(screen.getText(StringIds2.title_active_advance_accessibility).toString(), screen.titleText.getText().toString());

        // The user turns notification access on in the settings and comes back.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationListener.class).flattenToString());
        controller.pause().resume();
        assertEquals("1/3", step.getText().toString());

        screen.findViewById(ViewIds2.b_activity_service_advance_active_ok).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
