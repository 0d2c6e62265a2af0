package com.braverex.safebox.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.braverex.safebox.PhoneStandIn;
import com.braverex.safebox.PrivateBoxSupport;
import com.braverex.safebox.SafeBoxTestSupport;
import com.braverex.util.ui.ContactsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.CallLogStore;
import unnamed.ContactLookup;
import unnamed.LockStringIds;
import unnamed.RecordEntry;
import unnamed.ThreadInfo;

/** Private contacts: taken from the phone's contacts, kept encrypted, given back on restore. */
@RunWith(RobolectricTestRunner.class)
public class PrivateContactsTest {
    private Application app;
    private ActivityController<ContactPrivateActivity> controller;
    private ContactPrivateActivity screen;

    @Before
    public void setUp() throws Exception {
        app = PrivateBoxSupport.start();
        controller = Robolectric.buildActivity(ContactPrivateActivity.class).setup();
        screen = controller.get();
        SafeBoxTestSupport.settle();
    }

    /** The "from contacts" choice of the add dialog, answered by the phone's contact picker. */
    private void addFromPhoneContacts(String name, String number) {
        screen.onClickAdd(null);
        ListView choices = ShadowDialog.getLatestDialog().findViewById(unnamed.WidgetIds.lv_dialog_listview_layout_list_option);
        android.widget.TextView first = choices.getAdapter().getView(0, null, choices).findViewById(unnamed.WidgetIds.tv_row_dialog_content);
        assertEquals(app.getString(unnamed.StringIds2.contact_get_from_contact), first.getText().toString());
        choices.performItemClick(null, 0, 0);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ContactsActivity.class.getName(), picker.getComponent().getClassName());
        Intent result = new Intent()
                .putStringArrayListExtra("contact_add_phone_number", new ArrayList<>(Arrays.asList(number)))
                .putStringArrayListExtra("contact_add_phone_name", new ArrayList<>(Arrays.asList(name)));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, result);
        SafeBoxTestSupport.settle();
    }

    private void reload() {
        controller.pause().resume();
        SafeBoxTestSupport.settle();
    }

    @Test
    public void contactFromThePhoneMovesInWithItsCallsAndGoesBackOnRestore() {
        PhoneStandIn.contact("Lan", "0901111111");
        PhoneStandIn.call("0901111111", 1000, 30, 1);
        PhoneStandIn.call("0909999999", 2000, 10, 2);

        addFromPhoneContacts("Lan", "0901111111");

        ThreadInfo stored = ContactLookup.findContact(app, "0901111111");
        assertEquals("Lan", stored.name);
        assertEquals(0, PhoneStandIn.count("calls", "number = '0901111111'"));
        assertEquals(1, PhoneStandIn.count("calls", null));
        CallLogStore.getInstance(app);
        assertEquals(1, CallLogStore.count());
        // the name is not kept in clear
        try (android.database.Cursor cursor = ContactLookup.database.rawQuery("select display_name from contact", null)) {
            cursor.moveToFirst();
            assertTrue(!cursor.getString(0).equals("Lan"));
        }

        reload();
        assertEquals(1, screen.contacts.size());
        RecordEntry entry = (RecordEntry) screen.contacts.get(0);
        assertEquals("Lan", entry.name);
        View row = screen.adapter.getView(0, null, screen.listView);
        assertEquals("Lan", ((android.widget.TextView) row.findViewById(unnamed.ViewIds4.tv_row_contact_private_name)).getText().toString());
        screen.listView.getOnItemLongClickListener().onItemLongClick(screen.listView, row, 0, 0);
        assertEquals("Lan", ((android.widget.TextView) ContactPrivateActivity.dialog.findViewById(unnamed.ViewIds.title)).getText().toString());
        ContactPrivateActivity.dialog.dismiss();

        int phoneContactsBefore = PhoneStandIn.count("phones", "display_name = 'Lan'");
        screen.onClickEdit(null);
        screen.listView.performItemClick(screen.adapter.getView(0, null, screen.listView), 0, 0);
        screen.restoreButton.performClick();
        SafeBoxTestSupport.settle();

        assertNull(ContactLookup.findContact(app, "0901111111"));
        assertEquals(phoneContactsBefore + 1, PhoneStandIn.count("phones", "display_name = 'Lan' and number = '0901111111'"));
        assertTrue(screen.contacts.isEmpty());
    }

    @Test
    public void aNumberAlreadyInTheBoxIsNotAddedTwice() {
        addFromPhoneContacts("Lan", "0901111111");
        addFromPhoneContacts("Lan again", "0901111111");
        assertEquals(ShadowToast.getTextOfLatestToast(), app.getString(LockStringIds.contact_exist));
        assertEquals(1, ContactLookup.count());
    }

    @Test
    public void detailScreenAddsANewNumberRefusesADuplicateAndRenames() {
        Intent add = new Intent(app, ContactPrivateDetailActivity.class);
        ContactPrivateDetailActivity detail = Robolectric.buildActivity(ContactPrivateDetailActivity.class, add).setup().get();
        detail.phoneNumberField.setText("0905555555");
        detail.nameField.setText("");
        detail.saveButton.performClick();
        assertEquals(app.getString(LockStringIds.contact_input_full_info), ShadowToast.getTextOfLatestToast());
        assertNull(ContactLookup.findContact(app, "0905555555"));

        detail.nameField.setText("Minh");
        detail.saveButton.performClick();
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        ThreadInfo stored = ContactLookup.findContact(app, "0905555555");
        assertEquals("Minh", stored.name);

        ContactPrivateDetailActivity again = Robolectric.buildActivity(ContactPrivateDetailActivity.class, add).setup().get();
        again.phoneNumberField.setText("0905555555");
        again.nameField.setText("Other");
        again.saveButton.performClick();
        assertEquals(app.getString(LockStringIds.contact_exist), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());

        Intent edit = new Intent(app, ContactPrivateDetailActivity.class).putExtra("extra_id", stored.id)
                .putExtra("extra_phone_number", "0905555555").putExtra("extra_name", "Minh")
                .putExtra("extra_is_new_contact", false);
        ContactPrivateDetailActivity rename = Robolectric.buildActivity(ContactPrivateDetailActivity.class, edit).setup().get();
        rename.nameField.setText("minh anh");
        rename.saveButton.performClick();
        assertEquals("Minh anh", ContactLookup.findContact(app, "0905555555").name);
        assertEquals(1, ContactLookup.count());
    }

    @Test
    public void detailScreenChangesTheNumberOfTheEditedContact() {
        ContactLookup.insertContact(app, "Minh", "0905555555");
        ThreadInfo stored = ContactLookup.findContact(app, "0905555555");
        Intent edit = new Intent(app, ContactPrivateDetailActivity.class).putExtra("extra_id", stored.id)
                .putExtra("extra_phone_number", "0905555555").putExtra("extra_name", "Minh")
                .putExtra("extra_is_new_contact", false);
        ContactPrivateDetailActivity detail = Robolectric.buildActivity(ContactPrivateDetailActivity.class, edit).setup().get();
        detail.phoneNumberField.setText("0906666666");
        detail.saveButton.performClick();
        assertEquals(1, ContactLookup.count());
        assertEquals("Minh", ContactLookup.findContact(app, "0906666666").name);
        assertNull(ContactLookup.findContact(app, "0905555555"));
    }
}
