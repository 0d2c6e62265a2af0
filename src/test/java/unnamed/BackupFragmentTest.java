package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.provider.ContactsContract;

import com.braverex.backup.BackupRestoreCompleteNotifyActivity;
import com.braverex.backup.PhoneProviders;
import com.braverex.core.FreshHost;
import com.braverex.standin.UploadStandIn;
import com.braverex.ui.activity.BMSActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/**
 * The backup panel of the main screen: the messages, contacts and call log are backed up to the
 * memory card and restored from there into the phone's providers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackupFragmentTest {
    private Application app;
    private BackupFragment panel;

    @Before
    public void setUp() throws Exception {
        app = FreshHost.start();
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PhoneProviders.install();
        PackageInfo antispam = new PackageInfo();
        antispam.packageName = AppUtils2.ANTISPAM_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(antispam);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());

        AppPreferences prefs = AppPreferences.getInstance(app);
        prefs.putBoolean("welcome", true);
        prefs.putBoolean("LOGIN_LATER", true);
        BMSActivity main = Robolectric.buildActivity(BMSActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        panel = main.backupFragment;
    }

    @After
    public void tearDown() throws Exception {
        ShadowTelephony.ShadowSms.reset();
        FreshHost.reset();
    }

    private void addPhoneData() throws Exception {
        ContentValues sms = new ContentValues();
        sms.put("address", "0912000111");
        sms.put("body", "Meet at 8, ok?");
        sms.put("date", 1000L);
        sms.put("type", 1);
        app.getContentResolver().insert(Uri.parse("content://sms"), sms);
        ContentValues call = new ContentValues();
        call.put("number", "0912000222");
        call.put("date", 2000L);
        call.put("type", 2);
        call.put("duration", 61);
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
        ArrayList<ContentProviderOperation> contact = new ArrayList<>();
        contact.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null).build());
        contact.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, "Anna Tran")
                .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, "Anna")
                .withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, "Tran").build());
        contact.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, "0912000333").build());
        app.getContentResolver().applyBatch(ContactsContract.AUTHORITY, contact);
    }

    private void wipePhoneData() {
        app.getContentResolver().delete(Uri.parse("content://sms"), null, null);
        app.getContentResolver().delete(CallLog.Calls.CONTENT_URI, null, null);
        app.getContentResolver().delete(ContactsContract.Data.CONTENT_URI, null, null);
        app.getContentResolver().delete(ContactsContract.RawContacts.CONTENT_URI, null, null);
    }

    private String one(Uri uri, String column) {
        try (Cursor cursor = app.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    /** Backup and restore run on threads of their own and end by opening the summary. */
    private Intent awaitSummary() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(app).getNextStartedActivity();
            while (next != null) {
                if (next.getComponent() != null && BackupRestoreCompleteNotifyActivity.class.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
                next = shadowOf(app).getNextStartedActivity();
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void messagesContactsAndCallsGoToTheCardAndComeBack() throws Exception {
        addPhoneData();
        panel.backupSmsCheckbox.setChecked(true);
        panel.backupContactsCheckbox.setChecked(true);
        panel.backupCallLogCheckbox.setChecked(true);
        panel.saveToSdCheckbox.setChecked(true);
        panel.backupProcessButton.performClick();

        Intent backupDone = awaitSummary();
        assertNotNull(backupDone);
        assertEquals(1, backupDone.getIntExtra("backup_or_restore", 0));
        assertEquals("1", backupDone.getStringExtra("number_sms"));
        assertEquals("1", backupDone.getStringExtra("number_contact"));
        File folder = new File(Environment.getExternalStorageDirectory(), "BKAV/BACKUP");
        assertTrue(new File(folder, "Mse.bkm").isFile());

        wipePhoneData();
        panel.restoreSmsCheckbox.setChecked(true);
        panel.restoreContactsCheckbox.setChecked(true);
        panel.restoreCallLogCheckbox.setChecked(true);
        panel.restoreFromSdRadio.setChecked(true);
        panel.restoreProcessButton.performClick();

        Intent restoreDone = awaitSummary();
        assertNotNull(restoreDone);
        assertEquals("1", restoreDone.getStringExtra("number_sms"));
        assertEquals("Meet at 8, ok?", one(Uri.parse("content://sms"), "body"));
        assertEquals("0912000111", one(Uri.parse("content://sms"), "address"));
        assertEquals("61", one(CallLog.Calls.CONTENT_URI, "duration"));
        assertEquals("Anna Tran", one(ContactsContract.Contacts.CONTENT_URI, "display_name"));

        // A later backup without the contacts counts none of them.
        panel.backupContactsCheckbox.setChecked(false);
        panel.backupProcessButton.performClick();
        assertEquals("0", awaitSummary().getStringExtra("number_contact"));
    }

    @Test
    public void aBackupKeptOnTheServerIsDownloadedAndRestored() throws Exception {
        UploadStandIn upload = UploadStandIn.start(0);
        try {
            backUpToServer(upload, true);
            assertNotNull(upload.backupOf("0912345678", "sms"));
            File[] onCard = new File(Environment.getExternalStorageDirectory(), "BKAV/BACKUP").listFiles();
            for (int i = 0; onCard != null && i < onCard.length; i++) {
                onCard[i].delete();
            }
            restoreMessagesAndContactsFromServer();

            Intent restoreDone = awaitSummary();
            assertNotNull(restoreDone);
            assertEquals("1", restoreDone.getStringExtra("number_sms"));
            assertEquals("Meet at 8, ok?", one(Uri.parse("content://sms"), "body"));
            assertEquals("Anna Tran", one(ContactsContract.Contacts.CONTENT_URI, "display_name"));
            // The download is the app's own: no copy of it is left on the card.
            assertFalse(new File(Environment.getExternalStorageDirectory(), "BKAV/BACKUP/SERVER/Mse.bkm").exists());
        } finally {
            upload.stop();
        }
    }

    /** Asks for the messages and the contacts back from the server. */
    private void restoreMessagesAndContactsFromServer() {
        panel.restoreSmsCheckbox.setChecked(true);
        panel.restoreContactsCheckbox.setChecked(true);
        panel.restoreFromServerRadio.setChecked(true);
        panel.restoreProcessButton.performClick();
    }

    /** Backs up the phone's messages, and its contacts if asked, to the account's space on the server. */
    private void backUpToServer(UploadStandIn upload, boolean contacts) throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("upload_server_address", "http://127.0.0.1:" + upload.getPort()).commit();
        AppPreferences.getInstance(app).setHavePhoneNumber("0912345678");
        AppPreferences.getInstance(app).setMd5Pass("secret");
        addPhoneData();
        panel.backupSmsCheckbox.setChecked(true);
        panel.backupContactsCheckbox.setChecked(contacts);
        panel.saveToServerCheckbox.setChecked(true);
        panel.backupProcessButton.performClick();
        assertNotNull(awaitSummary());
        wipePhoneData();
    }

    @Test
    public void aRestoreFromTheServerWithAChosenTypeMissingThereIsNotShownAsDone() throws Exception {
        UploadStandIn upload = UploadStandIn.start(0);
        try {
            backUpToServer(upload, false);
            // The contacts were never backed up to the server; the messages were.
            restoreMessagesAndContactsFromServer();

            assertNull(awaitSummary());
            assertEquals(app.getString(BackupResourceIds.non_file_to_restore), ShadowToast.getTextOfLatestToast());
            assertTrue(panel.restoreProcessButton.isEnabled());
        } finally {
            upload.stop();
        }
    }
}
