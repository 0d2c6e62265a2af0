package com.braverex.safebox.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braverex.safebox.PrivateBoxSupport;
import com.braverex.safebox.SafeBoxTestSupport;
import com.braverex.standin.UploadStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.BackupHelper;
import unnamed.ContactLookup;
import unnamed.LockStringIds;
import unnamed.NoteDao;
import unnamed.ViewIds;
import unnamed.ViewIds4;

/** The backup and restore screens of the private content. */
@RunWith(RobolectricTestRunner.class)
public class PrivateBackupTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = PrivateBoxSupport.start();
        File[] backups = new File(BackupHelper.rootDir, "backup").listFiles();
        for (int i = 0; backups != null && i < backups.length; i++) {
            backups[i].delete();
        }
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (showsText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void choicesAreKeptAndAnEmptyBoxHasNothingToBackUp() {
        BackupPrivateActivity backup = Robolectric.buildActivity(BackupPrivateActivity.class).setup().get();
        backup.backupSmsBox.setChecked(true);
        backup.backupContactsBox.setChecked(true);
        backup.serverRadio.performClick();
        assertEquals(View.VISIBLE, backup.keepPreviousDataBox.getVisibility());
        backup.cardRadio.performClick();
        assertEquals(View.INVISIBLE, backup.keepPreviousDataBox.getVisibility());

        BackupPrivateActivity again = Robolectric.buildActivity(BackupPrivateActivity.class).setup().get();
        assertTrue(again.backupSmsBox.isChecked());
        assertTrue(again.backupContactsBox.isChecked());
        assertFalse(again.backupCallLogBox.isChecked());

        again.backupButton.performClick();
        SafeBoxTestSupport.settle();
        assertTrue(showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(LockStringIds.backup_no_data)));
    }

    @Test
    public void restoreFromTheCardWithoutABackupSaysSo() {
        RestorePrivateActivity restore = Robolectric.buildActivity(RestorePrivateActivity.class).setup().get();
        assertTrue(restore.restoreSdRadio.isChecked());
        restore.restoreContactsBox.setChecked(true);
        restore.findViewById(ViewIds.b_activity_restore_private_restore_data).performClick();
        assertEquals(app.getString(LockStringIds.backup_no_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactsAndNotesBackedUpToTheCardComeBack() {
        ContactLookup.insertContact(app, "Lan", "0901111111");
        NoteDao.getInstance(app);
        NoteDao.openDatabase();
        ContentValues note = new ContentValues();
        note.put(NoteDao.columns[1], "Bank");
        note.put(NoteDao.columns[2], "PIN 4321");
        NoteDao.database.insert("note", null, note);

        BackupPrivateActivity backup = Robolectric.buildActivity(BackupPrivateActivity.class).setup().get();
        backup.backupContactsBox.setChecked(true);
        backup.backupNoteBox.setChecked(true);
        backup.backupButton.performClick();
        SafeBoxTestSupport.settle();
        assertFalse(showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(LockStringIds.backup_falure)));
        assertEquals(1, new File(BackupHelper.rootDir, "backup").listFiles().length);

        ContactLookup.database.delete("contact", null, null);
        NoteDao.database.delete("note", null, null);
        RestorePrivateActivity restore = Robolectric.buildActivity(RestorePrivateActivity.class).setup().get();
        restore.restoreContactsBox.setChecked(true);
        restore.restoreNoteBox.setChecked(true);
        restore.findViewById(ViewIds.b_activity_restore_private_restore_data).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView files = picker.findViewById(ViewIds4.custom_icon_listview_content);
        files.performItemClick(files.getAdapter().getView(0, null, files), 0, 0);
        picker.findViewById(ViewIds4.dialog_listview_btnok).performClick();
        SafeBoxTestSupport.settle();

        assertTrue(showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(LockStringIds.backup_restore_success)));
        assertEquals("Lan", ContactLookup.findContact(app, "0901111111").name);
        assertEquals(1, android.database.DatabaseUtils.queryNumEntries(NoteDao.database, "note"));
    }

    @Test
    public void aServerBackupGoesToTheUploadServer() throws Exception {
        UploadStandIn upload = UploadStandIn.start(0);
        try {
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("upload_server_address", "http://127.0.0.1:" + upload.getPort()).commit();
            NoteDao.getInstance(app);
            NoteDao.openDatabase();
            BackupPrivateActivity backup = Robolectric.buildActivity(BackupPrivateActivity.class).setup().get();
            backup.backupNoteBox.setChecked(true);
            backup.serverRadio.performClick();
            backup.keepPreviousDataBox.setChecked(false);
            BackupPrivateActivity.counter = 0;
            backup.backupButton.performClick();
            for (int i = 0; i < 100 && BackupPrivateActivity.counter != 1; i++) {
                Thread.sleep(100);
            }
            assertEquals(1, BackupPrivateActivity.counter);
            // The screen then shows how the backup went.
            for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
                Thread.sleep(100);
                SafeBoxTestSupport.settle();
            }
            assertTrue(showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(LockStringIds.backup_success)));
            assertEquals(1, upload.logCount());
        } finally {
            upload.stop();
        }
    }
}

