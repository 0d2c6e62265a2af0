package com.braverex.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.braverex.core.FreshHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.BackupFiles;
import unnamed.BackupOptions;
import unnamed.BackupViewIds;

/**
 * The summary shown after a backup or restore, started with the extras its callers (the backup and
 * restore progress handlers) pass.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreCompleteNotifyActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = FreshHost.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() throws Exception {
        FreshHost.reset();
    }

    private BackupRestoreCompleteNotifyActivity start(int backupOrRestore, boolean uploadOk) {
        Intent intent = new Intent(app, BackupRestoreCompleteNotifyActivity.class)
                .putExtra("backup_or_restore", backupOrRestore)
                .putExtra("number_sms", "12").putExtra("number_call", "3").putExtra("number_contact", "5")
                .putExtra("upload_ok", uploadOk);
        return Robolectric.buildActivity(BackupRestoreCompleteNotifyActivity.class, intent).setup().get();
    }

    private static String text(BackupRestoreCompleteNotifyActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void backupSummaryTellsWhereItWentAndTheCounts() {
        BackupOptions.getInstance(app).putBoolean("SaveFileInSDCARD", true);
        BackupFiles.backupInProgress = true;
        BackupRestoreCompleteNotifyActivity activity = start(1, false);

        assertEquals("Backup server not complete", text(activity, BackupViewIds.tv_activity_backup_restore_complete_notify_title_status));
        assertEquals("Backup SD card complete", text(activity, BackupViewIds.tv_activity_backup_restore_complete_notify_title_status_2));
        assertEquals("12", text(activity, BackupViewIds.tv_activity_backup_restore_complete_notify_number_sms));
        assertEquals("5", text(activity, BackupViewIds.tv_activity_backup_restore_complete_notify_number_contact));
        assertEquals(false, BackupFiles.backupInProgress);

        activity.findViewById(BackupViewIds.b_activity_backup_restore_complete_notify_ok).performClick();
        assertTrue(activity.isFinishing());

        // server only, upload failed: no counts to show
        BackupOptions.getInstance(app).putBoolean("SaveFileInSDCARD", false);
        activity = start(1, false);
        assertEquals("Upload backup file fail", text(activity, BackupViewIds.tv_activity_backup_restore_complete_notify_status_info));
        assertEquals(View.GONE, activity.findViewById(BackupViewIds.ll_activity_backup_restore_complete_notify_content).getVisibility());
    }

    @Test
    public void restoreSummaryNamesTheRestoredFile() {
        BackupRestoreCompleteNotifyActivity.restoredFilePath = "/sdcard/BKAV/contacts.bms";
        BackupRestoreCompleteNotifyActivity activity = start(2, false);
        assertEquals("Restore success (contacts.bms)", text(activity, BackupViewIds.tv_activity_backup_restore_complete_notify_title_status));
        assertEquals("3", text(activity, BackupViewIds.tv_activity_backup_restore_complete_notify_number_call_log));
        BackupRestoreCompleteNotifyActivity.restoredFilePath = "";
    }
}
