package com.braverex.mobile.bms.batman.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.braverex.Host;
import com.braverex.mobile.bms.batman.AntiTheftService;
import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;
import com.braverex.mobile.bms.batman.operating.LockScreenService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppPreferences;

/** UpdateReceiver: a phone locked by a remote command is locked again after a restart or update. */
@RunWith(RobolectricTestRunner.class)
public class UpdateReceiverTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppPreferences.instance = null;
        AntiTheftPreferencesManager.instance = null;
        app = (Application) Host.start();
    }

    private Intent started(Class<?> service) {
        Intent last = null;
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(service.getName())) {
                last = intent;
            }
        }
        return last;
    }

    private void broadcast(Intent intent) {
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void bootRelocksOnlyALockedPhone() {
        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(started(LockScreenService.class));

        AppPreferences.getInstance(app).putBoolean("Unlocked", false);
        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals("com.braverex.mobile.bms.batman.action.RELOCK_SCREEN", started(LockScreenService.class).getAction());
    }

    @Test
    public void updateRunsTheWaitingAntiTheftTasks() throws Exception {
        // Robolectric registers manifest receivers by action only, so an intent with data is
        // delivered here as the host does: to the receivers whose manifest filters match it.
        Intent replaced = new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + app.getPackageName()))
                .putExtra(Intent.EXTRA_UID, 10123);
        shadowOf(app).clearStartedServices();
        boolean delivered = false;
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(replaced, 0)) {
            if (info.activityInfo.name.equals(UpdateReceiver.class.getName())) {
                new UpdateReceiver().onReceive(app, replaced);
                delivered = true;
            }
        }
        assertTrue(delivered);
        Intent tasks = started(AntiTheftService.class);
        assertEquals("com.braverex.mobile.bms.batman.action.PERFORM_OTHER_TASKS", tasks.getAction());
        assertEquals("UpdateReceiver", tasks.getStringExtra("com.braverex.mobile.bms.batman.extra.PARAM_REQUEST_COMP_NAME"));
        assertNull(started(LockScreenService.class));
    }
}
