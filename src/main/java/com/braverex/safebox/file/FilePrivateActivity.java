/*
 * Lists the files kept in the directory returned by AppUtils.getPrivateFileDir and lets the user
 * switch the list into an edit mode that shows restore, delete and cancel buttons. onCreate binds
 * the views and starts a FolderLoadTask. onResume starts a fresh task whenever the previous one is
 * not running, clearing items first. loadFiles pairs each file on disk with its FileDao row and
 * inserts a row for any file the database does not know yet. onPause cancels running restore and
 * delete tasks and closes the progress dialog, so no work continues while the screen is hidden.
 */
package com.braverex.safebox.file;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileDao;
import unnamed.ContextMenuLongClickListener;
import unnamed.LayoutIds;
import unnamed.ItemClickDispatcher;
import unnamed.PreferenceStore;
import unnamed.DrawableIds3;
import unnamed.FolderLoadTask;
import unnamed.FileActionClickListener;
import unnamed.AppUtils;
import unnamed.ViewIds2;
import unnamed.LockStringIds;
import unnamed.FileItem3;
import unnamed.AppUtils2;
import unnamed.ViewIds4;
import unnamed.DecryptFileTask;
import unnamed.BoxUtils;
import unnamed.FileRestoreTask;
import unnamed.MultiViewAdapter2;
import unnamed.StringFields;

public class FilePrivateActivity extends Activity {
	public FilePrivateActivity activity;
	public MultiViewAdapter2 adapter;
	public ListView listView;
	/**
	 * The same list object is handed to the adapter in onCreate, so it is cleared in place in
	 * onResume rather than replaced, and the adapter keeps seeing it.
	 */
	public ArrayList<FileItem3> items = new ArrayList<FileItem3>();
	public FolderLoadTask loadTask;
	public LinearLayout addEditHelpLayout;
	public RelativeLayout descriptionLayout;
	public LinearLayout restoreDeleteCancelLayout;
	public Button restoreButton;
	/**
	 * 0 is the normal list and 1 is edit mode; onClickEdit flips between the two and swaps the
	 * visible button bar to match.
	 */
	public int editMode = 0;
	public final ArrayList<FileItem3> selectedFiles = new ArrayList<FileItem3>();
	/**
	 * Filled in onCreate from AppUtils.getKey; it stays an empty string until then.
	 */
	public String key = "";
	public PreferenceStore config;
	/**
	 * These three are only checked here, in onPause; while a task is RUNNING it is cancelled with
	 * interruption and a showing dialog is dismissed.
	 */
	public DecryptFileTask restoreTask = null;
	public Dialog progressDialog = null;
	public FileRestoreTask deleteTask = null;

    /**
     * Builds one FileItem3 per entry in the private directory. Known files take their title, url
     * and name from the database row; unknown files are registered first and then listed. The
     * result is null when the directory itself is unavailable, and an empty list when it has no
     * entries or cannot be listed.
     */
    public final ArrayList<FileItem3> loadFiles(Context context) {
        ArrayList<FileItem3> list = new ArrayList<FileItem3>();
        File dir = AppUtils.getPrivateFileDir(context);
        if (dir == null) {
            // Returning null here, rather than an empty list, lets a caller tell a missing
            // directory apart from an empty one.
            return null;
        }
        File[] files = dir.listFiles();
        // listFiles returns null when the path cannot be read, so that case falls through to an
        // empty result.
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                try {
                    FileItem3 fileItem = new FileItem3();
                    File file = files[i];
                    // The lookup uses the stored file's own name, including any ".bk" suffix, so
                    // it must match the value written to columns[2] below.
                    StringFields info = FileDao.queryByName(file
                            .getName());
                    if (info == null) {
                        // File is not recorded yet: register it in the database
                        String name = file.getName();
                        // replace removes every ".bk" occurrence, not only the suffix; for example
                        // "notes.txt.bk" becomes "notes.txt" and "a.bk.bk" becomes "a".
                        if (file.getName().endsWith(".bk")) {
                            name = file.getName().replace(".bk", "");
                        }
                        String encryptedPath = file.getAbsolutePath();
                        // The original location is rebuilt as the external storage root plus the
                        // stripped name, e.g. "<root>/notes.txt".
                        String path = Environment.getExternalStorageDirectory()
                                .getAbsolutePath()
                                + "/" + name;
                        String size = String.valueOf(file.length());
                        String oldFileName = file.getName();
                        // The database must be open before FileDao.database is used on the next
                        // lines.
                        FileDao.getInstance(this).openDatabase();
                        try {
                            ContentValues values = new ContentValues();
                            // Columns 1 to 7 are filled by index, so their order must stay in step
                            // with FileDao.columns; index 0 is left for the database.
                            String[] columns = FileDao.columns;
                            values.put(columns[1], name);
                            values.put(columns[2], oldFileName);
                            values.put(columns[3], path);
                            values.put(columns[4], encryptedPath);
                            values.put(columns[5], (String) null);
                            values.put(columns[6], size);
                            values.put(columns[7], 1);
                            // insertOrThrow fails on a rejected row, and that exception is
                            // swallowed, so the file is still listed below even if it could not be
                            // recorded.
                            FileDao.database.insertOrThrow("file", null, values);
                        } catch (Exception ignored) {
                        }
                        fileItem = new FileItem3();
                        fileItem.name = name;
                        if (name.endsWith(".bk")) {
                            fileItem.name = file.getName().replace(".bk", "");
                        }
                        // value holds the path of the stored file, timestamp holds its length in
                        // bytes, source holds the rebuilt original path, and target holds the
                        // stored file name.
                        fileItem.value = file.getAbsolutePath();
                        fileItem.timestamp = file.length();
                        fileItem.source = path;
                        fileItem.target = oldFileName;
                        list.add(fileItem);
                        // This skips the branch below, which handles files that already have a
                        // database row.
                        continue;
                    }
                    // For a recorded file, the displayed name comes from the row's title, and the
                    // original location comes from its url.
                    fileItem.name = info.title;
                    fileItem.value = file.getAbsolutePath();
                    fileItem.timestamp = file.length();
                    fileItem.source = info.url;
                    fileItem.target = info.name;
                    list.add(fileItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    @Override
	public final void finish() {
		super.finish();
		// Passing 0 for both animations closes the screen without a transition.
		overridePendingTransition(0, 0);
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		// Repeats the close through the overridden finish so the exit also has no animation.
		finish();
	}

	public void onClickAdd(View v) {
		startActivity(new Intent(this, FilePrivateImportActivity.class));
		// The import screen replaces this one; it returns here by starting a new
		// FilePrivateActivity.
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
		// Forces every row to redraw, so the list reflects the new editMode value.
		adapter.notifyDataSetChanged();
	}

	public void onClickHelp(View v) {
		AppUtils2.showTitledDialog(this, "", getString(LockStringIds.help_private_file));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		config = PreferenceStore.getInstance(this);
		// The key is read once per creation and kept as a String for the tasks that use this
		// activity.
		key = new String(AppUtils.getKey(this));
		activity = this;
		setContentView(LayoutIds.layout_main_notice_listview_not_home);
		addEditHelpLayout = (LinearLayout) findViewById(ViewIds4.ll_layout_add_edit_help);
		descriptionLayout = (RelativeLayout) findViewById(ViewIds4.layout_description);
		restoreDeleteCancelLayout = (LinearLayout) findViewById(ViewIds4.ll_layout_restore_delete_cancel);

		TextView description = (TextView) findViewById(ViewIds4.description_tv);
		description.setText(Html.fromHtml(getString(LockStringIds.file_description)));

		((TextView) findViewById(ViewIds2.tv_banner_bms_notice_title))
				.setText(getString(LockStringIds.file_private));
		((ImageView) findViewById(ViewIds2.iv_banner_bms_notice_bg_title))
				.setBackground(getResources().getDrawable(
						DrawableIds3.bg_safe_box_file_title));
		((ImageButton) findViewById(ViewIds2.ib_banner_bms_notice_back))
				.setOnClickListener(new FileActionClickListener(this, 0));
		restoreButton = (Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_restore);
		// Each FileActionClickListener is told by its integer which of the back, restore, delete
		// or cancel actions it handles.
		restoreButton.setOnClickListener(new FileActionClickListener(this, 1));
		((Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_delete))
				.setOnClickListener(new FileActionClickListener(this, 2));
		((Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_cancel))
				.setOnClickListener(new FileActionClickListener(this, 3));
		// Mode 1 selects how MultiViewAdapter2 presents this list; it is built over the shared
		// items list.
		adapter = new MultiViewAdapter2(this, items, 1);
		listView = (ListView) findViewById(ViewIds4.lv_layout_main_listview_content);
		listView.setOnItemClickListener(new ItemClickDispatcher(this, 22));
		listView.setOnItemLongClickListener(new ContextMenuLongClickListener(this, 4));
		loadTask = new FolderLoadTask(this);
		// The first load starts here. onResume also runs right after and restarts loading only
		// once this task is no longer RUNNING.
		loadTask.execute();
	}

    @Override
    public final void onPause() {
        super.onPause();
        // Cancelling with interruption stops a restore or delete that is in progress when the
        // screen leaves the foreground.
        if (restoreTask != null
                && restoreTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            restoreTask.cancel(true);
        }
        if (deleteTask != null
                && deleteTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            deleteTask.cancel(true);
        }
        // The dialog is dismissed only if it is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

	@Override
	public final void onResume() {
		// An AsyncTask can be executed only once, so each reload needs a new FolderLoadTask; a
		// load still running from onCreate is left alone, so it is not doubled.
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
