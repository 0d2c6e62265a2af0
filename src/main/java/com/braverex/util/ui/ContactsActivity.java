/*
 * Shows a searchable, checkable contact list and returns the checked entries to the caller.
 * onCreate wires the back button, the optional add/cancel bar, the adapter, and the scroll,
 * item-click and search listeners. It then starts a DataLoadTask2 bound to this activity. The
 * adapter reads the same contacts list object that finishWithSelection later walks.
 * finishWithSelection returns numbers and names as index-aligned lists in a RESULT_OK intent, and
 * finish cancels any load still running and hides the keyboard.
 */
package com.braverex.util.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.DataLoadTask2;
import unnamed.AppPreferences;
import unnamed.ContactsClickListener;
import unnamed.ContactItem;
import unnamed.ItemClickDispatcher2;
import unnamed.StringIds2;
import unnamed.ViewIds2;
import unnamed.LayoutRes;
import unnamed.AppUtils2;
import unnamed.ListScrollListener;
import unnamed.ContactListAdapter;
import unnamed.SearchTextWatcher;

public class ContactsActivity
        extends Activity {
    /**
     * Raw list shared with the adapter. finishWithSelection casts each element to ContactItem, so
     * only ContactItem objects may be stored here.
     */
    public ArrayList contacts;

    public int pendingCount = 0;
    public boolean loading = false;
    public DataLoadTask2 loadTask;

    public ContactListAdapter adapter;
    public ListView listView;
    public EditText searchInput;
    /**
     * Read from the "contacts_add" extra, with a default of 1. A value of 4 hides the add/cancel
     * bar, and any other value shows it.
     */
    public int addMode;
    public Button restoreButton;

    @Override
    public final void finish() {
        super.finish();
        // The null check skips cancelling when no task exists. cancel(true) allows a running load
        // to be interrupted when the screen closes.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        // Hides the soft keyboard that the search field may have opened.
        AppUtils2.hideKeyboard(getApplicationContext(), this.searchInput);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called only for its side effect; the returned instance is discarded.
        AppPreferences.getInstance(this);
        final Intent intent = getIntent();
        addMode = intent.getIntExtra("contacts_add", 1);
        setContentView(LayoutRes.activity_contacts_list);
        final ImageButton backButton = findViewById(ViewIds2.ib_banner_bms_back_back);
        backButton.setOnClickListener(new ContactsClickListener(this, 0));
        searchInput = findViewById(ViewIds2.et_banner_bms_back_search);
        if (addMode != 4) {
            final LinearLayout ll = findViewById(ViewIds2.ll_layout_restore_delete_cancel);
            ll.setVisibility(View.VISIBLE);
            final Button deleteButton = findViewById(ViewIds2.b_layout_restore_delete_cancel_delete);
            // The shared restore/delete/cancel bar is reused here: delete is hidden and the
            // restore button is relabelled as add.
            deleteButton.setVisibility(View.GONE);
            this.restoreButton = findViewById(ViewIds2.b_layout_restore_delete_cancel_restore);
            this.restoreButton.setText(getString(StringIds2.add));
            this.restoreButton.setOnClickListener(new ContactsClickListener(this, 1));
            final Button cancelButton = findViewById(ViewIds2.b_layout_restore_delete_cancel_cancel);
            cancelButton.setOnClickListener(new ContactsClickListener(this, 2));
        }

        this.contacts = new ArrayList();

        this.adapter = new ContactListAdapter(this, this, LayoutRes.row_main_bms_check_box, this.contacts);
        this.listView = findViewById(ViewIds2.lv_activity_contacts_list_content);
        final TextView emptyView = findViewById(ViewIds2.tv_activity_contacts_list_empty);
        // ListView shows this text view automatically whenever the adapter has no items.
        this.listView.setEmptyView(emptyView);


        this.listView.setAdapter(adapter);
        this.listView.setOnScrollListener(new ListScrollListener(this, 6));
        this.listView.setOnItemClickListener(new ItemClickDispatcher2(this, 9));

        searchInput.addTextChangedListener(new SearchTextWatcher(this, 6));


        loadTask = new DataLoadTask2(this);
        // Started last, after the list, adapter and listeners are all in place.
        loadTask.execute(null, null, null);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    public static void finishWithSelection(ContactsActivity activity) {
        // Collect selected contacts
        final ArrayList contactNumbers = new ArrayList();
        final ArrayList contactNames = new ArrayList();
        // Any exception while walking the list is swallowed. The result then holds whatever
        // entries were collected before the exception.
        try {
            final ArrayList allContacts = activity.contacts;
            final Iterator iterator = allContacts.iterator();
            while (true) {
                if (!iterator.hasNext()) break;
                final ContactItem entry = (ContactItem) iterator.next();
                if (entry.checked) {
                    // Clean phone number
                    String phone = AppUtils2.stripPunctuation(entry.number);
                    // An entry whose cleaned number is empty is dropped together with its name.
                    // This keeps both result lists index-aligned.
                    if (phone.length() > 0) {
                        contactNumbers.add(phone);
                        contactNames.add(entry.name);
                    }
                }
            }
        } catch (Exception e) {
        }

        Intent intent = new Intent();
        intent.putExtra("contact_add_phone_number", contactNumbers);
        intent.putExtra("contact_add_phone_name", contactNames);
        // -1 is Activity.RESULT_OK.
        activity.setResult(-1, intent);
        activity.finish();
    }

}
