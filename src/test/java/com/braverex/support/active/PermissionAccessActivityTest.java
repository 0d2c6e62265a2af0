package com.braverex.support.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.braverex.Host;
import com.braverex.core.FreshHost;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;

/**
 * The permission walk-through that the app opens when something is missing: its OK button asks
 * for the runtime permissions first, then for each special access in turn; cancel returns the
 * refusal to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionAccessActivityTest {
    private static final String[] RUNTIME = {
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
            Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.CALL_PHONE};

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = (Application) Host.start();
        // A phone has its shared storage; the all-files-access check looks at it.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
    }

    /** Started as AnimationBase.checkPermissionAndNavigate starts it for a result. */
    private ActivityController<PermissionAccessActivity> open() {
        Intent intent = new Intent(app, PermissionAccessActivity.class).putExtra("is_deny_goto_back", 1);
        return Robolectric.buildActivity(PermissionAccessActivity.class, intent).setup();
    }

    @After
    public void tearDown() {
        FreshHost.reset();
    }

    @Test
    public void okAsksRuntimePermissionsThenBackgroundLocationThenTheMissingSpecialAccess() {
        ActivityController<PermissionAccessActivity> controller = open();
        PermissionAccessActivity screen = controller.get();
        screen.findViewById(unnamed.ViewIds2.b_activity_permission_access_ok).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(RUNTIME)));

        shadowOf(app).grantPermissions(RUNTIME);
        controller.pause().resume();
        screen.findViewById(unnamed.ViewIds2.b_activity_permission_access_ok).performClick();
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        screen.findViewById(unnamed.ViewIds2.b_activity_permission_access_ok).performClick();
        // Files access and write-settings are on here; drawing over other apps is not.
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                shadowOf(screen).getNextStartedActivityForResult().intent.getAction());

        ShadowSettings.setCanDrawOverlays(true);
        screen.findViewById(unnamed.ViewIds2.b_activity_permission_access_ok).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void cancelTellsTheCallerThePermissionsWereRefused() {
        PermissionAccessActivity screen = open().get();
        screen.findViewById(unnamed.ViewIds2.b_activity_permission_access_cancel).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(1, shadowOf(screen).getResultIntent().getIntExtra("is_deny_goto_back", 0));
    }

    @Test
    public void bphoneScreenListsWhatIsMissingAndSendsTheUserToTheAppsSettings() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        Intent intent = new Intent(app, PermissionAccessBphoneActivity.class).putExtra("is_deny_goto_back", 1);
        PermissionAccessBphoneActivity screen = Robolectric.buildActivity(PermissionAccessBphoneActivity.class, intent).setup().get();
        String text = screen.contentText.getText().toString();
        assertTrue(text.contains(screen.getString(unnamed.StringIds2.permission_sms)));
        assertTrue(!text.contains(screen.getString(unnamed.StringIds2.permission_contacts)));

        screen.findViewById(unnamed.ViewIds2.b_activity_permission_access_ok).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        screen.findViewById(unnamed.ViewIds2.b_activity_permission_access_cancel).performClick();
        assertEquals(1, shadowOf(screen).getResultIntent().getIntExtra("is_deny_goto_back", 0));
    }
}
