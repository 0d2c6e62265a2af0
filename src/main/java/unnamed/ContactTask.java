package unnamed;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import com.braverex.safebox.contact.ContactPrivateActivity;

import java.util.ArrayList;

/**
 * Takes contacts out of the safe box. Mode 1 gives them back to the phone's contacts, mode 0 only
 * deletes them; either way their rows leave the private contact database (each entry's timestamp
 * is its row id), and the screen's handler redraws the list when all are done.
 */
public final class ContactTask extends AsyncTask<Void, Void, Integer> {
    public final ContactPrivateActivity activity;
    public final ArrayList entries;
    public final ContactCallback handler;
    public final int mode;

    public ContactTask(ContactPrivateActivity activity, ArrayList entries, ContactCallback handler, int mode) {
        this.activity = activity;
        this.entries = entries;
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        Context context = activity.getApplicationContext();
        ContactLookup.getInstance(context);
        ContactLookup.openDatabase();
        int done = 0;
        for (Object object : entries) {
            RecordEntry entry = (RecordEntry) object;
            try {
                if (mode == 1) {
                    restoreToPhone(context, entry.name, entry.value);
                }
                ContactLookup.database.delete(ContactLookup.TABLE, "_id = ?", new String[]{String.valueOf(entry.timestamp)});
                done++;
            } catch (Exception e) {
                // A contact that cannot be moved stays in the private database.
                AppUtils2.writeDebugLog("ContactTask: " + e.getMessage());
            }
        }
        return done;
    }

    @Override
    protected void onPostExecute(Integer done) {
        handler.sendEmptyMessage(0);
    }

    /** Adds a phone contact with the name and the number. */
    private static void restoreToPhone(Context context, String name, String number) throws Exception {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                .build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build());
        context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
    }
}
