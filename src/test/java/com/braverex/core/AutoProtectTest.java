package com.braverex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.CallLog;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.braverex.antivirus.receiver.SDCardBroadcastReceiver;
import com.braverex.receiver.AntiSpamReceiver;
import com.braverex.receiver.NotificationReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import unnamed.AppUtils2;

/**
 * The protection service started as BMSActivity starts it: it registers its receivers and
 * observers, enqueues the two periodic workers and arms the daily licence-expiry run.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoProtectTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = FreshHost.start();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("robolectric.validateReceiverExportFlags");
        FreshHost.reset();
    }

    /** The flags a receiver of this type was registered with for the action, or -1. */
    private static int registered(Class<?> type, String action) {
        for (ShadowApplication.Wrapper wrapper : shadowOf((Application) org.robolectric.RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            IntentFilter filter = wrapper.getIntentFilter();
            if (type.isInstance(wrapper.getBroadcastReceiver()) && filter.hasAction(action)) {
                return wrapper.flags;
            }
        }
        return -1;
    }

    /** How many receivers of this type are registered for the action. */
    private static int count(Class<?> type, String action) {
        int count = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf((Application) org.robolectric.RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (type.isInstance(wrapper.getBroadcastReceiver()) && wrapper.getIntentFilter().hasAction(action)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void startRegistersReceiversAndSchedulesWork() throws Exception {
        // As Android 14 does for an app that targets it: a receiver must say whether other apps may
        // reach it.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        Robolectric.buildService(AutoProtect.class, new Intent(app, AutoProtect.class)).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();

        assertEquals(Context.RECEIVER_NOT_EXPORTED, registered(NotificationReceiver.class, "com.braverex.bms.action.notify"));
        // the companion anti-spam app's broadcasts come from outside the app
        assertEquals(Context.RECEIVER_EXPORTED, registered(AntiSpamReceiver.class, "bkav.antispam.action.SMS_RECEIVED"));
        assertEquals(1, shadowOf(app.getContentResolver()).getContentObservers(CallLog.Calls.CONTENT_URI).size());
        assertEquals(1, shadowOf(app.getContentResolver()).getContentObservers(AppUtils2.smsUri).size());

        WorkManager workManager = WorkManager.getInstance(app);
        List<WorkInfo> antiSpam = workManager.getWorkInfosByTag(NotifyAntiSpamWorker.class.getName()).get();
        List<WorkInfo> buyPro = workManager.getWorkInfosByTag(NotifyBuyProWeekly.class.getName()).get();
        assertEquals(WorkInfo.State.ENQUEUED, antiSpam.get(0).getState());
        assertEquals(WorkInfo.State.ENQUEUED, buyPro.get(0).getState());

        // the licence-expiry run is armed daily, starting now
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        long interval = 0;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent target = shadowOf(alarm.operation).getSavedIntent();
            if (target.getComponent() != null && DateEndProcesser.class.getName().equals(target.getComponent().getClassName())) {
                interval = alarm.getIntervalMs();
            }
        }
        assertEquals(86400000L, interval);

        // the registered receiver answers the scan's local "notify" broadcast with the buy notice
        unnamed.LocalBroadcastHelper.getInstance(app).sendBroadcast(new Intent("com.braverex.bms.action.notify"));
        ShadowLooper.idleMainLooper();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(1151));
    }

    @Test
    public void aSecondStartKeepsOneOfEachReceiverObserverAndWorker() throws Exception {
        // the manifest's receivers are there before the service starts
        int notify = count(NotificationReceiver.class, "com.braverex.bms.action.notify");
        int spam = count(AntiSpamReceiver.class, "bkav.antispam.action.SMS_RECEIVED");
        int card = count(SDCardBroadcastReceiver.class, Intent.ACTION_MEDIA_MOUNTED);
        Robolectric.buildService(AutoProtect.class, new Intent(app, AutoProtect.class)).create()
                .startCommand(0, 1).startCommand(0, 2);
        ShadowLooper.idleMainLooper();

        assertEquals(notify + 1, count(NotificationReceiver.class, "com.braverex.bms.action.notify"));
        assertEquals(spam + 1, count(AntiSpamReceiver.class, "bkav.antispam.action.SMS_RECEIVED"));
        assertEquals(card + 1, count(SDCardBroadcastReceiver.class, Intent.ACTION_MEDIA_MOUNTED));
        assertEquals(1, shadowOf(app.getContentResolver()).getContentObservers(AppUtils2.smsUri).size());
        WorkManager workManager = WorkManager.getInstance(app);
        assertEquals(1, workManager.getWorkInfosByTag(NotifyAntiSpamWorker.class.getName()).get().size());
        assertEquals(1, workManager.getWorkInfosByTag(NotifyBuyProWeekly.class.getName()).get().size());
    }
}
