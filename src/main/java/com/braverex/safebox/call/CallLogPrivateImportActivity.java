/*
 * Lets the user pick call log entries to import. The "import_to" extra (1 by default, or 2) only
 * changes the banner title here. CallLogImportTask loads entries a page at a time into callLogs
 * behind a DiaryListAdapter. onResume clears and starts from offset 0, onScroll adds a page at the
 * bottom, and onStop cancels the running task. The bottom bar is reused with delete hidden,
 * restore relabelled as import and cancel kept. CallLogPrivateActivity starts this screen for
 * result under code 112.
 */
package com.braverex.safebox.call;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AppUtils2;
import unnamed.CallLogImportClickListener;
import unnamed.CallLogImportTask;
import unnamed.CommonViewIds;
import unnamed.DiaryListAdapter;
import unnamed.ItemClickDispatcher;
import unnamed.LayoutIds;
import unnamed.LockStringIds;
import unnamed.ViewIds;

public class CallLogPrivateImportActivity extends Activity implements AbsListView.OnScrollListener {
	public static final int defaultImportTo;
	public CallLogPrivateImportActivity self;
	public ListView callLogList;
	public ArrayList callLogs;
	public DiaryListAdapter callLogAdapter;
	public CallLogImportTask loadTask;
	public boolean allLoaded = false;
	public Button importButton;
	public int importTo;
	public int loadedCount = 0;
	public int offset = 0;

	static {
		defaultImportTo = 0;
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
		setContentView(LayoutIds.layout_main_listview_not_home);
		this.self = this;
		new ArrayList();
		// Any value other than 1 or 2 leaves the banner title as the layout sets it.
		this.importTo = getIntent().getIntExtra("import_to", 1);
		if (this.importTo == 1) {
			((TextView) findViewById(CommonViewIds.tv_banner_bms_back_title)).setText(getString(LockStringIds.call_log_select_to_import));
		} else if (this.importTo == 2) {
			((TextView) findViewById(CommonViewIds.tv_banner_bms_back_title)).setText(getString(LockStringIds.contact_get_from_call_log));
		}
		((ImageButton) findViewById(CommonViewIds.ib_banner_bms_back_back)).setOnClickListener(new CallLogImportClickListener(this, 0));
		((LinearLayout) findViewById(ViewIds.ll_layout_add_edit_help)).setVisibility(View.GONE);
		((LinearLayout) findViewById(ViewIds.ll_layout_restore_delete_cancel)).setVisibility(View.VISIBLE);
		((Button) findViewById(CommonViewIds.b_layout_restore_delete_cancel_delete)).setVisibility(View.GONE);
		this.importButton = (Button) findViewById(CommonViewIds.b_layout_restore_delete_cancel_restore);
		this.importButton.setText(getText(LockStringIds.button_import));
		this.importButton.setOnClickListener(new CallLogImportClickListener(this, 1));
		((Button) findViewById(CommonViewIds.b_layout_restore_delete_cancel_cancel)).setOnClickListener(new CallLogImportClickListener(this, 2));
		this.callLogList = (ListView) findViewById(ViewIds.lv_layout_main_listview_content);
		this.callLogs = new ArrayList();
		this.callLogAdapter = new DiaryListAdapter(this, LayoutIds.row_calllog_private, this.callLogs);
		// The adapter wraps this same list, so clearing it in onResume and calling
		// notifyDataSetChanged empties the screen at once.
		this.callLogList.setAdapter(this.callLogAdapter);
		this.callLogList.setOnScrollListener(this);
		this.callLogList.setOnItemClickListener(new ItemClickDispatcher(this, 19));
		// Created but not executed; onResume performs the first load.
		this.loadTask = new CallLogImportTask(this, this);
	}

	@Override
	public final void onPause() {
		super.onPause();
	}

	@Override
	public final void onResume() {
		// The shown items are cleared before a reload after returning, so entries are not repeated.
		if (!(this.loadTask == null || this.loadTask.getStatus() == AsyncTask.Status.RUNNING && !this.loadTask.isCancelled())) {
			this.callLogs.clear();
			this.callLogAdapter.notifyDataSetChanged();
			this.loadedCount = 0;
			this.offset = 0;
			this.loadTask = new CallLogImportTask(this, this);
			this.loadTask.execute(new Long[]{null, null, null});
		}
		AppUtils2.finishIfHidden(this);
		super.onResume();
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Unlike onResume, a cancelled task that is still RUNNING blocks a new page here. Example:
		// 3 + 9 = 12 of 12 rows visible triggers a fetch when allowed.
		if (firstVisibleItem + visibleItemCount == totalItemCount && !this.allLoaded && this.loadTask != null && this.loadTask.getStatus() != AsyncTask.Status.RUNNING) {
			this.loadTask = new CallLogImportTask(this, this);
			this.loadTask.execute(new Long[]{null, null, null});
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public final void onStop() {
		super.onStop();
		// Cancels any in-flight load; onResume then reloads.
		this.loadTask.cancel(true);
	}
}
