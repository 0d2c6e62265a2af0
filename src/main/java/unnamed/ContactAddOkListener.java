package unnamed;

import android.app.Activity;

import com.braverex.safebox.contact.ContactPrivateActivity;

import java.util.ArrayList;

/**
 * Answer to the "move the history of the added contacts" dialog: OK moves the call logs and
 * messages of the numbers into the safe box, Cancel leaves them where they are.
 */
public final class ContactAddOkListener implements DialogCallback {
    public final Activity activity;
    public final ArrayList<String> contacts;

    public ContactAddOkListener(Activity activity, ArrayList<String> contacts) {
        this.activity = activity;
        this.contacts = contacts;
    }

    @Override
    public final void start2() {
        // The screen that asked runs the import; the call log and message screens ask too.
        ImportTask task = new ImportTask(ContactPrivateActivity.manager, activity, contacts);
        task.execute(new Void[]{null, null, null});
    }

    @Override
    public final void stop() {
    }
}
