package com.braverex.mobile.bms.batman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import com.braverex.Host;
import com.braverex.SmsPdu;
import com.braverex.core.BkavApplication;
import com.braverex.mobile.bms.batman.common.AntiTheftCommon;
import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;
import com.braverex.mobile.bms.batman.common.ParcelableAntiTheftOperation;
import com.braverex.mobile.bms.batman.database.dao.AntiTheftDbHelper;
import com.braverex.mobile.bms.batman.database.model.AntiTheftOperation;
import com.braverex.mobile.bms.batman.gcm.RegisterGcmIdService;
import com.braverex.mobile.bms.batman.report.AntiTheftReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.AppPreferences;
import unnamed.LocalBroadcastHelper;

/**
 * The follow-up tasks that AntiTheftReceiver starts once a backup completes (the app registers it
 * for that local broadcast): the SIM alert to the trusted phone, the retry of waiting commands
 * and the delivery of reports not yet sent. Also the app's other local broadcasts that it takes:
 * first launch, screen on, network up and push registration.
 */
@RunWith(RobolectricTestRunner.class)
public class AntiTheftReceiverTest {
    private static final String TRUSTED = "0987654321";

    private Application app;

    @Before
    public void setUp() throws Exception {
        AppPreferences.instance = null;
        AntiTheftPreferencesManager.instance = null;
        AntiTheftCommon.LocaleConfiguration.instance = null;
        ReflectionHelpers.setStaticField(AntiTheftDbHelper.class, "mDbHelper", null);
        app = (Application) Host.start();
        SmsPdu.installSmsService();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS);
        AppPreferences.getInstance(app).setMd5Pass("0123456789abcdef0123456789abcdef");
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < deadline) {
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    private List<Intent> startedAntiTheft() {
        List<Intent> starts = new ArrayList<>();
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(AntiTheftService.class.getName())) {
                starts.add(intent);
            }
        }
        return starts;
    }

    private static AntiTheftOperation operation(long id, int type, int status, String report) {
        AntiTheftOperation op = new AntiTheftOperation();
        op.setId(id);
        op.setChannel(AntiTheftCommon.OP_CHANNEL_SMS);
        op.setSource("+84911111111");
        op.setType(type);
        op.setCountdown(AntiTheftCommon.OP_COUNT_DEFAULT);
        op.setStatus(status);
        op.setReport(report);
        op.setArrivalDate(1);
        op.setPerformedDate(-1);
        op.setReportedDate(-1);
        return op;
    }

    /** Runs the service start that the last backup broadcast led to; the SMS it sends. */
    private ShadowSmsManager.TextSmsParams runFollowUp(Intent start, String simSerial) throws InterruptedException {
        ServiceController<AntiTheftService> controller = Robolectric.buildService(AntiTheftService.class, start).create();
        shadowOf((TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE)).setSimSerialNumber(simSerial);
        ShadowSmsManager sms = shadowOf(controller.get().getSystemService(SmsManager.class));
        sms.clearLastSentTextMessageParams();
        controller.startCommand(0, 1);
        await(() -> sms.getLastSentTextMessageParams() != null);
        return sms.getLastSentTextMessageParams();
    }

    @Test
    public void afterBackupTheSimAlertAndWaitingCommandsAreHandled() throws Exception {
        AntiTheftPreferencesManager.getInstance(app).setTrustedNumber(TRUSTED);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("com.braverex.mobile.bms.prefs.PREF_SIM_ICCID", "8984000000000000001").commit();
        AntiTheftCommon.saveToDatabase(app, operation(1, AntiTheftCommon.OP_TYPE_SCREAM, AntiTheftCommon.OP_STATUS_WAITING, null));

        LocalBroadcastHelper.getInstance(app).sendBroadcast(
                new Intent("com.braverex.backup.action.BACKUP_COMPLETE").putExtra("result", 1));
        ShadowLooper.idleMainLooper();
        // (Applications of earlier tests in this JVM registered their receiver too.)
        List<Intent> starts = startedAntiTheft();
        assertFalse(starts.isEmpty());
        assertEquals("com.braverex.backup.action.BACKUP_COMPLETE", starts.get(0).getAction());
        shadowOf(app).clearStartedServices();

        // Another SIM is in the phone now: the trusted phone is told.
        ShadowSmsManager.TextSmsParams alert = runFollowUp(starts.get(0), "8984000000000000999");
        assertEquals(TRUSTED, alert.getDestinationAddress());
        assertEquals(app.getString(R.string.report_new_sim), alert.getText());
        // (kept once the alert is sent, on the service's thread)
        await(() -> "8984000000000000999".equals(PreferenceManager.getDefaultSharedPreferences(app)
                .getString("com.braverex.mobile.bms.prefs.PREF_SIM_ICCID", "")));

        // The waiting scream is tried again, one try fewer left.
        await(() -> startedAntiTheft().size() == 1);
        Intent retry = startedAntiTheft().get(0);
        assertEquals(AntiTheftService.ACTION_SCREAM, retry.getAction());
        ParcelableAntiTheftOperation retried = retry.getParcelableExtra(AntiTheftService.EXTRA_OPERATION);
        assertEquals(AntiTheftCommon.OP_COUNT_DEFAULT - 1, retried.getAntiTheftOperation().getCountdown());

        // A report that could not be sent before goes out now; the same SIM raises no alert.
        AntiTheftCommon.saveToDatabase(app, operation(2, AntiTheftCommon.OP_TYPE_GET_CALL_LOG,
                AntiTheftCommon.OP_STATUS_PERFORMED, new AntiTheftReport("no calls").toString()));
        ShadowSmsManager.TextSmsParams report = runFollowUp(starts.get(0), "8984000000000000999");
        assertEquals("+84911111111", report.getDestinationAddress());
        assertEquals("no calls", report.getText());
        await(() -> AntiTheftCommon.getUnreportedOperations(app).isEmpty());
    }

    private List<Intent> started(Class<?> service) {
        List<Intent> starts = new ArrayList<>();
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(service.getName())) {
                starts.add(intent);
            }
        }
        return starts;
    }

    /** Delivers an app broadcast to the application's receiver, as the local broadcast manager does. */
    private void deliver(String action, boolean withExtras) {
        Intent intent = new Intent(action);
        if (withExtras) {
            intent.putExtras(new Bundle());
        }
        ((BkavApplication) app).antiTheftReceiver.onReceive(app, intent);
    }

    @Test
    public void appBroadcastsReachTheReceiverThatTheApplicationRegisters() {
        // What the application registered its receiver for in the local broadcast manager.
        Map<BroadcastReceiver, List<?>> receivers = ReflectionHelpers.getField(LocalBroadcastHelper.getInstance(app).manager, "mReceivers");
        IntentFilter filter = ReflectionHelpers.getField(receivers.get(((BkavApplication) app).antiTheftReceiver).get(0), "filter");
        for (String action : new String[] {"com.braverex.backup.action.BACKUP_COMPLETE",
                "com.braverex.mobile.bms.batman.action.FIRST_LAUNCH", "com.braverex.mobile.bms.batman.action.SCREEN_ON",
                "com.braverex.mobile.bms.batman.action.INTERNET_CONNECTED", "com.braverex.mobile.bms.batman.action.REGISTER_GCM_ID"}) {
            assertTrue(action, filter.hasAction(action));
        }

        // First launch keeps the SIM in the phone, for the SIM alert.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimSerialNumber("8984000000000000001");
        deliver("com.braverex.mobile.bms.batman.action.FIRST_LAUNCH", false);
        assertEquals("8984000000000000001", PreferenceManager.getDefaultSharedPreferences(app)
                .getString("com.braverex.mobile.bms.prefs.PREF_SIM_ICCID", ""));

        // Screen on (PeformActionWhenScreenOnService): the anti-theft run is due.
        deliver("com.braverex.mobile.bms.batman.action.SCREEN_ON", true);
        assertEquals(1, startedAntiTheft().size());
        assertEquals("com.braverex.mobile.bms.batman.action.SCREEN_ON", startedAntiTheft().get(0).getAction());

        // Network up right after: push registration is asked for, but no second run so soon.
        deliver("com.braverex.mobile.bms.batman.action.INTERNET_CONNECTED", true);
        assertEquals(1, startedAntiTheft().size());
        assertEquals(1, started(RegisterGcmIdService.class).size());

        // Push registration after login (AntiTheftFragment, BMSActivity).
        deliver("com.braverex.mobile.bms.batman.action.REGISTER_GCM_ID", true);
        assertEquals(2, started(RegisterGcmIdService.class).size());
        assertEquals("com.braverex.mobile.bms.batman.action.REGISTER_GCM_ID", started(RegisterGcmIdService.class).get(1).getAction());
    }
}
