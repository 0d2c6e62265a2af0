package com.braverex.mobile.bms.batman.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.braverex.Host;
import com.braverex.mobile.bms.batman.AntiTheftService;
import com.braverex.mobile.bms.batman.common.AntiTheftCommon;
import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;
import com.braverex.mobile.bms.batman.database.dao.AntiTheftDbHelper;
import com.braverex.mobile.bms.batman.operating.LockScreenService;
import com.braverex.standin.PushStandIn;
import com.braverex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.ApiUrls;
import unnamed.AppPreferences;

/**
 * Anti-theft commands pushed from the web portal: the push service hands the message to
 * GcmBroadcastReceiver, GcmIntentService turns it into an AntiTheftService command, and the
 * result goes to the report server (a stand-in at the server_address setting).
 */
@RunWith(RobolectricTestRunner.class)
public class PushCommandTest {
    private Application app;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        AppPreferences.instance = null;
        AntiTheftPreferencesManager.instance = null;
        AntiTheftCommon.LocaleConfiguration.instance = null;
        ReflectionHelpers.setStaticField(AntiTheftDbHelper.class, "mDbHelper", null);
        app = (Application) Host.start();
        server = Host.server(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void logIn() {
        AppPreferences prefs = AppPreferences.getInstance(app);
        prefs.putString("HavePhoneNumber", "84912345678");
        prefs.setMd5Pass("0123456789abcdef0123456789abcdef");
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < deadline) {
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    private Intent started(Class<?> service) {
        Intent last = null;
        java.util.List<Intent> all;
        while (true) {
            try {   // the service's own thread may start a service while this reads the list
                all = new java.util.ArrayList<>(shadowOf(app).getAllStartedServices());
                break;
            } catch (java.util.ConcurrentModificationException e) {
                Thread.yield();
            }
        }
        for (Intent intent : all) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(service.getName())) {
                last = intent;
            }
        }
        return last;
    }

    /** Registers for pushes as AntiTheftReceiver has RegisterGcmIdService do; the token. */
    private String register() throws InterruptedException {
        Intent intent = new Intent(app, RegisterGcmIdService.class).setAction("com.braverex.mobile.bms.batman.action.REGISTER_GCM_ID");
        Robolectric.buildService(RegisterGcmIdService.class, intent).create().startCommand(0, 1);
        await(() -> !GcmCommon.getRegistrationId(app).isEmpty());
        return GcmCommon.getRegistrationId(app);
    }

    /** The server pushes the message; the AntiTheftService start it leads to, or null. */
    private Intent push(String token, String message) throws InterruptedException {
        shadowOf(app).clearStartedServices();
        assertTrue(PushStandIn.send(app, token, message));
        ShadowLooper.idleMainLooper();
        Intent work = started(GcmIntentService.class);
        assertNotNull(work);
        GcmIntentService service = Robolectric.buildService(GcmIntentService.class, work).create().startCommand(0, 1).get();
        await(() -> shadowOf(service).isStoppedBySelf());
        return started(AntiTheftService.class);
    }

    @Test
    public void pushedLockIsCarriedOutAndReportedToTheServer() throws Exception {
        logIn();
        String token = register();

        Intent command = push(token, "lock_device");
        assertEquals(AntiTheftService.ACTION_LOCK_SCREEN, command.getAction());
        Robolectric.buildService(AntiTheftService.class, command).create().startCommand(0, 1);

        await(() -> server.getReports().size() == 1);
        Map<String, String> report = server.getReports().get(0);
        assertEquals("LOCK_SCREEN", report.get("op_type"));
        assertEquals("84912345678", report.get("username"));
        assertNotNull(started(LockScreenService.class));
        await(() -> AntiTheftCommon.getAllOperations(app).get(0).getStatus() == AntiTheftCommon.OP_STATUS_UPLOADED);
    }

    @Test
    public void newTokenGoesToTheServerWithoutHoldingUpTheReceiver() throws Exception {
        logIn();
        Intent renewed = new Intent("com.google.android.c2dm.intent.REGISTRATION")
                .setComponent(new ComponentName(app, GcmBroadcastReceiver.class))
                .putExtra(GcmCommon.EXTRA_PARAM_REG_ID, "renewed-token");
        synchronized (server) {   // the server is slow: it answers once this block ends
            long start = System.nanoTime();
            app.sendBroadcast(renewed);
            ShadowLooper.idleMainLooper();
            assertTrue(System.nanoTime() - start < 5_000_000_000L);
        }
        assertEquals("renewed-token", GcmCommon.getRegistrationId(app));
        await(() -> ApiUrls.updateFcmTokenUrl != null
                && server.sentTo("/" + ApiUrls.updateFcmTokenUrl).size() == 1);
        Map<String, String> sent = server.sentTo("/" + ApiUrls.updateFcmTokenUrl).get(0);
        assertEquals("renewed-token", sent.get("reg_id"));
        assertEquals("84912345678", sent.get("username"));
    }

    @Test
    public void pushesAreIgnoredWhenLoggedOutOrUnknown() throws Exception {
        String token = register();
        assertFalse(GcmCommon.isRegistered(app));      // not logged in: the token stays local
        assertNull(push(token, "lock_device"));

        logIn();
        assertNull(push(token, "format_phone"));
        assertFalse(PushStandIn.send(app, "unknown-token", "lock_device"));
    }

    @Test
    public void reportWaitsWhileTheServerIsDownAndGoesOutLater() throws Exception {
        logIn();
        String token = register();
        server.stop();   // the report server can't be reached

        Intent command = push(token, "lock_device");
        Robolectric.buildService(AntiTheftService.class, command).create().startCommand(0, 1);
        await(() -> started(LockScreenService.class) != null);
        await(() -> AntiTheftCommon.getUnreportedOperations(app).size() == 1);

        server = Host.server(app);
        // The follow-up tasks (after an update, a backup or the screen coming on) send it.
        Intent tasks = new Intent(app, AntiTheftService.class).setAction("com.braverex.mobile.bms.batman.action.PERFORM_OTHER_TASKS");
        Robolectric.buildService(AntiTheftService.class, tasks).create().startCommand(0, 2);
        await(() -> server.getReports().size() == 1);
        assertEquals("LOCK_SCREEN", server.getReports().get(0).get("op_type"));
        await(() -> AntiTheftCommon.getAllOperations(app).get(0).getStatus() == AntiTheftCommon.OP_STATUS_UPLOADED);
    }
}
