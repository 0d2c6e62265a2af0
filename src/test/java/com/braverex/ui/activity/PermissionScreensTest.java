package com.braverex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import com.braverex.Host;
import com.braverex.core.FreshHost;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;
import java.util.List;

/**
 * The screens that ask for permissions and special access and open the main screen once the user
 * has given them.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionScreensTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = (Application) Host.start();
        shadowOf(app).clearNextStartedActivities();
    }

    /** Whether the main screen was among the activities started since the last look. */
    private static boolean mainScreenStarted(org.robolectric.shadows.ShadowContextWrapper context) {
        boolean found = false;
        Intent next;
        while ((next = context.getNextStartedActivity()) != null) {
            found |= next.getComponent() != null && BMSActivity.class.getName().equals(next.getComponent().getClassName());
        }
        return found;
    }

    @After
    public void tearDown() {
        FreshHost.reset();
    }

    @Test
    public void permissionScreenAsksForWhatIsMissingAndOpensTheMainScreenOnlyWhenAllAreGiven() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityPermission screen = Robolectric.buildActivity(ActivityPermission.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(201, request.requestCode);
        List<String> asked = Arrays.asList(request.requestedPermissions);
        assertTrue(asked.contains(Manifest.permission.READ_SMS) && asked.contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertTrue(!asked.contains(Manifest.permission.CAMERA));

        // The user refuses the location: no main screen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.onRequestPermissionsResult(201, request.requestedPermissions, new int[request.requestedPermissions.length]);
        assertTrue(!mainScreenStarted(shadowOf(screen)));
        assertTrue(screen.isFinishing());

        screen = Robolectric.buildActivity(ActivityPermission.class).setup().get();
        request = shadowOf(screen).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        screen.onRequestPermissionsResult(201, request.requestedPermissions, new int[request.requestedPermissions.length]);
        assertTrue(mainScreenStarted(shadowOf(screen)));
    }

    private void writeSettingsMode(int mode) {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
    }

    /** Opens the screen, which sends the user to a settings page, and comes back from it. */
    private Activity askAndReturn(Class<? extends Activity> cls, String settingsAction, boolean granted,
            Runnable grant) {
        Activity screen = Robolectric.buildActivity(cls).setup().get();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(settingsAction, asked.intent.getAction());
        assertEquals(1212, asked.requestCode);
        if (granted) {
            grant.run();
        }
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, null);
        return screen;
    }

    @Test
    public void overlayAndWriteSettingScreensOpenTheMainScreenOnlyOnceAccessIsOn() {
        Activity refused = askAndReturn(ActivityPermissionOverlay.class, Settings.ACTION_MANAGE_OVERLAY_PERMISSION, false, null);
        assertTrue(refused.isFinishing());
        assertTrue(!mainScreenStarted(shadowOf(app)));

        askAndReturn(ActivityPermissionOverlay.class, Settings.ACTION_MANAGE_OVERLAY_PERMISSION, true,
                () -> ShadowSettings.setCanDrawOverlays(true));
        assertTrue(mainScreenStarted(shadowOf(app)));

        writeSettingsMode(AppOpsManager.MODE_ERRORED);
        askAndReturn(ActivityPermissionWriteSetting.class, Settings.ACTION_MANAGE_WRITE_SETTINGS, true,
                () -> writeSettingsMode(AppOpsManager.MODE_ALLOWED));
        assertTrue(mainScreenStarted(shadowOf(app)));
    }
}
