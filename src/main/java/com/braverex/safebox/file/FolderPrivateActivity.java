/*
 * Lists the private folders and toggles an edit mode with restore, delete and cancel buttons, in
 * parallel with FilePrivateActivity. onCreate binds the views, builds a MultiViewAdapter2 in mode
 * 3 over items, and starts a FolderLoadTask. onResume starts a new task each time the previous one
 * has stopped running. onPause cancels a running restore without interruption, cancels a running
 * delete with interruption, and dismisses any progress dialog.
 */
package com.braverex.safebox.file;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ContextMenuLongClickListener;
import unnamed.LayoutIds;
import unnamed.ItemClickDispatcher;
import unnamed.DrawableIds3;
import unnamed.FolderLoadTask;
import unnamed.FolderActionClickListener;
import unnamed.RestoreTask;
import unnamed.AppUtils;
import unnamed.ViewIds2;
import unnamed.LockStringIds;
import unnamed.AppUtils2;
import unnamed.ViewIds4;
import unnamed.DecryptFileTask;
import unnamed.BoxUtils;
import unnamed.MultiViewAdapter2;

public class FolderPrivateActivity extends Activity {
	public FolderPrivateActivity activity;
	public MultiViewAdapter2 adapter;
	public ListView listView;
	/**
	 * A raw list shared with the adapter; onResume clears it in place before each reload so the
	 * adapter keeps the same reference.
	 */
	public ArrayList items = new ArrayList();
	public FolderLoadTask loadTask;
	public LinearLayout addEditHelpLayout;
	public RelativeLayout descriptionLayout;
	public LinearLayout restoreDeleteCancelLayout;
	public Button restoreButton;
	/**
	 * 0 is the normal list and 1 is edit mode; onClickEdit switches between them.
	 */
	public int editMode = 0;
	/**
	 * Final, so the same selection list lives as long as the activity.
	 */
	public final ArrayList selectedFolders = new ArrayList();
	public String key = "";
	/**
	 * The restore and delete tasks and the dialog are set by other code; onPause stops them when
	 * it finds them still active.
	 */
	public RestoreTask restoreTask;
	public Dialog progressDialog;
	public DecryptFileTask deleteTask;

	@Override
	public final void finish() {
		super.finish();
		// Zero animation resources make the screen close without a transition.
		overridePendingTransition(0, 0);
	}
	
	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		// Routes the second close through the overridden finish so back also has no animation.
		finish();
	}

	public void onClickAdd(View v) {
		startActivity(new Intent(this, FolderPrivateImportActivity.class));
		// Closing this screen means the import screen returns to a fresh instance rather than to
		// this one.
		finish();
	}

	public void onClickEdit(View v) {

		if (editMode == 0) {
			editMode = 1;
			addEditHelpLayout.setVisibility(View.GONE);
			restoreDeleteCancelLayout.setVisibility(View.VISIBLE);
		} else {
			editMode = 0;
			addEditHelpLayout.setVisibility(View.VISIBLE);
			restoreDeleteCancelLayout.setVisibility(View.GONE);
		}
		// Every row redraws so the list matches the new editMode.
		adapter.notifyDataSetChanged();
	}

	public void onClickHelp(View v) {
		AppUtils2.showTitledDialog(this, "",
				getString(LockStringIds.help_private_folder));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		// The key is read once per creation and kept as a String for the tasks this activity
		// starts.
		key = new String(AppUtils.getKey(this));
		setContentView(LayoutIds.layout_main_notice_listview_not_home);
		addEditHelpLayout = (LinearLayout) findViewById(ViewIds4.ll_layout_add_edit_help);
		descriptionLayout = (RelativeLayout) findViewById(ViewIds4.layout_description);
		restoreDeleteCancelLayout = (LinearLayout) findViewById(ViewIds4.ll_layout_restore_delete_cancel);

		TextView description = (TextView) findViewById(ViewIds4.description_tv);
		description.setText(Html.fromHtml(getString(LockStringIds.folder_description)));

		((TextView) findViewById(ViewIds2.tv_banner_bms_notice_title))
				.setText(getString(LockStringIds.folder_private));
		((ImageView) findViewById(ViewIds2.iv_banner_bms_notice_bg_title))
				.setBackground(getResources().getDrawable(
						DrawableIds3.bg_safe_box_folder_title));
		((ImageButton) findViewById(ViewIds2.ib_banner_bms_notice_back))
				.setOnClickListener(new FolderActionClickListener(this, 0));
		// Mode 3 selects how MultiViewAdapter2 presents the folder rows.
		adapter = new MultiViewAdapter2(this, items, 3);
		listView = (ListView) findViewById(ViewIds4.lv_layout_main_listview_content);
		listView.setOnItemClickListener(new ItemClickDispatcher(this));
		listView.setOnItemLongClickListener(new ContextMenuLongClickListener(this));
		restoreButton = (Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_restore);
		// The two integers given to FolderActionClickListener tell which button the listener is
		// serving.
		restoreButton
				.setOnClickListener(new FolderActionClickListener(this, 3, 0));
		((Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_delete))
				.setOnClickListener(new FolderActionClickListener(this, 2, 0));
		((Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_cancel))
				.setOnClickListener(new FolderActionClickListener(this, 1, 0));
		loadTask = new FolderLoadTask(this);
		// The first load starts here; onResume runs right after and skips a reload while this task
		// is still RUNNING.
		loadTask.execute();
	}

	@Override
	public final void onPause() {
		super.onPause();
		if (restoreTask != null && restoreTask.getStatus().equals(AsyncTask.Status.RUNNING)){
			// The restore is only flagged as cancelled, while the delete below is interrupted.
			restoreTask.cancel(false);
		}
		if (deleteTask != null && deleteTask.getStatus().equals(AsyncTask.Status.RUNNING)){
			deleteTask.cancel(true);
		}
		// The dialog is dismissed whenever it exists, whether or not it is showing.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public final void onResume() {
		// A finished AsyncTask cannot be executed again, so each reload creates a new
		// FolderLoadTask.
		if (loadTask.getStatus() != AsyncTask.Status.RUNNING) {
			items.clear();
			loadTask = new FolderLoadTask(this);
			loadTask.execute();
		}
		BoxUtils.onScreenResumed(getApplicationContext());
		AppUtils2.finishIfHidden(this);
		super.onResume();
	}
}
