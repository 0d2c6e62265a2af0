package unnamed;

import com.braverex.safebox.contact.ContactPrivateActivity;

import java.util.ArrayList;

/**
 * Answer to the "move the history of the added contacts" dialog: OK moves the call logs and
 * messages of the numbers into the safe box, Cancel leaves them where they are.
 */
public final class ContactAddOkListener implements DialogCallback {
    public final ArrayList<String> contacts;

    public ContactAddOkListener(ArrayList<String> contacts) {
        this.contacts = contacts;
    }

    @Override
    public final void start2() {
        // The contact screen is the one that asked, so its instance and task holder are set.
        ImportTask task = new ImportTask(ContactPrivateActivity.manager, ContactPrivateActivity.instance, contacts);
        task.execute(new Void[]{null, null, null});
    }

    @Override
    public final void stop() {
    }
}
