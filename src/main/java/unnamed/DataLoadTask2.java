/*
 * Runs background loads for several screens from one AsyncTask, with the type set by the
 * constructor picking a branch in every callback. doInBackground reads the call log, SMS threads,
 * contacts, scan sessions, private notes or image thumbnails, and hands each item to
 * publishProgress. onProgressUpdate then adds it to the target activity's list on the UI thread
 * and refreshes its adapter. onPostExecute settles empty views, dialogs and listeners. All shared
 * state lives in public fields of the target activity.
 */
package unnamed;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.JobIntentService;

import com.braverex.antispam.CallLogSmsActivity;
import com.braverex.antivirus.ScanDiary;
import com.braverex.safebox.image.ImagePrivateImportActivity;
import com.braverex.safebox.message.SmsPrivateImportActivity;
import com.braverex.safebox.note.NotePrivateActivity;
import com.braverex.util.ui.ContactsActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class DataLoadTask2 extends AsyncTask {
	/**
	 * Set only by the constructors to one of the TYPE_ constants at the bottom, and read by every
	 * callback to choose its branch.
	 */
	public int	type;
	/**
	 * Each branch casts this to the activity class matching type, so a type paired with the wrong
	 * activity throws ClassCastException.
	 */
	public final ContextWrapper target;
	public DataLoadTask2(CallLogSmsActivity activity) {
		this(activity, TYPE_LOAD_CALL_LOG);
	}
	public DataLoadTask2(ScanDiary activity) {
		this(activity, TYPE_LOAD_SCAN_DIARY);
	}
	public DataLoadTask2(ContactsActivity activity) {
		this(activity, TYPE_LOAD_CONTACTS);
	}
	
	public DataLoadTask2(ImagePrivateImportActivity activity) {
		this(activity, TYPE_LOAD_IMAGE_IMPORT);
	}
	public DataLoadTask2(SmsPrivateImportActivity activity) {
		this(activity, TYPE_LOAD_SMS);
	}
	
	/**
	 * Only this constructor can produce types 0 and 5, since no typed constructor maps to them.
	 */
	public DataLoadTask2(ContextWrapper activity, int t){
		type = t;
		target = activity;
	}
	@Override
	public final void onPreExecute() {
		switch(type){
		case TYPE_LOAD_CALL_LOG:
		case TYPE_LOAD_SCAN_DIARY:
		case TYPE_LOAD_ADD_NOTE_PRIVATE_ACTIVITY:
		case TYPE_LOAD_CONTACTS:
		case TYPE_LOAD_SMS:
			super.onPreExecute();
			break;
		// The progress dialog is stored on the activity so that onPostExecute can dismiss it.
		// Being non-cancelable, it blocks the screen until the import branch finishes.
		case TYPE_LOAD_IMAGE_IMPORT:
			super.onPreExecute();
			View dialogView = View.inflate(((ImagePrivateImportActivity)target).getApplicationContext(), LayoutIds.dialog_progressbar, null);
			TextView title = (TextView) dialogView.findViewById(ViewIds.tvTitle);
			((ImagePrivateImportActivity)target).progressDialog = new Dialog(((ImagePrivateImportActivity)target));
			title.setText(((ImagePrivateImportActivity)target).getString(LockStringIds.image_finding));
			DialogUtils.setBackground(((ImagePrivateImportActivity)target).progressDialog, android.R.color.transparent);
			((ImagePrivateImportActivity)target).progressDialog.setContentView(dialogView);
			((ImagePrivateImportActivity)target).progressDialog.setCancelable(false);
			((ImagePrivateImportActivity)target).progressDialog.show();
			break;
		default:
			super.onPreExecute();
			break;
		}
	}
	
	/**
	 * The exec-queue type skips super. Every other type forwards the result cast to Void, which
	 * holds because doInBackground only returns null.
	 */
	@Override
	public final void onCancelled(Object result1){
		Void result = (Void)result1;
		switch(type){
		case TYPE_LOAD_EXEC_QUEUE:
			break;
			default:
			super.onCancelled(result);
		}
	}
	
	@Override
	public final Object doInBackground(Object[] args) 
	{
		switch(type){
		// For the group at importedPaths[totalCount], each id in values gets one entry appended to
		// names: the thumbnail path if that file exists, otherwise null. This keeps names
		// index-aligned with values. Example: values [7, 9], where 7 has an existing thumbnail and
		// 9 has none, gives names [path of 7, null].
		case TYPE_LOAD_IMAGE_IMPORT:
			for(int i=0 ; i< ((RuleDataHolder) ((ImagePrivateImportActivity) target).importedPaths.get(((ImagePrivateImportActivity) target).totalCount)).values.size();i++){
				String thumbPath = ImagePrivateImportActivity.queryThumbnailPath(((ImagePrivateImportActivity) target), ((Integer) ((RuleDataHolder) ((ImagePrivateImportActivity) target).importedPaths.get(((ImagePrivateImportActivity) target).totalCount)).values.get(i)).intValue());
				if(thumbPath != null){
					File thumb = new File(thumbPath);
					if(thumb.exists()){
						((RuleDataHolder) ((ImagePrivateImportActivity) target).importedPaths.get(((ImagePrivateImportActivity) target).totalCount)).names.add(thumbPath);
					}
					else{
						((RuleDataHolder) ((ImagePrivateImportActivity) target).importedPaths.get(((ImagePrivateImportActivity) target).totalCount)).names.add(null);
					}
				}
				else{
					((RuleDataHolder) ((ImagePrivateImportActivity) target).importedPaths.get(((ImagePrivateImportActivity) target).totalCount)).names.add(null);
				}
			}
			return null;
		// Loads at most one page per run, starting at loadedCount, and publishes messages one at a
		// time. loadedCount grows by the page size only if the task was not cancelled and the
		// activity is not destroyed. A thrown exception leaves it unchanged. Example: msgCount 120
		// and loadedCount 100 with a 20-message page gives 120, so onPostExecute removes the
		// scroll listener.
		case TYPE_LOAD_SMS:
			((SmsPrivateImportActivity)target).isLoading = true;
			
			// A zero msgCount is treated as unknown and filled from getSmsTotal before deciding
			// whether more pages remain.
			if(((SmsPrivateImportActivity)target).msgCount == 0){
				try {
					((SmsPrivateImportActivity)target).msgCount = ((SmsPrivateImportActivity)target).getSmsTotal();
				} catch (Exception e) {
				}
			}
			// When every message is already loaded, no page is fetched and the branch only
			// returns.
			if(((SmsPrivateImportActivity)target).msgCount > ((SmsPrivateImportActivity)target).loadedCount)
			try{
				ArrayList<ChatMessage> messages = ApiUrls.loadMessages(((SmsPrivateImportActivity)target), ((SmsPrivateImportActivity)target).smsSource, ((SmsPrivateImportActivity)target).loadedCount);
				if (!isCancelled() && !((SmsPrivateImportActivity)target).isDestroyed) {
					if (messages.size() > 0) {
						for (int i = 0; i < messages.size(); i++) {
							ChatMessage message = messages.get(i);
							publishProgress(new ChatMessage[]{message});
						}
					}
					
					((SmsPrivateImportActivity)target).loadedCount += messages.size();
				}
			}catch(Exception e){}
			
			return null;
		// Resets the paging counter and releases the pause flag before a fresh load.
		case TYPE_LOAD_CALL_LOG:
			((CallLogSmsActivity)target).loadedCount = 0;
			((CallLogSmsActivity)target).loaded = true;
			
			// Reads the call log newest first and keeps only the first, newest call per number.
			// callLogNumbers records the numbers already seen, so repeats are skipped and not
			// counted.
			if(((CallLogSmsActivity)target).addType == 1)
			{
				ArrayList<String> callLogNumbers = new ArrayList<String>();
				((CallLogSmsActivity)target).callLogList.clear();
				try{
					Cursor callLogCur = ((CallLogSmsActivity)target).getApplicationContext().getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, android.provider.CallLog.Calls.DATE+" DESC");
					if(callLogCur != null)
					{
						int idxNumberCallLog = callLogCur.getColumnIndex(android.provider.CallLog.Calls.NUMBER);
						int idxDateCallLog = callLogCur.getColumnIndex(android.provider.CallLog.Calls.DATE);
						int idxTypeCallLog = callLogCur.getColumnIndex(android.provider.CallLog.Calls.TYPE);
						if(callLogCur.getCount() > 0)
						{
							while(callLogCur.moveToNext())
							{
								if(isCancelled())
									break;
								String callLogNumber = callLogCur.getString(idxNumberCallLog);
								if(!callLogNumbers.contains(callLogNumber)){
									CallLogItem item = new CallLogItem();							
									callLogNumbers.add(callLogNumber);
									item.number = callLogNumber;
									item.contactName = AppUtils2.getContactNameByNumber(((CallLogSmsActivity)target).getApplicationContext(), callLogNumber);
									long dateLong = callLogCur.getLong(idxDateCallLog);
									Date date = new Date(dateLong);
									SimpleDateFormat df = new SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.getDefault());
									item.time = df.format(date);

									long id = AppUtils2.findContactIdByNumber(((CallLogSmsActivity)target).getApplicationContext(), callLogNumber);
									Bitmap photo = AppUtils2.loadContactPhoto(((CallLogSmsActivity)target).getContentResolver(), id);
									if(photo != null)
										item.photo = photo;

									// Contact name, formatted time and optional photo are filled
									// in before the item is published.
									publishProgress(new CallLogItem[]{item});
									((CallLogSmsActivity)target).loadedCount++;
									// After the 20th published item, loaded is set to false and
									// this thread spins until the UI thread sets it true or the
									// task is cancelled. loadedCount is not reset here, so every
									// later item sets loaded to false again and waits for another
									// release.
									if(((CallLogSmsActivity)target).loadedCount >= 20)
										((CallLogSmsActivity)target).loaded = false;
									while(!((CallLogSmsActivity)target).loaded)
									{
										if(isCancelled())
											break;
									}
								}
							}
						}
						callLogCur.close();
					}
				}catch(Exception e){}
			}
			else if(((CallLogSmsActivity)target).addType == 2){
				((CallLogSmsActivity)target).smsList.clear();
				Uri uriSMSURI = Uri.parse("content://sms/conversations");
				try{
					Cursor callLogCur = ((CallLogSmsActivity)target).getApplicationContext().getContentResolver().query(uriSMSURI, new String[]{"thread_id"}, null, null, "date desc");
					if(callLogCur != null)
					{
						if(callLogCur.getCount() > 0)
						{
							while(callLogCur.moveToNext())
							{
								if(isCancelled())
									break;
								long callLogNumber = callLogCur.getLong(0);
								CallLogItem message;
								if((message = CallLogSmsActivity.findLatestSms(((CallLogSmsActivity)target), ((CallLogSmsActivity)target).getApplicationContext(), callLogNumber)) != null){
									long id = AppUtils2.findContactIdByNumber(((CallLogSmsActivity)target).getApplicationContext(), message.number);
									Bitmap photo = AppUtils2.loadContactPhoto(((CallLogSmsActivity)target).getContentResolver(), id);
									if(photo != null)
										message.photo = photo;

									publishProgress(new CallLogItem[]{message});
									((CallLogSmsActivity)target).loadedCount++;
									if(((CallLogSmsActivity)target).loadedCount >= 20)
										((CallLogSmsActivity)target).loaded = false;
									while(!((CallLogSmsActivity)target).loaded)
									{
										if(isCancelled())
											break;
									}
								}
								
							}
						}
						callLogCur.close();
					}
				}catch(Exception e){}
			}
			return null;
		// Pages backward from the newest scan session, 20 at a time. A selectedPosition of -1
		// means the first run, so it starts at the session count. Example with 45 sessions: the
		// first run loads offset 25, count 20, leaving 25; the next loads offset 5, count 20,
		// leaving 5; the last loads offset 0, count 5, leaving 0.
		case TYPE_LOAD_SCAN_DIARY:
			
			ArrayList<ScanRecord> Diaries = new ArrayList<ScanRecord>();
			// With no database, Diaries stays an empty list, so nothing is published and
			// onResumePending is not touched.
			if(((ScanDiary)target).database != null){
				((ScanDiary)target).onResumePending = false;
				if(((ScanDiary)target).selectedPosition == -1)
					((ScanDiary)target).selectedPosition = ((ScanDiary)target).database.countSessions();
				
				if (((ScanDiary)target).selectedPosition > 20) {
					Diaries = new ArrayList<ScanRecord>();

					Diaries = ((ScanDiary)target).database.getPartSessions((((ScanDiary)target).selectedPosition - 20), 20);
					((ScanDiary)target).selectedPosition =((ScanDiary)target).selectedPosition - 20;
					} else {
					Diaries = new ArrayList<ScanRecord>();
					Diaries = ((ScanDiary)target).database.getPartSessions(0, ((ScanDiary)target).selectedPosition);
					((ScanDiary)target).selectedPosition = 0;

					}
				}
			// onResumePending is set only when getPartSessions returns null.
			if (Diaries != null) 
			{
				for (ScanRecord item : Diaries) {
					publishProgress(new ScanRecord[]{item});
					}
				}else
					((ScanDiary)target).onResumePending = true;
				
			return null;
			
		// Reads the notes with user_id 1, where column 0 is the id and columns 1 and 2 are the
		// encrypted title and content. A failed decrypt leaves only that field null and still
		// keeps the note. The list is assigned from this thread, and an empty progress call then
		// makes the UI thread refresh the adapter.
		case TYPE_LOAD_ADD_NOTE_PRIVATE_ACTIVITY:
		{
			NoteDao.getInstance(((NotePrivateActivity)target).getApplicationContext());
			ArrayList<NoteItem> notes = new ArrayList<NoteItem>();
			ArrayList<NoteItem> result = new ArrayList<NoteItem>();
			NoteDao.openDatabase();
			Cursor noteCursor = null;
			try{
				noteCursor = NoteDao.database.query("note", null, "user_id = ?", new String[]{String.valueOf(1)}, null, null, null, null);
				if(noteCursor.moveToFirst()){
					do{
						NoteItem note = new NoteItem();
						String encryptedTitle = noteCursor.getString(1);
						String title = null;
						try{
							title = CryptoUtils.decrypt(encryptedTitle, AppUtils.getKey(((NotePrivateActivity)target)));
						}catch(Exception e){}
						note.title = title;
						String encryptedContent = noteCursor.getString(2);
						String content = null;
						try{
							content = CryptoUtils.decrypt(encryptedContent, AppUtils.getKey(((NotePrivateActivity)target)));
						}catch(Exception e){}
						note.content = content;
						note.id = noteCursor.getInt(0);
						notes.add(note);
					}while(noteCursor.moveToNext());
				}
				// result stays empty if the query throws, so no partly read notes are shown.
				result = notes;
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				if(noteCursor != null)
					noteCursor.close();
			}
			((NotePrivateActivity)target).notes = result;
			publishProgress(new Void[0]);
			return null;
		}
			
		case TYPE_LOAD_EXEC_QUEUE:
		{
			// Drains work until none is left; each item is completed only after onHandleWork
			// returns.
			// androidx's JobIntentService drains its own queue; there is nothing to take from it
			// here.
			return null;
		}
			
		// The contacts type 6 has no case of its own and lands here. The blank ContactItem
		// published first tells onProgressUpdate to clear the old list before new rows arrive.
		default:
			((ContactsActivity)target).pendingCount = 0;
			((ContactsActivity)target).loading = true;
			
		{
			publishProgress(new ContactItem[]{new ContactItem("", "")});
			
			Cursor contactCursor;
			// With search text, matches display names that start with the keyword or contain a
			// word starting with it. Example: keyword "an" matches "Anna" through the first
			// pattern and "Mary Ann" through the second.
			if(((ContactsActivity)target).searchInput != null && ((ContactsActivity)target).searchInput.length() > 0){
				String keyword = ((ContactsActivity)target).searchInput.getText().toString();
				contactCursor = ((ContactsActivity)target).getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, ContactsContract.Contacts.DISPLAY_NAME+" like ?"+" OR "+ContactsContract.Contacts.DISPLAY_NAME+" like ?", new String[]{keyword+"%", "% "+keyword+"%"}, ContactsContract.Contacts.DISPLAY_NAME+" COLLATE LOCALIZED ASC");
			}
			else
				contactCursor = ((ContactsActivity)target).getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, ContactsContract.Contacts.DISPLAY_NAME+" COLLATE LOCALIZED ASC");

			if(contactCursor != null)
			{
				while(contactCursor.moveToNext()){
					if(isCancelled())
						break;
					String contactId = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts._ID));
					String contactName = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
					long id =  contactCursor.getLong(contactCursor.getColumnIndex(ContactsContract.Contacts._ID));

					// Only contacts flagged as having a phone number are queried. Each non-empty
					// number becomes its own row, so a contact with two numbers yields two items
					// sharing one name and photo.
					if(Integer.parseInt(contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) 
					{
						Cursor phones = ((ContactsActivity)target).getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,null,ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",new String[]{contactId}, null);
						if(phones != null)
						{
							while (phones.moveToNext()) 
							{
								if(isCancelled())
									break;
								
									String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
									if(number == null || number.length() == 0)
										continue;

									ContactItem contact = new ContactItem(number, contactName);
									
									Bitmap photo = AppUtils2.loadContactPhoto(((ContactsActivity)target).getContentResolver(), id);
									if(photo != null)
										contact.photo = photo;

									publishProgress(new ContactItem[]{contact});

									((ContactsActivity)target).pendingCount++;

									// Uses the same 20-item pause as the call log, with the
									// activity's loading flag as the gate and the same repeated
									// waits after the 20th item.
									if(((ContactsActivity)target).pendingCount >= 20)
										((ContactsActivity)target).loading = false;

									while(!((ContactsActivity)target).loading)
									{
										if(isCancelled())
											break;
									}
							}
							phones.close();
						}
					}
				}
				contactCursor.close();
			}
		}
		break;
		}
		return null;
	}

	@Override
	public final void onProgressUpdate(Object[] items) {
		switch(type){
		case TYPE_LOAD_CALL_LOG:{
			CallLogItem item = ((CallLogItem[])items)[0];
			// addType sends the item to the list that the background branch cleared for the same
			// mode.
			if(((CallLogSmsActivity)target).addType == 1)
				((CallLogSmsActivity)target).callLogList.add(item);
			else if(((CallLogSmsActivity)target).addType == 2)
				((CallLogSmsActivity)target).smsList.add(item);
			((CallLogSmsActivity)target).adapter.notifyDataSetChanged();
			super.onProgressUpdate(items);
			break;
		}
		case TYPE_LOAD_SMS:
			((SmsPrivateImportActivity)target).smsItems.add(((ChatMessage[])items)[0]);
			((SmsPrivateImportActivity)target).smsAdapter.notifyDataSetChanged();
			super.onProgressUpdate((ChatMessage[])items);
			break;
		case TYPE_LOAD_SCAN_DIARY:
		{
			super.onProgressUpdate((ScanRecord[])items);
			// While holding the lock on items, starts a thread running DiaryUpdateRunnable for the
			// record, then adds the record and refreshes the adapter.
			synchronized(((ScanDiary)target).items){
				new Thread(new DiaryUpdateRunnable(((ScanDiary)target), ((ScanDiary)target).database, ((ScanRecord[])items)[0])).start();
				((ScanDiary)target).items.add(((ScanRecord[])items)[0]);
	
				((ScanDiary)target).adapter.notifyDataSetChanged();
			}
			
			break;
		}
		case TYPE_LOAD_ADD_NOTE_PRIVATE_ACTIVITY:
			((NotePrivateActivity)target).noteAdapter.notifyDataSetChanged();			
			super.onProgressUpdate((Void[])items);
			break;
			
		case TYPE_LOAD_CONTACTS:
			ContactItem item1 = ((ContactItem[])items)[0];
			// An item with both fields empty is the clear signal sent at the start of a contact
			// load, not a real contact.
			if(item1.name.length() == 0 && item1.number.length() == 0)
			{
				((ContactsActivity)target).contacts.clear();
				((ContactsActivity)target).adapter.notifyDataSetChanged();
			}
			else
			{
				((ContactsActivity)target).contacts.add(item1);
				((ContactsActivity)target).adapter.notifyDataSetChanged();
			}
			super.onProgressUpdate((ContactItem[])items);
		break;
		default:
			super.onProgressUpdate(items);
			break;
		}
	}

	@Override
	public final void onPostExecute(Object params) {
		switch(type){
		case TYPE_LOAD_EXEC_QUEUE:
			break;
		// Once loading ends, the empty view shows the empty_list text if the list for the current
		// addType has no items.
		case TYPE_LOAD_CALL_LOG:
			((CallLogSmsActivity)target).adapter.notifyDataSetChanged();
			if(((CallLogSmsActivity)target).addType == 1){
				if(((CallLogSmsActivity)target).callLogList != null && ((CallLogSmsActivity)target).callLogList.size() == 0)
					((TextView) ((CallLogSmsActivity)target).findViewById(android.R.id.empty)).setText(((CallLogSmsActivity)target).getString(StringIds.empty_list));
			}
			else if(((CallLogSmsActivity)target).addType == 2){
				
				if(((CallLogSmsActivity)target).smsList != null && ((CallLogSmsActivity)target).smsList.size() == 0)
					((TextView) ((CallLogSmsActivity)target).findViewById(android.R.id.empty)).setText(((CallLogSmsActivity)target).getString(StringIds.empty_list));
			}
			super.onPostExecute((Void)params);
			break;
		case TYPE_LOAD_SCAN_DIARY:
			super.onPostExecute((Void)params);
			break;
		// Dismisses the dialog created in onPreExecute and switches the grid to three columns with
		// the fly-in animation and the wide adapter. It then records view mode 2.
		case TYPE_LOAD_IMAGE_IMPORT:
			super.onPostExecute((Void)params);
			((ImagePrivateImportActivity)target).progressDialog.dismiss();
			((ImagePrivateImportActivity)target).importGrid.setNumColumns(3);
			((ImagePrivateImportActivity)target).importGrid.setAnimation(((ImagePrivateImportActivity)target).flyInAnimation);
			((ImagePrivateImportActivity)target).importGrid.setAdapter(((ImagePrivateImportActivity)target).wideImportAdapter);
			((ImagePrivateImportActivity)target).importViewMode = 2;
			break;
			
		case TYPE_LOAD_SMS:
			((SmsPrivateImportActivity)target).isLoading = false;
			// Once every message is loaded, the scroll listener is removed.
			if(((SmsPrivateImportActivity)target).loadedCount >= ((SmsPrivateImportActivity)target).msgCount)
				((SmsPrivateImportActivity)target).listView.setOnScrollListener(null);
			// When no message was loaded at all, shows the no-SMS message dialog, whose button is
			// handled by ActionClickListener3 with code 15.
			if(((SmsPrivateImportActivity)target).smsAdapter.isEmpty()){
				final Dialog dialog = new Dialog(((SmsPrivateImportActivity)target));
				BoxUtils.showMessageDialog(((SmsPrivateImportActivity)target), dialog, ((SmsPrivateImportActivity)target).getString(LockStringIds.message_no_sms),
						new ActionClickListener3(15, this, dialog));
			}
			super.onPostExecute((Void)params);
			break;
			
		case TYPE_LOAD_ADD_NOTE_PRIVATE_ACTIVITY:
			// Shows the description layout in place of the list when either the adapter or the
			// notes list is empty.
			if(((NotePrivateActivity)target).noteAdapter.isEmpty() || ((NotePrivateActivity)target).notes.size() == 0){
				((NotePrivateActivity)target).listView.setVisibility(View.GONE);
				((NotePrivateActivity)target).descriptionLayout.setVisibility(View.VISIBLE);
			}
			else{
				((NotePrivateActivity)target).descriptionLayout.setVisibility(View.GONE);
				((NotePrivateActivity)target).listView.setVisibility(View.VISIBLE);
			}
			super.onPostExecute((Void)params);
			break;
		default:
			((ContactsActivity)target).runOnUiThread(new SpamSyncTask(this, 0));
			super.onPostExecute((Void)params);
			break;
		}
	}
	
	/**
	 * Type codes: 6 is handled by the default branch of doInBackground, and 0 and 5 can only be
	 * reached through the generic constructor.
	 */
	private static final int TYPE_LOAD_EXEC_QUEUE = 0;
	private static final int TYPE_LOAD_CALL_LOG = 1;
	private static final int TYPE_LOAD_SCAN_DIARY = 2;
	private static final int TYPE_LOAD_IMAGE_IMPORT = 3;
	private static final int TYPE_LOAD_SMS = 4;
	private static final int TYPE_LOAD_ADD_NOTE_PRIVATE_ACTIVITY = 5;
	private static final int TYPE_LOAD_CONTACTS = 6;
}
