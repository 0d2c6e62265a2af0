package com.braverex.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.CallLog;

import com.braverex.core.FreshHost;
import com.braverex.standin.UploadStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.BackupOptions;
import unnamed.LocalBroadcastHelper;

/**
 * The backups that run without the backup screen: the one asked for by intent (anti-theft), and
 * the weekly one that its alarm starts.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupServicesTest {
    private Application app;
    private UploadStandIn upload;
    private final List<Intent> completed = new ArrayList<>();
    private File folder;

    @Before
    public void setUp() throws Exception {
        app = FreshHost.start();
        ShadowLooper.idleMainLooper();
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PhoneProviders.install();
        ContentValues sms = new ContentValues();
        sms.put("address", "0912000111");
        sms.put("body", "Hello");
        sms.put("date", 1000L);
        app.getContentResolver().insert(Uri.parse("content://sms/inbox"), sms);
        ContentValues call = new ContentValues();
        call.put("number", "0912000111");
        call.put("date", 2000L);
        call.put("type", 1);
        call.put("duration", 30);
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);

        upload = UploadStandIn.start(0);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("upload_server_address", "http://127.0.0.1:" + upload.getPort()).commit();
        AppPreferences.getInstance(app).setHavePhoneNumber("0912345678");
        AppPreferences.getInstance(app).setMd5Pass("secret");
        folder = new File(Environment.getExternalStorageDirectory(), "BKAV/BACKUP");
        LocalBroadcastHelper.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                completed.add(intent);
            }
        }, new IntentFilter("com.braverex.backup.action.BACKUP_COMPLETE"));
    }

    @After
    public void tearDown() throws Exception {
        upload.stop();
        FreshHost.reset();
    }

    @Test
    public void backupActionSavesEverythingToCardAndServer() {
        Intent intent = new Intent("com.braverex.backup.action.BACKUP").setClass(app, BackupService.class)
                .putExtra("operation_id", 7L);
        FreshHost.runIntentService(BackupService.class, intent);
        ShadowLooper.idleMainLooper();

        assertTrue(new File(folder, "Mse.bkm").isFile());
        assertTrue(new File(folder, "Clg.bkm").isFile());
        assertTrue(new File(folder, "Cts.bkm").isFile());
        assertNotNull(upload.backupOf("0912345678", "sms"));
        assertNotNull(upload.backupOf("0912345678", "calllog"));

        assertEquals(1, completed.size());
        Intent done = completed.get(0);
        assertTrue(done.getBooleanExtra("backup_saved", false));
        assertTrue(done.getBooleanExtra("upload_success", false));
        assertFalse(done.getBooleanExtra("wipe", true));
        assertEquals(7L, done.getLongExtra("operation_id", 0));
    }

    @Test
    public void weeklyBackupRunsWhenDueAndMovesOnAWeek() {
        BackupOptions options = BackupOptions.getInstance(app);
        options.setEnabled(true);
        options.putBoolean("backup_sms", true);
        long due = System.currentTimeMillis() - 60000L;
        options.putLong("nextTimeAutoBackupWeekly", due);

        FreshHost.runIntentService(BackupScheduleService.class, new Intent(app, BackupScheduleService.class));

        assertTrue(new File(folder, "Mse.bkm").isFile());
        assertFalse(new File(folder, "Clg.bkm").exists());
        assertEquals(due + 604800000L, options.getLong("nextTimeAutoBackupWeekly", 0));
        assertTrue(options.getBoolean("weekly_backup_is_sucesss", false));

        // not due again until then
        new File(folder, "Mse.bkm").delete();
        FreshHost.runIntentService(BackupScheduleService.class, new Intent(app, BackupScheduleService.class));
        assertFalse(new File(folder, "Mse.bkm").exists());
    }
}
