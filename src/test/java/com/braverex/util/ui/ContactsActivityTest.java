package com.braverex.util.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ListView;

import com.braverex.Host;
import com.braverex.QueryOnlyProvider;
import com.braverex.core.FreshHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ViewIds2;

/**
 * The contact picker of the white and black lists: it lists the phone's contacts that have a
 * number, and returns the ticked ones, numbers cleaned, to the list that asked.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {

    /** The phone's contacts as the system's contacts provider gives them. */
    public static final class PhoneContacts extends QueryOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (uri.getPath().startsWith("/contacts")) {
                MatrixCursor c = new MatrixCursor(new String[] {
                        ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                c.addRow(new Object[] {1, "Anna Le", "1"});
                c.addRow(new Object[] {2, "No Number", "0"});
                c.addRow(new Object[] {3, "Bob", "1"});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
            if (uri.getPath().startsWith("/data/phones")) {
                c.addRow(new Object[] {"1".equals(args[0]) ? "090-123 4567" : "0912.000.111"});
            }
            return c;
        }
    }

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = (Application) Host.start();
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        FreshHost.reset();
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void tickedContactsGoBackToTheWhiteListWithCleanNumbers() {
        // As the call anti-spam settings open it to add to the white list.
        Intent intent = new Intent(app, ContactsActivity.class).putExtra("contacts_add", 1);
        ContactsActivity screen = Robolectric.buildActivity(ContactsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(2, screen.contacts.size());

        ListView list = screen.findViewById(ViewIds2.lv_activity_contacts_list_content);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        screen.restoreButton.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(new ArrayList<>(Arrays.asList("0912000111")), result.getSerializableExtra("contact_add_phone_number"));
        assertEquals(new ArrayList<>(Arrays.asList("Bob")), result.getSerializableExtra("contact_add_phone_name"));
    }
}
