package com.braverex.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.braverex.Host;
import com.braverex.QueryOnlyProvider;
import com.braverex.core.FreshHost;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.InfoDialog;

/** Picking a second number from the contacts: the number is shown to confirm, then kept. */
@RunWith(RobolectricTestRunner.class)
public class GetContactsTest {

    /** The phone's contacts: one person with one number. */
    public static final class Contacts extends QueryOnlyProvider {
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {ContactsContract.Contacts._ID,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[] {7, "091-234 5678"});
            return cursor;
        }
    }

    @Before
    public void setUp() throws Exception {
        Host.start();
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    private GetContacts pick(boolean chosen) {
        ActivityController<GetContacts> controller = Robolectric.buildActivity(GetContacts.class).setup();
        GetContacts screen = controller.get();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        Intent result = chosen ? new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")) : null;
        shadowOf(screen).receiveResult(picker, chosen ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
        return screen;
    }

    @After
    public void tearDown() {
        FreshHost.reset();
    }

    @Test
    public void pickedNumberIsConfirmedOrDropped() {
        GetContacts screen = pick(true);
        InfoDialog confirm = (InfoDialog) ShadowDialog.getLatestDialog();
        assertEquals("0912345678", confirm.title);
        assertEquals("0912345678", GetContacts.selectedNumber);
        confirm.confirmButton.performClick();
        assertTrue(screen.isFinishing());
        assertEquals("0912345678", GetContacts.selectedNumber);

        screen = pick(true);
        ((InfoDialog) ShadowDialog.getLatestDialog()).cancelButton.performClick();
        assertTrue(screen.isFinishing());
        assertEquals("", GetContacts.selectedNumber);

        screen = pick(false);
        assertTrue(screen.isFinishing());
        assertEquals("", GetContacts.selectedNumber);
    }
}
