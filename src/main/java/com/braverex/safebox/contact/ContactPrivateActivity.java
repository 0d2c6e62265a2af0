/*
 * Shows the user's stored private contacts in a list that is paged in by DataLoadTask and opens in
 * onResume, scroll-driven page loads start whenever the end of the list comes into view, and a
 * toggle switches the list into an edit mode with restore and delete buttons. Numbers picked on
 * another screen come back through onActivityResult and are stored through ContactLookup. Two
 * static helpers can be called from other screens. One asks before adding numbers that are not yet
 * stored. The other offers an add dialog when a number already has call-log or SMS history. The
 * activity publishes itself and its Resources in static fields, which onClickEdit, onClickAdd and
 * onActivityResult read.
 */
package com.braverex.safebox.contact;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.CallLog;
import android.text.Html;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.ContactCallback;
import unnamed.ContextMenuLongClickListener;
import unnamed.DataLoadTask;
import unnamed.ItemClickDispatcher;
import unnamed.MultiViewAdapter;
import unnamed.ProxyTask;
import unnamed.ListDialog;
import unnamed.ContactLookup;
import unnamed.MediaRefreshTask;
import unnamed.ContactTaskHolder;
import unnamed.SenderInfo;
import unnamed.SmsHelper;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.AppLogger;
import unnamed.PreferenceStore;
import unnamed.LayoutRes;
import unnamed.IdRes;
import unnamed.IdRes2;
import unnamed.DrawableIds;
import unnamed.StringIds2;
import unnamed.ContactAddOkListener;
import unnamed.ContactPrivateClickListener;
import unnamed.DialogOkListener;

public class ContactPrivateActivity extends Activity implements
		AbsListView.OnScrollListener {

	/**
	 * Set in onCreate and never cleared here.
	 */
	public static ContactPrivateActivity instance = null;
	public MultiViewAdapter adapter;
	public ArrayList contacts;
	public ListView listView;
	/**
	 * 0 means the normal add/edit/help bar is shown and 1 means edit mode with the
	 * restore/delete/cancel bar; onClickEdit toggles it and onBackPressed resets it to 0.
	 */
	public int editMode;
	public LinearLayout restoreDeleteLayout;
	public LinearLayout addEditLayout;
	public Button restoreButton;
	public Button deleteButton;
	/**
	 * Static; it stays null until onCreate has run.
	 */
	public static Resources res;
	public int selectedCount;
	public int dayExpired;
	public ContactLookup contactStore;
	public static ContactTaskHolder manager;
	public DataLoadTask loadTask;
	/**
	 * onScroll checks this before starting another page; in this class it is only ever set to
	 * false.
	 */
	public boolean isLoading = false;
	/**
	 * loadedCount and loadedPages are reset together with the list before each full reload, so
	 * paging restarts from the beginning.
	 */
	public int loadedCount = 0;
	public int loadedPages = 0;
	public RelativeLayout descriptionLayout;
	public static Dialog dialog;
	public SmsHelper smsConfig;
	/**
	 * Built once for each activity instance and bound to this activity.
	 */
	public final ContactCallback updateHandler = new ContactCallback(this, 6);

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(LayoutRes.layout_main_notice_listview_not_home);
		TextView title = (TextView) findViewById(IdRes.tv_banner_bms_notice_title);
		title.setText(getString(StringIds2.contact_title));
		ImageView titleBg = (ImageView) findViewById(IdRes.iv_banner_bms_notice_bg_title);
		titleBg.setBackground(getResources().getDrawable(
				DrawableIds.bg_safe_box_contact_title));
		ImageButton btnBack = (ImageButton) findViewById(IdRes.ib_banner_bms_notice_back);
		btnBack.setOnClickListener(new ContactPrivateClickListener(this, 0));
		try {
			// Forces AsyncTask to be loaded and initialised on the thread running onCreate; a
			// failure is only printed and does not stop startup.
			Class.forName("android.os.AsyncTask");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		manager = ContactTaskHolder.getInstance(this);

		isLoading = false;
		loadedCount = 0;
		loadedPages = 0;

		res = getResources();

		contactStore = ContactLookup.getInstance(this);

		smsConfig = SmsHelper.getInstance(this);

		// Set day expired by contact
		PreferenceStore bSetting = PreferenceStore.getInstance(
				ContactPrivateActivity.this);
		// A missing preference reads as 0, so on first use the store is asked to set the expiry
		// day.
		dayExpired = bSetting.getInt("DayExpired", 0);

		// Neu luc dau expired = 0, tao thoi gian het han cho Lib
		if (dayExpired <= 0) {
			contactStore.updateExpiedDay();
		}

		restoreDeleteLayout = (LinearLayout) findViewById(IdRes2.ll_layout_restore_delete_cancel);
		addEditLayout = (LinearLayout) findViewById(IdRes2.ll_layout_add_edit_help);
		addEditLayout.setVisibility(View.VISIBLE);
		restoreDeleteLayout.setVisibility(View.GONE);

		// description txt
		descriptionLayout = (RelativeLayout) findViewById(IdRes2.layout_description);

		TextView udpate_tv = (TextView) findViewById(IdRes2.description_tv);
		udpate_tv.setText(Html.fromHtml(getString(StringIds2.contact_description)));

		// set adapter for listview
		this.contacts = new ArrayList<>();
		adapter = new MultiViewAdapter(this,
				this, LayoutRes.row_contact_private,
				this.contacts, 3);
		restoreButton = (Button) findViewById(IdRes.b_layout_restore_delete_cancel_restore);
		restoreButton.setOnClickListener(new ContactPrivateClickListener(this, 1));
		deleteButton = (Button) findViewById(IdRes.b_layout_restore_delete_cancel_delete);
		deleteButton.setOnClickListener(new ContactPrivateClickListener(this, 2));
		Button cancelButton = (Button) findViewById(IdRes.b_layout_restore_delete_cancel_cancel);
		cancelButton.setOnClickListener(new ContactPrivateClickListener(this, 3));
		listView = (ListView) findViewById(IdRes2.lv_layout_main_listview_content);
		listView.setAdapter(this.adapter);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(new ItemClickDispatcher(this, 20));
		listView.setOnItemLongClickListener(new ContextMenuLongClickListener(this, 3));

		// The first load is started from onResume
		loadTask = new DataLoadTask(
				this,
				this,
				0);
	}

	@Override
	public final void onResume() {
		// Reloads from an empty list on every resume unless a load is already running, so changes
		// made on other screens show up on return.
		if (loadTask != null) {
			AsyncTask.Status status = loadTask.getStatus();
			if (status != AsyncTask.Status.RUNNING) {
				contacts.clear();
				loadedCount = 0;
				loadedPages = 0;
				loadTask = new DataLoadTask(this,
						this, 0);
				loadTask.execute(new Long[]{null, null, null});
			}
		}

		AppUtils2.finishIfHidden(this);

		super.onResume();
	}

	public void onClickHelp(View view) {
		AppUtils2.showTitledDialog(this, "", getString(StringIds2.contact_description_help));
	}

	/**
	 * Entering edit mode disables restore and delete at first; leaving it only swaps the bars
	 * back. The adapter refresh lets the rows redraw for the new mode.
	 */
	public void onClickEdit(View view) {
		if (editMode == 0) {

			editMode = 1;
			addEditLayout.setVisibility(View.GONE);
			restoreDeleteLayout.setVisibility(View.VISIBLE);

			restoreButton.setText(res.getString(StringIds2.button_restore));
			restoreButton.setEnabled(false);
			deleteButton.setText(res.getString(StringIds2.button_delete));
			deleteButton.setEnabled(false);

		} else {
			editMode = 0;
			addEditLayout.setVisibility(View.VISIBLE);
			restoreDeleteLayout.setVisibility(View.GONE);
		}

		this.adapter.notifyDataSetChanged();
	}

	@Override
	public final void onBackPressed() {
		// In edit mode, Back only leaves edit mode; the activity finishes only from normal mode.
		if (editMode == 1) {
			editMode = 0;
			addEditLayout.setVisibility(View.VISIBLE);
			restoreDeleteLayout.setVisibility(View.GONE);

			adapter.notifyDataSetChanged();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Offers two ways to add a contact, with titles and icons in matching index order, so the same
	 * position in each list describes one choice.
	 */
	public void onClickAdd(View view) {
		final String from_contact = getString(StringIds2.contact_get_from_contact);
		final String from_manual = getString(StringIds2.contact_get_from_manual);

		ArrayList<String> arrListTitleButton = new ArrayList<String>();
		arrListTitleButton.add(from_contact);
		arrListTitleButton.add(from_manual);

		ArrayList<Integer> arrListIconButton = new ArrayList<Integer>();
		arrListIconButton.add(DrawableIds.add_contact_danhba);
		arrListIconButton.add(DrawableIds.add_contact_newnumber);
		String title = res.getString(StringIds2.contact_get_from);
		ListDialog listDialog = new ListDialog(
				this, title, arrListTitleButton, arrListIconButton, false);

		listDialog.itemClickListener = new DialogOkListener(this, 2);
		listDialog.show();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only results for request code 101 that carry data are handled; strName is read with the
		// same index as strNumber, so it needs at least as many entries.
		if (resultCode == RESULT_OK && data != null && requestCode == 101) {
			ArrayList<String> strNumber = data.getStringArrayListExtra("contact_add_phone_number");
			ArrayList<String> strName = data.getStringArrayListExtra("contact_add_phone_name");
			if (strNumber != null && strNumber.size() > 0) {
				int numAdd = 0;
				for (int i = 0; i < strNumber.size(); i++) {
					String str = strNumber.get(i);

					// A number already stored is not added again, but handleAddedPrivateNumber
					// still runs for it. For example, with three numbers of which one is already
					// stored, numAdd ends at 2 and the success toast is shown; it would be 0 with
					// all three stored, which gives the "exists" toast.
					if (contactStore.getContactByNumber(ContactPrivateActivity.instance, str) == null) {
						SenderInfo tempcon = new SenderInfo(
								strName.get(i), strNumber.get(i));
						contactStore.addContact(
								ContactPrivateActivity.instance, tempcon);

						AppUtils.handleAddedPrivateNumber(ContactPrivateActivity.instance, str);
						numAdd++;
					} else {
						AppUtils.handleAddedPrivateNumber(ContactPrivateActivity.instance, str);
					}
				}
				if (numAdd > 0) {
					Toast.makeText(ContactPrivateActivity.instance,
							getString(StringIds2.contact_add_success),
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(ContactPrivateActivity.instance,
							getString(StringIds2.contact_exist),
							Toast.LENGTH_LONG).show();
				}
				// The refresh task runs once after the whole batch, not once for each number.
				MediaRefreshTask task = new MediaRefreshTask(ContactPrivateActivity.instance, 1);
				task.execute(null, null, null);
			}
		}
	}

	@Override
	public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount,
						 int totalItemCount) {
		// True when the last row is visible. For example, with first 10, visible 5 and total 15,
		// 10 + 5 == 15 triggers a page load; an empty list (0 + 0 == 0) also qualifies.
		if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
			if (!isLoading) {
				if (loadTask != null) {
					AsyncTask.Status status = loadTask.getStatus();
					if (status != AsyncTask.Status.RUNNING) {
						loadTask = new DataLoadTask(this,
								this, 0);
						loadTask.execute(new Long[]{null, null, null});
					}
				}
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView listView, int scrollState) {
	}

	/**
	 * Shows the confirmation only if at least one number, after cleaning and formatting, is not
	 * yet stored. When every number is already stored, or the list is null or empty, nothing is
	 * shown; type 2 selects the call-log wording.
	 */
	public static void confirmAddContacts(final Activity activity,
										  int type, final ArrayList<String> contacts) {
		if (contacts == null || contacts.size() <= 0) {
			return;
		}

		ContactLookup contactLookup = ContactLookup.getInstance(activity);
		boolean isAllHidden = true;
		for (String contact : contacts) {
			contact = AppLogger.cleanPhoneNumber(contact);
			String formattedPhoneNumber = AppUtils.formatPhoneNumber(contact);
			if (contactLookup.getContactByNumber(activity, formattedPhoneNumber) == null) {
				isAllHidden = false;
				break;
			}
		}

		if (!isAllHidden) {
			String mes = activity.getString(StringIds2.message_dialog_add_contact);
			if (type == 2) {
				mes = activity.getString(StringIds2.call_log_dialog_add_contact);
			}

			ProxyTask listener = new ProxyTask(activity, contacts, 16);
			String dialogYes = activity.getString(StringIds2.box_ok);
			String dialogNo = activity.getString(StringIds2.box_cancel);

			AppUtils2.showDialogWithButtons(activity, mes, dialogYes, dialogNo, listener);
		}
	}

	public static void showContactAddedDialog(final Context context,
											  int type, final ArrayList<String> contacts) {

		if (contacts == null || contacts.size() <= 0) {
			return;
		}

		// Despite its name, this flag becomes true as soon as any one number has a matching
		// call-log or SMS row, and the loop stops there.
		boolean isAllOfContactExistInSms = false;
		for (int i = 0; i < contacts.size(); i++) {
			String str = contacts.get(i);
			str = AppLogger.cleanPhoneNumber(str);
			String formattedPhoneNumber = AppUtils.formatPhoneNumber(str);
			// Matches either the formatted or the cleaned form of the number; the " limit 1"
			// appended to the sort order restricts the query to a single row.
			Cursor callCursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
					new String[]{CallLog.Calls._ID}, CallLog.Calls.NUMBER + " = ? or "
							+ CallLog.Calls.NUMBER + "=?",
					new String[]{formattedPhoneNumber,
							str},
					CallLog.Calls.DEFAULT_SORT_ORDER
							+ " limit 1");
			if (callCursor != null) {
				if (callCursor.moveToFirst()) {
					isAllOfContactExistInSms = true;
					callCursor.close();
					break;
				}
				callCursor.close();
			}

			// The SMS query uses the raw list entry and its formatted form, not the cleaned number
			// used for the call log.
			String address = contacts.get(i);
			String formattedAddress = AppUtils.formatPhoneNumber(address);
			Uri uri = Uri.parse("content://sms/");
			Cursor inboxCursor = context.getContentResolver().query(uri,
					new String[]{"_id"},
					"address = ? or address = ? ",
					new String[]{formattedAddress, address}, null);
            // Errors while reading the SMS cursor are swallowed, so a failure there counts as no
            // match for this number.
            try {
                if (inboxCursor != null) {
                    if (inboxCursor.moveToFirst()) {
                        isAllOfContactExistInSms = true;
                        inboxCursor.close();
                        break;
                    }
                }
            } catch (Exception e) {
            }
			if (inboxCursor != null)
				inboxCursor.close();
		}

		String contactStr = "";
		String mes = "";

		// Nothing is shown unless some number had history; type > 0 and the other case differ only
		// in the message strings used.
		if (isAllOfContactExistInSms) {
			if (type > 0) {
				if (contacts.size() > 1) {

					for (String contact : contacts) {
						// Joins with ", " and then drops the last two characters; for example
						// ["111", "222"] gives "111, 222, " and then "111, 222".
						contactStr = contactStr + contact + ", ";
					}
					contactStr = contactStr.substring(0, contactStr
							.length() - 2);
					mes = String
							.format(context
											.getString(StringIds2.contact_dialog_contact_added_descript2),
									contactStr).toString();
				} else {
					mes= String
							.format(context
											.getString(StringIds2.contact_dialog_contact_added_descript),
									contacts.get(0));
				}
				// Uses the given context for the button labels and the dialog.
				String dialogYes = context
						.getString(StringIds2.box_ok);
				String dialogNo = context
						.getString(StringIds2.box_cancel);

				// The context is cast to Activity here and below, so callers must pass an Activity
				// or a ClassCastException is thrown.
				ContactAddOkListener listener = new ContactAddOkListener((Activity) context, contacts);

				AppUtils2.showDialogWithButtons((Activity) context, mes, dialogYes,
						dialogNo, listener);
			} else {
				if (contacts.size() > 1) {

					for (String contact : contacts) {
						contactStr = contactStr + contact + ", ";
					}
					contactStr = contactStr.substring(0, contactStr
							.length() - 2);
					mes = String
							.format(context
											.getString(StringIds2.contact_dialog_contact_multi_added_exist_descript),
									contactStr).toString();
				} else {
					mes = String
							.format(context
											.getString(StringIds2.contact_dialog_contact_added_exist_descript),
									contacts.get(0));
				}
				String dialogYes = context
						.getString(StringIds2.box_ok);
				String dialogNo = context
						.getString(StringIds2.box_cancel);

				ContactAddOkListener listener = new ContactAddOkListener((Activity) context, contacts);

				AppUtils2.showDialogWithButtons((Activity) context, mes, dialogYes,
						dialogNo, listener);
			}

		}
	}
}
