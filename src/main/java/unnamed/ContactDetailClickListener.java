/*
 * Handles clicks on the contact detail screen, choosing the behavior from the action code given at
 * construction. Code 0 and any unknown code close the screen. Code 1 opens the call log detail for
 * the activity's number, and code 2 opens the message thread for that number if one exists. Code 3
 * saves the contact from the input fields, then reports the number back through the activity
 * result. Every branch reads and writes the activity's phoneNumber and name fields directly.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.braverex.safebox.call.CallLogPrivateDetailActivity;
import com.braverex.safebox.contact.ContactPrivateDetailActivity;
import com.braverex.safebox.message.BkavMessageActivity;

import java.util.ArrayList;

public final class ContactDetailClickListener implements View.OnClickListener {
	public final int action;
	public final ContactPrivateDetailActivity activity;

	public ContactDetailClickListener(ContactPrivateDetailActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int action = this.action;
		ContactPrivateDetailActivity activity = this.activity;
		switch (action) {
		case 0:
				activity.finish();
				return;
		case 1: {
				Intent intent = new Intent(activity.getApplicationContext(), CallLogPrivateDetailActivity.class);
				intent.putExtra("extra_phone_number", activity.phoneNumber);
				// When no name is known, the number doubles as the display name passed to the call
				// log screen.
				if (activity.name == null || activity.name.length() <= 0) {
					intent.putExtra("extra_name", activity.phoneNumber);
				} else {
					intent.putExtra("extra_name", activity.name);
				}
				intent.setFlags(268435456);
				activity.startActivity(intent);
				return;
		}
		case 2: {
				Intent intent2 = new Intent(activity.getApplicationContext(),
						BkavMessageActivity.class);
				DatabaseHelper.getInstance(activity.getApplicationContext());
				activity.getApplicationContext();
				String number = activity.phoneNumber;
				// Only a thread id of zero or more opens the message screen, after the thread is
				// marked read; otherwise the click just returns.
				int threadId = DatabaseHelper.getThreadId(number);
				if (threadId > -1) {
					DatabaseHelper.markThreadRead(threadId);
					intent2.putExtra("thread_id", threadId);
					intent2.putExtra("name", activity.name);
					intent2.putExtra("number", activity.phoneNumber);
					intent2.setFlags(268435456);
					activity.startActivity(intent2);
				}
				return;
		}
		case 3: {
				// The input text replaces the activity's fields before validation, so even a
				// rejected save leaves them changed; newlines in the name become spaces.
				activity.phoneNumber = activity.phoneNumberField.getText().toString();
				activity.name = activity.nameField.getText().toString().replace("\n", " ");
				// Both values must be non-empty; otherwise a toast is shown and the screen stays
				// open.
				if (activity.phoneNumber == null || activity.phoneNumber.length() <= 0 || 
						activity.name == null	|| activity.name.length() <= 0) {
					Toast.makeText(activity, activity.getString(LockStringIds.contact_input_full_info), 0).show();
					return;
				}
				ThreadInfo threadInfo = new ThreadInfo(activity.name, activity.phoneNumber);
				ContactLookup.getInstance(activity.getApplicationContext());
				Context applicationContext2 = activity.getApplicationContext();
				String number = activity.phoneNumber;
				// i is the count of saved contacts, 1 on success and 0 on failure, and it becomes
				// number_count in the result.
				int i;
				// Only a new contact with a number not stored yet is inserted; an existing number is
				// an error for a new contact, and an edited contact is always updated.
				if (activity.isNewContact && ContactLookup.findByNumber(applicationContext2, number) == null) {
					// A result of -1 or lower from insert is reported as the contact already
					// existing.
					if (ContactLookup.insert(activity.getApplicationContext(), threadInfo) <= -1L) {
						Toast.makeText(activity, activity.getString(LockStringIds.contact_exist), 1).show();
						i = 0;
					} else {
						Toast.makeText(activity, activity.getString(LockStringIds.contact_add_success), 1).show();
						// A successful insert also registers the number through
						// AppUtils.addPrivateNumber.
						AppUtils.addPrivateNumber(activity.getApplicationContext(), activity.phoneNumber);
						i = 1;
					}
				}
				else if (activity.isNewContact) {
					Toast.makeText(activity, activity.getString(LockStringIds.contact_exist), 1).show();
					i = 0;
				} else {
					// Editing reuses the stored contactId as the row key for the update.
					threadInfo.id = activity.contactId;
					Context applicationContext3 = activity.getApplicationContext();
					ContactLookup.open();
					boolean updated = false;
					try {
						ContentValues contentValues = new ContentValues();
						String rawName = threadInfo.name;
						// Upper-cases the first letter, e.g. "anna" becomes "Anna"; charAt(0)
						// relies on the non-empty name checked earlier.
						String displayName = Character.toUpperCase(rawName.charAt(0)) + rawName.substring(1);
						byte[] key = AppUtils.getKey(applicationContext3);
						try {
							displayName = AnimationBase.encryptAes(displayName, key);
						}
						catch (Exception e) {
							e.printStackTrace();
						}
						contentValues.put(ContactLookup.columns[1], displayName);
						contentValues.put(ContactLookup.columns[2], threadInfo.number);
						contentValues.put(ContactLookup.columns[3], Long.valueOf(threadInfo.createdTime));
						contentValues.put(ContactLookup.columns[4], Long.valueOf(threadInfo.modifiedTime));
						contentValues.put(ContactLookup.columns[5], Integer.valueOf(1));
						ContactLookup.database.update("contact", contentValues, "_id = ?", new String[]{"" + threadInfo.id});
						// updated is set only once update returns without throwing.
						updated = true;
					} 
					catch (Exception e) {
					}
					if (!updated) {
						i = 0;
					} else {
						Toast.makeText(activity, activity.getString(LockStringIds.contact_save_success), 1).show();
						i = 1;
					}					
				}
				// Only a successful save starts the refresh task and sets a result carrying the
				// number; the screen closes either way.
				if (i > 0) {
					new MediaRefreshTask(activity, 1).execute(new Void[]{null, null, null});
					Intent intent3 = new Intent();
					ArrayList<String> arrayList = new ArrayList<>();
					arrayList.add(activity.phoneNumber);
					intent3.putStringArrayListExtra("number_list", arrayList);
					intent3.putExtra("number_count", i);
					activity.setResult(-1, intent3);
				}
				activity.finish();
				return;
		}
		default:
				activity.finish();
				return;
		}		
	}
}
