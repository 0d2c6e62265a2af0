package com.braverex.mobile.bms.batman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.telephony.SmsManager;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;

import com.braverex.Host;
import com.braverex.QueryOnlyProvider;
import com.braverex.SmsPdu;
import com.braverex.backup.PhoneProviders;
import com.braverex.mobile.bms.batman.base.BackgroundService;
import com.braverex.mobile.bms.batman.common.AntiTheftCommon;
import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;
import com.braverex.mobile.bms.batman.database.dao.AntiTheftDbHelper;
import com.braverex.mobile.bms.batman.operating.CameraActivity;
import com.braverex.mobile.bms.batman.operating.LockScreenService;
import com.braverex.mobile.bms.batman.operating.SoundService;
import com.braverex.mobile.bms.batman.operating.StopScreamActivity;
import com.braverex.mobile.bms.batman.report.AntiTheftReport;
import com.braverex.receiver.DeliveryBroadcastReceiver;
import com.braverex.receiver.SendingBroadcastReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPInputStream;

import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.ContactLookup;

/**
 * Anti-theft commands sent by SMS: the SMS_RECEIVED broadcast reaches SmsReceiver, a valid
 * command starts AntiTheftService, which carries it out and answers the sender by SMS.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsCommandTest {
    private static final String OWNER = "+84912345678";
    private static final String TRUSTED = "+84987654321";
    private static final String PASSWORD = "secret";

    private Application app;

    /** The phone's contacts: the trusted phone is one of them. */
    public static class Contacts extends QueryOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (PhoneNumberUtils.compare(uri.getLastPathSegment(), TRUSTED)) {
                cursor.addRow(new Object[] {7L, "Second phone"});
            }
            return cursor;
        }
    }

    @Before
    public void setUp() throws Exception {
        AppPreferences.instance = null;
        AntiTheftPreferencesManager.instance = null;
        AntiTheftCommon.LocaleConfiguration.instance = null;
        ContactLookup.instance = null;
        ReflectionHelpers.setStaticField(AntiTheftDbHelper.class, "mDbHelper", null);
        app = (Application) Host.start();
        SmsPdu.installSmsService();
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS,
                Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION);
        // The owner's account password, kept as the account screens keep it.
        AppPreferences.getInstance(app).setMd5Pass(AppUtils2.md5Hex(("<salt_prefix>" + PASSWORD + "<salt_suffix>").getBytes()));
        AntiTheftPreferencesManager.getInstance(app).setPinCode("1234");
    }

    /** The last start of the service by the app, or null. */
    private Intent started(Class<?> service) {
        Intent last = null;
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(service.getName())) {
                last = intent;
            }
        }
        return last;
    }

    /** Sends the SMS as the phone does; the AntiTheftService start it leads to, or null. */
    private Intent receive(String from, String body) {
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(SmsPdu.received(from, body));
        ShadowLooper.idleMainLooper();
        return started(AntiTheftService.class);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < deadline) {
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Runs the command in AntiTheftService as the host does and waits for its SMS answer. */
    private ShadowSmsManager.TextSmsParams perform(Intent command) throws InterruptedException {
        ServiceController<AntiTheftService> controller = Robolectric.buildService(AntiTheftService.class, command).create();
        ShadowSmsManager sms = shadowOf(controller.get().getSystemService(SmsManager.class));
        controller.startCommand(0, 1);
        await(() -> sms.getLastSentTextMessageParams() != null);
        return sms.getLastSentTextMessageParams();
    }

    @Test
    public void lockFromOwnerWithPinCoversScreenUntilAccountPassword() throws Exception {
        Intent command = receive(OWNER, "lock 1234");
        assertEquals(AntiTheftService.ACTION_LOCK_SCREEN, command.getAction());

        ShadowSmsManager.TextSmsParams answer = perform(command);
        assertEquals(OWNER, answer.getDestinationAddress());
        assertEquals(app.getString(R.string.report_cmd_success), answer.getText());
        await(() -> AntiTheftCommon.getAllOperations(app).get(0).getStatus() == AntiTheftCommon.OP_STATUS_COMPLETED);
        assertEquals(AntiTheftCommon.OP_TYPE_LOCK_SCREEN, AntiTheftCommon.getAllOperations(app).get(0).getType());

        Intent lock = started(LockScreenService.class);
        assertNotNull(lock);
        LockScreenService service = Robolectric.buildService(LockScreenService.class, lock).create().startCommand(0, 1).get();
        ShadowWindowManagerImpl window = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        assertEquals(1, window.getViews().size());
        View cover = window.getViews().get(0);
        EditText password = cover.findViewById(R.id.et_lock_screen_password);

        password.setText("1234");   // the PIN does not open it
        cover.findViewById(R.id.b_lock_screen_unlock).performClick();
        assertFalse(AppPreferences.getInstance(app).getBoolean("Unlocked", true));
        assertEquals(1, window.getViews().size());

        password.setText(PASSWORD);
        cover.findViewById(R.id.b_lock_screen_unlock).performClick();
        assertTrue(AppPreferences.getInstance(app).getBoolean("Unlocked", false));
        assertTrue(window.getViews().isEmpty());
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void commandsFromUntrustedNumbersOrWithWrongPinAreRefused() {
        assertNull(receive(OWNER, "lock 9999"));
        assertNull(receive(OWNER, "lock"));              // a lock always needs the PIN
        assertNull(receive(OWNER, "location"));          // no PIN and not trusted
        assertNull(receive(OWNER, "hello 1234"));
        assertNull(receive(OWNER, "lock 1234 now"));

        AntiTheftPreferencesManager prefs = AntiTheftPreferencesManager.getInstance(app);
        prefs.setEnableFeature("UseWipeRemote", false);
        assertNull(receive(OWNER, "wipe 1234"));          // switched off in the panel

        prefs.setTrustedNumber(TRUSTED);
        prefs.setEnableFeature(AntiTheftPreferencesManager.PREF_FEATURE_TRUSTED_NUMBER, true);
        assertNull(receive(OWNER, "lock 1234"));         // only the trusted phone may command
        assertNotNull(receive(TRUSTED, "lock 1234"));
    }

    @Test
    public void trustedPhoneLocatesWithoutPin() throws Exception {
        AntiTheftPreferencesManager prefs = AntiTheftPreferencesManager.getInstance(app);
        prefs.setTrustedNumber("0987654321");
        prefs.setEnableFeature(AntiTheftPreferencesManager.PREF_FEATURE_TRUSTED_NUMBER, true);

        Intent command = receive(TRUSTED, "toado");
        assertEquals(AntiTheftService.ACTION_LOCATE, command.getAction());

        // No recent position: the service waits for the next fix.
        ServiceController<AntiTheftService> controller = Robolectric.buildService(AntiTheftService.class, command).create();
        LocationManager locations = (LocationManager) controller.get().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ShadowSmsManager sms = shadowOf(controller.get().getSystemService(SmsManager.class));
        controller.startCommand(0, 1);
        await(() -> !shadowOf(locations).getLocationUpdateListeners().isEmpty());
        assertNull(sms.getLastSentTextMessageParams());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(21.0285);
        fix.setLongitude(105.8542);
        fix.setAccuracy(12f);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        await(() -> sms.getLastSentTextMessageParams() != null);
        assertEquals(TRUSTED, sms.getLastSentTextMessageParams().getDestinationAddress());
        assertTrue(sms.getLastSentTextMessageParams().getText().contains("21.0285"));
        assertTrue(sms.getLastSentTextMessageParams().getText().contains("105.8542"));
        assertTrue(AppPreferences.getInstance(app).getString("ReportLocationLog", "").contains("105.8542"));
    }

    @Test
    public void screamSoundsTheAlarmUntilStopped() throws Exception {
        Intent command = receive(OWNER, "chuong 1234");
        assertEquals(AntiTheftService.ACTION_SCREAM, command.getAction());
        assertEquals(OWNER, perform(command).getDestinationAddress());

        Intent sound = started(SoundService.class);
        assertNotNull(sound);
        SoundService service = Robolectric.buildService(SoundService.class, sound).create().startCommand(0, 1).get();
        AudioManager audio = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), audio.getStreamVolume(AudioManager.STREAM_ALARM));
        Intent stopScreen = shadowOf(app).getNextStartedActivity();
        assertEquals(StopScreamActivity.class.getName(), stopScreen.getComponent().getClassName());

        StopScreamActivity activity = Robolectric.buildActivity(StopScreamActivity.class, stopScreen).setup().get();
        activity.findViewById(R.id.button_stop_scream).performClick();
        assertEquals(SoundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(AppPreferences.getInstance(app).getBoolean("scream", true));
    }

    @Test
    public void wipeDeletesTheAppDataButKeepsTheOperationLog() throws Exception {
        File file = new File(app.getFilesDir(), "private/notes.txt");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(42);
        }
        app.openOrCreateDatabase("contacts_private.db", Context.MODE_PRIVATE, null).close();

        Intent command = receive(OWNER, "wipe 1234");
        assertEquals(AntiTheftService.ACTION_WIPE, command.getAction());
        assertEquals(OWNER, perform(command).getDestinationAddress());

        assertFalse(file.exists());
        assertFalse(app.getDatabasePath("contacts_private.db").exists());
        assertEquals(AntiTheftCommon.OP_TYPE_WIPE, AntiTheftCommon.getAllOperations(app).get(0).getType());
    }

    @Test
    public void captureTakesAPhotoWithTheFrontCameraAndAnswers() throws Exception {
        Intent command = receive(OWNER, "takepicture 1234");
        assertEquals(AntiTheftService.ACTION_CAPTURE, command.getAction());
        Robolectric.buildService(AntiTheftService.class, command).create().startCommand(0, 1);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent camera = shadowOf(app).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());

        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        ShadowSmsManager sms = shadowOf(app.getSystemService(SmsManager.class));
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, camera).setup().get();
        SurfaceView preview = activity.findViewById(R.id.camera_preview);
        activity.surfaceCreated(preview.getHolder());   // the host has made the preview's surface

        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(activity.isFinishing());
        await(() -> sms.getLastSentTextMessageParams() != null);
        assertEquals(OWNER, sms.getLastSentTextMessageParams().getDestinationAddress());
        assertEquals(app.getString(R.string.report_capture_success), sms.getLastSentTextMessageParams().getText());
        String photo = AntiTheftReport.parse(AntiTheftCommon.getAllOperations(app).get(0).getReport()).getFile();
        assertTrue(new File(photo).isFile());
    }

    @Test
    public void captureClosedBeforeThePhotoLetsGoOfItsTimeoutReceiver() throws Exception {
        Robolectric.buildService(AntiTheftService.class, receive(OWNER, "takepicture 1234")).create().startCommand(0, 1);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Robolectric.buildActivity(CameraActivity.class, shadowOf(app).getNextStartedActivity()).setup().destroy();

        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .noneMatch(w -> w.getIntentFilter().hasAction(CameraActivity.ACTION_CAPTURE_TIMEOUT)));
    }

    /** The entries of a packed (.bkm) backup file that start with the tag. */
    private static int entries(File packed, String tag) throws IOException {
        try (InputStream in = new GZIPInputStream(new FileInputStream(packed))) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return text.split(tag, -1).length - 1;
        }
    }

    @Test
    public void backupSavesTheMessagesAndContactsAndAnswersFromTheResult() throws Exception {
        Intent command = receive(OWNER, "saoluu " + PASSWORD);
        assertEquals(AntiTheftService.ACTION_BACKUP, command.getAction());

        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PhoneProviders.install();
        for (String body : new String[] {"Hello", "See you"}) {
            ContentValues sms = new ContentValues();
            sms.put("address", "0912000111");
            sms.put("body", body);
            app.getContentResolver().insert(Uri.parse("content://sms/inbox"), sms);
        }
        for (String name : new String[] {"An", "Binh"}) {
            ContentValues raw = new ContentValues();
            raw.put("account_name", "phone");
            long id = ContentUris.parseId(app.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, raw));
            ContentValues data = new ContentValues();
            data.put("raw_contact_id", id);
            data.put("mimetype", ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            data.put("data1", name);
            app.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, data);
        }

        ShadowSmsManager.TextSmsParams answer = perform(command);
        assertEquals(OWNER, answer.getDestinationAddress());
        assertEquals(app.getString(R.string.report_cmd_success), answer.getText());
        File folder = new File(Environment.getExternalStorageDirectory(), "BKAV/BACKUP");
        assertEquals(2, entries(new File(folder, "Mse.bkm"), "<sms "));
        assertEquals(2, entries(new File(folder, "Cts.bkm"), "BEGIN:VCARD"));
        assertTrue(new File(folder, "Clg.bkm").isFile());

        // The card's backup folder cannot be made (a file stands in its place): the backup
        // fails, so the command is not answered as done but uses up one try and waits.
        for (File file : folder.listFiles()) {
            file.delete();
        }
        folder.delete();
        assertTrue(folder.createNewFile());
        ServiceController<AntiTheftService> again = Robolectric.buildService(AntiTheftService.class, receive(OWNER, "saoluu " + PASSWORD)).create();
        ShadowSmsManager sms = shadowOf(again.get().getSystemService(SmsManager.class));
        sms.clearLastSentTextMessageParams();
        again.startCommand(0, 1);
        await(() -> AntiTheftCommon.getAllOperations(app).stream().anyMatch(op -> op.getCountdown() == 9
                && op.getStatus() == AntiTheftCommon.OP_STATUS_WAITING));
        assertNull(sms.getLastSentTextMessageParams());

        // The failed backup's completion reaches the service: the command waits, it is not run
        // again at once.
        ShadowLooper.idleMainLooper();
        Intent complete = started(AntiTheftService.class);
        assertEquals("com.braverex.backup.action.BACKUP_COMPLETE", complete.getAction());
        shadowOf(app).clearStartedServices();
        ServiceController<AntiTheftService> completion = Robolectric.buildService(AntiTheftService.class, complete).create();
        completion.startCommand(0, 1);
        await(() -> shadowOf(completion.get()).isStoppedBySelf());
        assertNull(started(AntiTheftService.class));
    }

    /** Whether the thread waits to enter the lock. */
    private static boolean blockedOn(Thread thread, Object lock) {
        ThreadInfo info = ManagementFactory.getThreadMXBean().getThreadInfo(thread.getId());
        return info.getThreadState() == Thread.State.BLOCKED && info.getLockInfo() != null
                && info.getLockInfo().getIdentityHashCode() == System.identityHashCode(lock);
    }

    @Test
    public void commandDoneBeforeTheServiceWaitsForItStillEndsItsStart() throws Exception {
        ServiceController<AntiTheftService> controller = Robolectric.buildService(AntiTheftService.class, receive(OWNER, "mokhoa 1234")).create();
        AntiTheftService service = controller.get();
        Object lock = BackgroundService.getCoordinatorLock(service);
        Thread coordinator = ((Looper) ReflectionHelpers.getField(service, "coordinatorLooper")).getThread();
        Thread worker = BackgroundService.getWorkHandler(service).getLooper().getThread();
        // The coordinator thread is held back until the unlock is done and wants to wake it.
        synchronized (lock) {
            controller.startCommand(0, 1);
            await(() -> blockedOn(coordinator, lock) && blockedOn(worker, lock));
            Thread.sleep(100);
        }
        await(() -> shadowOf(service).getStopSelfId() == 1);
        // The next command is handled too.
        controller.startCommand(0, 2);
        await(() -> shadowOf(service).getStopSelfId() == 2);
    }

    @Test
    public void answerReportsItsSendingAndDelivery() throws Exception {
        ShadowSmsManager.TextSmsParams answer = perform(receive(OWNER, "mokhoa 1234"));
        PendingIntent sent = answer.getSentIntent();
        PendingIntent delivered = answer.getDeliveryIntent();
        assertEquals(SendingBroadcastReceiver.class.getName(), shadowOf(sent).getSavedIntent().getComponent().getClassName());
        assertEquals(DeliveryBroadcastReceiver.class.getName(), shadowOf(delivered).getSavedIntent().getComponent().getClassName());

        // The platform answers with the outcome as the result code.
        sent.send(app, SmsManager.RESULT_ERROR_NO_SERVICE, null);
        ShadowLooper.idleMainLooper();
        assertEquals(SmsManager.RESULT_ERROR_NO_SERVICE, SendingBroadcastReceiver.lastSendResult);
        sent.send(app, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, SendingBroadcastReceiver.lastSendResult);
    }
}
