/*
 * Private call log list with paged loading and a two-state edit mode. onCreate builds an empty
 * callLogs list behind a MultiViewAdapter and creates a FolderLoadTask without starting it.
 * onResume restarts loading from offset 0 whenever no task is running, and onScroll fetches
 * another page when the last row is visible and allLoaded is false. mode 0 shows the add/edit/help
 * bar and mode 1 shows the restore/delete/cancel bar; onClickEdit toggles them, and back leaves
 * mode 1 before it leaves the screen. Import and contact results are passed to static helpers on
 * ContactPrivateActivity.
 */
package com.braverex.safebox.call;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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

import com.braverex.safebox.contact.ContactPrivateActivity;

import java.util.ArrayList;

import unnamed.AppUtils2;
import unnamed.CallLogClickListener;
import unnamed.CallLogStore;
import unnamed.CommonViewIds;
import unnamed.ContactCallback;
import unnamed.ContactLookup;
import unnamed.ContactTaskHolder;
import unnamed.ContextMenuLongClickListener;
import unnamed.DrawableIds;
import unnamed.FolderLoadTask;
import unnamed.ItemClickDispatcher;
import unnamed.LayoutIds;
import unnamed.LockStringIds;
import unnamed.MultiViewAdapter;
import unnamed.PreferenceStore;
import unnamed.ViewIds;

public class CallLogPrivateActivity extends Activity implements AbsListView.OnScrollListener {
	/**
	 * Static, so one flag covers all instances; true between onResume and onPause.
	 */
	public static boolean visible = false;
	public CallLogPrivateActivity self;
	public LinearLayout addEditLayout;
	public LinearLayout restoreDeleteLayout;
	public RelativeLayout bottomInfoLayout;
	public Button restoreButton;
	public Button deleteButton;
	public Button cancelButton;
	public TextView descriptionText;
	public ListView callLogList;
	public ArrayList callLogs;
	public MultiViewAdapter callLogAdapter;
	public FolderLoadTask loadTask;
	public CallLogStore deleteTask;
	public ContactLookup dbHelper;
	public PreferenceStore prefs;
	public Dialog progressDialog;
	public Dialog confirmDialog;
	public boolean allLoaded = false;
	public int offset = 0;
	/**
	 * 0 is normal browsing and 1 is edit mode; onClickEdit and onBackPressed are the only places
	 * shown that switch it.
	 */
	public int mode;
	public int selectedCount;
	public int loadedCount = 0;
	public final ContactCallback scrollListener = new ContactCallback(this, 4);

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results and results without an Intent are ignored, but super still receives
		// every result.
		if (resultCode == Activity.RESULT_OK && data != null) {
			// 112 is the code onClickAdd uses for the import screen, whose "number_list" goes to
			// confirmAddContacts with 2; for 115, "number_count" falls back to 0 when the extra is
			// missing.
			if (requestCode == 112) {
				ContactPrivateActivity.confirmAddContacts(this, 2, data.getStringArrayListExtra("number_list"));
			} else if (requestCode == 115) {
				ArrayList<String> selectedNumbers = data.getStringArrayListExtra("number_list");
				ContactPrivateActivity.showContactAddedDialog(this, data.getIntExtra("number_count", 0), selectedNumbers);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void onBackPressed() {
		// In edit mode the back key only returns to browsing and redraws the rows; the activity
		// stays open.
		if (this.mode == 1) {
			this.mode = 0;
			this.addEditLayout.setVisibility(View.VISIBLE);
			this.restoreDeleteLayout.setVisibility(View.GONE);
			this.callLogAdapter.notifyDataSetChanged();
			return;
		}
		super.onBackPressed();
		Intent intent = getIntent();
		// The "LoginOk" preference is written with 0 only when the launching intent carries this
		// extra.
		if (intent.hasExtra("extras_open_from_notification")) {
			this.prefs.putInt3(0, "LoginOk");
		}
		finish();
	}

	public void onClickAdd(View v) {
		// The result comes back through onActivityResult under request code 112.
		startActivityForResult(new Intent(this.self, CallLogPrivateImportActivity.class), 112);
	}

	public void onClickEdit(View v) {
		// Entering edit mode starts restore and delete disabled; leaving it only swaps the bars
		// back. Both paths end with notifyDataSetChanged so rows redraw for the new mode.
		if (this.mode == 0) {
			this.mode = 1;
			this.addEditLayout.setVisibility(View.GONE);
			this.restoreDeleteLayout.setVisibility(View.VISIBLE);
			this.restoreButton.setText(getString(LockStringIds.button_restore));
			this.restoreButton.setEnabled(false);
			this.deleteButton.setText(getString(LockStringIds.button_delete));
			this.deleteButton.setEnabled(false);
		} else {
			this.mode = 0;
			this.addEditLayout.setVisibility(View.VISIBLE);
			this.restoreDeleteLayout.setVisibility(View.GONE);
		}
		this.callLogAdapter.notifyDataSetChanged();
	}

	public void onClickHelp(View v) {
		AppUtils2.showTitledDialog(this, "", getString(LockStringIds.help_call_log));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.layout_main_notice_listview_not_home);
		((NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1118);
		this.self = this;
		((TextView) findViewById(CommonViewIds.tv_banner_bms_notice_title)).setText(getString(LockStringIds.call_log_title));
		((ImageView) findViewById(CommonViewIds.iv_banner_bms_notice_bg_title)).setBackground(getResources().getDrawable(DrawableIds.bg_safe_box_call_log_title));
		this.addEditLayout = (LinearLayout) findViewById(ViewIds.ll_layout_add_edit_help);
		this.restoreDeleteLayout = (LinearLayout) findViewById(ViewIds.ll_layout_restore_delete_cancel);
		this.bottomInfoLayout = (RelativeLayout) findViewById(ViewIds.layout_description);
		this.descriptionText = (TextView) findViewById(ViewIds.description_tv);
		this.callLogList = (ListView) findViewById(ViewIds.lv_layout_main_listview_content);
		this.restoreButton = (Button) findViewById(CommonViewIds.b_layout_restore_delete_cancel_restore);
		this.deleteButton = (Button) findViewById(CommonViewIds.b_layout_restore_delete_cancel_delete);
		this.cancelButton = (Button) findViewById(CommonViewIds.b_layout_restore_delete_cancel_cancel);
		this.addEditLayout.setVisibility(View.VISIBLE);
		this.restoreDeleteLayout.setVisibility(View.GONE);
		this.descriptionText.setText(Html.fromHtml(getString(LockStringIds.call_log_description)));
		((ImageButton) findViewById(CommonViewIds.ib_banner_bms_notice_back)).setOnClickListener(new CallLogClickListener(this, 0));
		this.restoreButton.setOnClickListener(new CallLogClickListener(this, 1));
		this.deleteButton.setOnClickListener(new CallLogClickListener(this, 2));
		this.cancelButton.setOnClickListener(new CallLogClickListener(this, 3));
		// The adapter wraps this same list object, so the list must be cleared in place, as
		// onResume does, rather than replaced.
		this.callLogs = new ArrayList();
		this.callLogAdapter = new MultiViewAdapter(this, this, LayoutIds.row_calllog_private, this.callLogs, 1);
		this.callLogList.setAdapter(this.callLogAdapter);
		this.callLogList.setOnScrollListener(this);
		this.callLogList.setOnItemClickListener(new ItemClickDispatcher(this, 17));
		this.callLogList.setOnItemLongClickListener(new ContextMenuLongClickListener(this, 2));
		this.mode = 0;
		this.prefs = PreferenceStore.getInstance(this);
		this.deleteTask = CallLogStore.getInstance(this);
		this.dbHelper = ContactLookup.getInstance(this);
		CallLogStore.initialize();
		this.prefs.getInt("DayExpired", 0);
		ContactTaskHolder.attach(this);
		// Created but not executed; the first onResume sees a task that is not RUNNING and
		// replaces it with one it executes, which gives the first load.
		this.loadTask = new FolderLoadTask(this);
	}

	@Override
	public final void onPause() {
		visible = false;
		super.onPause();
	}

	@Override
	public final void onResume() {
		visible = true;
		// While a load is running nothing is reset, so a page is never fetched twice. Otherwise
		// the adapter, the list and the paging counters are emptied and loading starts again from
		// the first page.
		if (!(this.loadTask == null || this.loadTask.getStatus() == AsyncTask.Status.RUNNING)) {
			this.callLogAdapter.clear();
			this.offset = 0;
			this.loadedCount = 0;
			this.callLogs.clear();
			this.loadTask = new FolderLoadTask(this);
			this.loadTask.execute(new Long[]{null, null, null});
		}
		AppUtils2.finishIfHidden(this);
		super.onResume();
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Example: 20 rows, first visible 12 and 8 on screen gives 12 + 8 = 20, so the bottom is
		// reached. The next page is requested unless allLoaded is set or a load is still running;
		// the running check keeps repeated scroll callbacks from starting parallel tasks.
		if (firstVisibleItem + visibleItemCount == totalItemCount && !this.allLoaded && this.loadTask != null && this.loadTask.getStatus() != AsyncTask.Status.RUNNING) {
			this.loadTask = new FolderLoadTask(this);
			this.loadTask.execute(new Long[]{null, null, null});
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public final void onStop() {
		super.onStop();
	}
}
