/*
 * Click handler for ContactPrivateActivity whose behaviour is fixed by the action code given at
 * construction. Code 0 goes back, 1 moves flagged contacts out through a background ContactTask, 2
 * asks for confirmation before a delete, and any other code toggles the activity between its two
 * edit layouts.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.braverex.safebox.contact.ContactPrivateActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class ContactPrivateClickListener
        implements View.OnClickListener {
    public final int action;
    public final ContactPrivateActivity activity;

    public ContactPrivateClickListener(ContactPrivateActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int requestCode = action;
        ContactPrivateActivity activity = this.activity;
        // Action 1 does nothing when no contact is flagged; flagged contacts leave
        // activity.contacts before the task starts, so the list stops showing them while it runs.
        if (requestCode == 1) {
            if (activity.contacts.size() > 0) {
                ArrayList<RecordEntry> selectedContacts = new ArrayList<>();
                Iterator<RecordEntry> contactIter = activity.contacts.iterator();
                while (contactIter.hasNext()) {
                    RecordEntry contact = contactIter.next();
                    if (contact.flagged) {
                        selectedContacts.add(contact);
                    }
                }
                if (selectedContacts.size() > 0) {
                    activity.contacts.removeAll(selectedContacts);
                    ContactTaskHolder manager = ContactPrivateActivity.manager;
                    // getClass() makes a null manager fail here with a NullPointerException,
                    // before any task is created.
                    manager.getClass();
                    ContactTask moveTask = new ContactTask(activity, selectedContacts, activity.updateHandler, 1);
                    // The task is kept on the shared manager as secondary and then started with
                    // three null Void parameters.
                    manager.secondary = moveTask;
                    moveTask.execute(new Void[] { null, null, null });
                }
            }
            return;
        } else if (requestCode == 2) {
            String title = activity.getResources().getString(LockStringIds.confirm_delete_private_contact);
            String confirmMsg = activity.getResources().getString(LockStringIds.box_ok);
            String cancelMsg = activity.getResources().getString(LockStringIds.box_cancel);
            // What happens after the dialog is left to Callback, built with this listener and code
            // 28.
            Callback callback = new Callback(this, 28);
            AppUtils2.showDialogWithButtons(activity, title, confirmMsg, cancelMsg, callback);
            return;
        } else if (requestCode != 0) {
            // editMode 0 becomes 1 by hiding addEditLayout (8 is View.GONE) and showing
            // restoreDeleteLayout (0 is View.VISIBLE). Any other value goes back to 0, and the
            // adapter then redraws its rows for the new mode.
            if (activity.editMode == 0) {
                activity.editMode = 1;
                activity.addEditLayout.setVisibility(8);
                activity.restoreDeleteLayout.setVisibility(0);
            } else {
                activity.editMode = 0;
                activity.addEditLayout.setVisibility(0);
                activity.restoreDeleteLayout.setVisibility(8);
            }
            activity.adapter.notifyDataSetChanged();
            return;
        } else {
            activity.onBackPressed();
            return;
        }
    }
}
