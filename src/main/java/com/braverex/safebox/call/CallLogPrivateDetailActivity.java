/*
 * Call history for a single number passed in the launching intent. onCreate titles the banner with
 * the contact name, or with the number when the name is empty. It then writes 0 into the sixth
 * COLUMNS entry of that number's calllog rows and cancels a notification. Loading is paged: a
 * FolderLoadTask is created in onCreate, started from offset 0 in onResume when none is running,
 * extended from onScroll at the bottom and cancelled in onStop. The bottom bar is reused with
 * delete hidden, restore relabelled as message and cancel relabelled as call.
 */
package com.braverex.safebox.call;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AppUtils2;
import unnamed.CallLogDetailClickListener;
import unnamed.CallLogStore;
import unnamed.CommonViewIds;
import unnamed.ContactCallback;
import unnamed.DatabaseHelper;
import unnamed.DrawableIds;
import unnamed.FolderLoadTask;
import unnamed.ItemClickDispatcher;
import unnamed.LayoutIds;
import unnamed.LockStringIds;
import unnamed.MultiViewAdapter;
import unnamed.ViewIds;

public class CallLogPrivateDetailActivity extends Activity implements AbsListView.OnScrollListener {
	public static final int defaultMode;
	public ListView callLogList;
	public ArrayList callLogs;
	public MultiViewAdapter callLogAdapter;
	public CallLogPrivateDetailActivity self;
	public CallLogStore dbHelper;
	public DatabaseHelper prefs;
	public FolderLoadTask loadTask;
	public boolean allLoaded = false;
	public int loadedCount;
	public int offset = 0;
	/**
	 * Set to 1 at the end of onCreate; onResume finishes the activity whenever it holds anything
	 * else.
	 */
	public int state;
	public final ContactCallback scrollListener = new ContactCallback(this, 5);
	public String contactName;
	public String phoneNumber;

	static {
		defaultMode = 0;
	}

	@Override
	public final void finish() {
		super.finish();
		overridePendingTransition(0, 0);
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.layout_main_notice_listview_not_home);
		this.self = this;
		Intent outerIntent = getIntent();
		// Either extra may be absent; the title logic below checks the name for null but reads the
		// number's length when the name is empty.
		this.phoneNumber = outerIntent.getStringExtra("extra_phone_number");
		this.contactName = outerIntent.getStringExtra("extra_name");
		String title = getString(LockStringIds.call_log_title);
		// Title choice: a null name keeps the generic call log title; "Home" gives "Home"; "" with
		// number "555" gives "555"; "" with "" keeps the generic title.
		if (this.contactName != null) {
			if (this.contactName.length() > 0) {
				title = this.contactName;
			} else {
				if (this.phoneNumber.length() > 0) {
					title = this.phoneNumber;
				}
			}
		}
		((TextView) findViewById(CommonViewIds.tv_banner_bms_notice_title)).setText(title);
		((ImageView) findViewById(CommonViewIds.iv_banner_bms_notice_bg_title)).setBackground(getResources().getDrawable(DrawableIds.bg_safe_box_call_log_title));
		((ImageButton) findViewById(CommonViewIds.ib_banner_bms_notice_back)).setOnClickListener(new CallLogDetailClickListener(this, 0));
		((LinearLayout) findViewById(ViewIds.ll_layout_add_edit_help)).setVisibility(View.GONE);
		((LinearLayout) findViewById(ViewIds.ll_layout_restore_delete_cancel)).setVisibility(View.VISIBLE);
		((Button) findViewById(CommonViewIds.b_layout_restore_delete_cancel_delete)).setVisibility(View.GONE);
		Button restoreButton = (Button) findViewById(CommonViewIds.b_layout_restore_delete_cancel_restore);
		restoreButton.setEnabled(true);
		restoreButton.setText(getString(LockStringIds.call_log_message));
		restoreButton.setOnClickListener(new CallLogDetailClickListener(this, 1));
		Button callButton = (Button) findViewById(CommonViewIds.b_layout_restore_delete_cancel_cancel);
		callButton.setText(getString(LockStringIds.call_log_call));
		callButton.setOnClickListener(new CallLogDetailClickListener(this, 2));
		this.dbHelper = CallLogStore.getInstance(this);
		String number = this.phoneNumber;
		CallLogStore.openDatabase();
		try {
			ContentValues values = new ContentValues();
			// Every row whose number matches gets COLUMNS[5] set to 0 before the list loads, so
			// the rows are read back with this value already written.
			values.put(CallLogStore.COLUMNS[5], Integer.valueOf(0));
			// Any failure here is swallowed, so the screen still opens when the update cannot be
			// written.
			CallLogStore.database.update("calllog", values, "number = ?", new String[]{number});
		} catch (Exception e) {
		}
		this.prefs = DatabaseHelper.getInstance(this);
		this.callLogs = new ArrayList();
		this.callLogAdapter = new MultiViewAdapter(this, this, LayoutIds.row_calllog_private_detail, this.callLogs, 2);
		this.callLogList = (ListView) findViewById(ViewIds.lv_layout_main_listview_content);
		this.callLogList.setAdapter(this.callLogAdapter);
		this.callLogList.setOnScrollListener(this);
		this.callLogList.setOnItemClickListener(new ItemClickDispatcher(this, 18));
		this.state = 1;
		try {
			((NotificationManager) this.self.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1993);
		} catch (Exception e2) {
		}
		// Not executed here; onResume starts the first load.
		this.loadTask = new FolderLoadTask(this);
	}

	@Override
	public final void onResume() {
		if (1 != this.state) {
			finish();
		}
		// callLogs is cleared in place because the adapter holds this same list; paging restarts
		// from offset 0.
		if (!(this.loadTask == null || this.loadTask.getStatus() == AsyncTask.Status.RUNNING)) {
			this.loadedCount = 0;
			this.offset = 0;
			this.callLogs.clear();
			this.loadTask = new FolderLoadTask(this);
			this.loadTask.execute(new Long[]{null, null, null});
		}
		AppUtils2.finishIfHidden(this);
		super.onResume();
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Example: first visible 5 plus 10 on screen equals 15 total rows, so the next page loads
		// unless allLoaded is set or a load is still running.
		if (firstVisibleItem + visibleItemCount == totalItemCount && !this.allLoaded && this.loadTask != null && this.loadTask.getStatus() != AsyncTask.Status.RUNNING) {
			this.loadTask = new FolderLoadTask(this);
			this.loadTask.execute(new Long[]{null, null, null});
		}
	}

	@Override
	public final void onStop() {
		super.onStop();
		// cancel(true) may interrupt the background work; the next onResume starts a fresh load
		// from the start once this task is no longer RUNNING.
		this.loadTask.cancel(true);
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
