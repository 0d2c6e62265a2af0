package unnamed;

import android.view.View;

import com.braverex.util.ui.ContactsActivity;

/**
 * The buttons of the contact picker: 0 back and 2 cancel close it, 1 returns the ticked contacts.
 */
public final class ContactsClickListener implements View.OnClickListener {
    public final ContactsActivity activity;
    public final int kind;

    public ContactsClickListener(ContactsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            ContactsActivity.finishWithSelection(activity);
        } else {
            activity.finish();
        }
    }
}
