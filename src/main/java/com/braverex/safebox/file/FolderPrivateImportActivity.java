/*
 * Lets the user browse device folders for import, with one folder level per activity instance.
 * Opened without a "path" extra, it shows a top level built from the mounted storage volumes;
 * opened with one, it lists that folder through listFolderEntries. Moving up starts a fresh copy
 * of this activity with the parent folder as its "path" extra. Backing out of "/" or a storage
 * root returns to FolderPrivateActivity. The list, adapter, click handlers and a disabled Import
 * button are all set up in onCreate.
 */
package com.braverex.safebox.file;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import unnamed.ActionClickListener6;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.DrawableIds3;
import unnamed.FileItem2;
import unnamed.FolderImportTask;
import unnamed.ItemClickDispatcher;
import unnamed.LayoutIds;
import unnamed.LockStringIds;
import unnamed.MultiViewAdapter2;
import unnamed.StringUtils;
import unnamed.StorageVolume;
import unnamed.ViewIds2;
import unnamed.ViewIds4;

public class FolderPrivateImportActivity extends Activity {
	/**
	 * Not assigned in this class; onPause dismisses it only when it is set.
	 */
	public Dialog dialog;
	/**
	 * Filled in onCreate from AppUtils.getKey; the empty string only holds until then.
	 */
	public String passphrase = "";
	public ListView listView;
	public ArrayList items;
	public MultiViewAdapter2 adapter;
	/**
	 * Folder shown by this instance; it stays "/" when no "path" extra was given, and
	 * onBackPressed treats that value as the top level.
	 */
	public String currentPath = "/";
	public Button restoreButton;
	public StorageVolume externalStorage;
	public StorageVolume internalStorage;
	public String parentPath;
	public final ArrayList<FileItem2> selectedItems = new ArrayList<FileItem2>();
	/**
	 * Created in onCreate and read in onPause, so onPause relies on onCreate having run first.
	 */
	public FolderImportTask loadTask = null;

	/**
	 * Builds the list for one folder: folders first, then files, each group sorted by name in
	 * String natural order (case-sensitive, so "Zeta" sorts before "alpha"). Names starting with
	 * "." are hidden. Folders get type 1 and files type 0, and both get a size string from
	 * AppUtils.formatFileSize of File.length().
	 */
	public final ArrayList listFolderEntries(String dirPath) {
		ArrayList entries = new ArrayList();
		ArrayList dirs = new ArrayList();
		ArrayList files = new ArrayList();
		String separator = File.separator;
		File dirFile = new File(dirPath);
		// An unreadable folder only marks the title; list() then returns null, so the loop is
		// skipped and the result is empty.
		if (!dirFile.canRead())
			setTitle(getTitle() + " (inaccessible)");

		String[] dirList = dirFile.list();
		if (dirList != null) {
			for (String name : dirList) {
				if (name.startsWith("."))
					continue;
				String path;
				// Joins without doubling the separator: "/" plus "data" gives "/data", while
				// "/sdcard" plus "DCIM" gives "/sdcard/DCIM".
				if (dirPath.endsWith(separator)) {
					path = dirPath.concat(name);
				} else {
					path = dirPath + separator + name;
				}
				File sel = new File(path);
				// isDirectory is false for a path that no longer exists or cannot be checked, so
				// such names land among the files.
				if (sel.isDirectory()) {
					dirs.add(name);
				} else {
					files.add(name);
				}
			}
		}
		Collections.sort(dirs);
		Collections.sort(files);
		for (int i = 0; i < dirs.size(); i++) {
			FileItem2 tmp = new FileItem2();
			String dirpathtemp = "";
			String nametemp = (String) dirs.get(i);
			String separator2 = File.separator;
			if (dirPath.endsWith(separator2)) {
				dirpathtemp = StringUtils.concat(dirPath, nametemp);
			} else {
				dirpathtemp = dirPath + separator2 + nametemp;
			}
			tmp.name = nametemp;
			tmp.path = dirpathtemp;
			tmp.type = 1;
			File f = new File(dirpathtemp);
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy  HH:mm:ss");
			String date = sdf.format(new Date(f.lastModified()));
			tmp.size = AppUtils.formatFileSize(f.length());
			entries.add(tmp);
		}

		for (int i = 0; i < files.size(); i++) {
			FileItem2 singleTmp = new FileItem2();
			String dirpath = "";
			String name = (String) files.get(i);
			String separator2 = File.separator;
			if (dirPath.endsWith(separator2)) {
				dirpath = StringUtils.concat(dirPath, name);
			} else {
				dirpath = dirPath + separator2 + name;
			}
			File f = new File(dirpath);
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy  HH:mm:ss");
			String date = sdf.format(new Date(f.lastModified()));
			singleTmp.size = AppUtils.formatFileSize(f.length());
			singleTmp.name = name;
			singleTmp.path = dirpath;
			singleTmp.type = 0;
			entries.add(singleTmp);
		}
		return entries;
	}

	@Override
	public final void finish() {
		super.finish();
		overridePendingTransition(0, 0);
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		// Every branch opens another screen and then finishes this one, since each folder level is
		// its own activity instance.
		if (currentPath.equals("/")) {
			Intent intent = new Intent(this, FolderPrivateActivity.class);
			startActivity(intent);
		} else {
			// For "/storage/emulated/0/DCIM" this gives "/storage/emulated/0".
			parentPath = new File(currentPath).getParentFile().getAbsolutePath();
			// The volume looked up as "external_SDCard" stands in for the other whenever that one
			// is missing or has no path, so the comparison below has a volume on both sides.
			externalStorage = AppUtils.getStorage(getApplicationContext(), "internal_SDCard");
			internalStorage = AppUtils.getStorage(getApplicationContext(), "external_SDCard");
			if (internalStorage == null || internalStorage.getPath() == null) {
				internalStorage = externalStorage;
			}
			// Leaving a storage root returns to FolderPrivateActivity rather than browsing above
			// the volume's root.
			if (parentPath == null || currentPath.equals(externalStorage.getPath())
					|| currentPath.equals(internalStorage.getPath())) {

				Intent intent = new Intent(getApplicationContext(), FolderPrivateActivity.class);
				startActivity(intent);
			} else {
				// Any deeper folder steps up one level by relaunching this activity with the
				// parent path.
				Intent intent = new Intent(this, FolderPrivateImportActivity.class);
				intent.putExtra("path", parentPath);
				startActivity(intent);
			}
		}
		finish();
	}

	@Override
	public final void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		passphrase = new String(AppUtils.getKey(this));
		setContentView(LayoutIds.layout_main_notice_listview_not_home);

		TextView titleView = (TextView) findViewById(ViewIds2.tv_banner_bms_notice_title);
		titleView.setText(getString(LockStringIds.folder_private_add));
		ImageView backgroundView = (ImageView) findViewById(ViewIds2.iv_banner_bms_notice_bg_title);
		backgroundView.setBackground(getResources().getDrawable(DrawableIds3.bg_safe_box_folder_title));

		((ImageButton) findViewById(ViewIds2.ib_banner_bms_notice_back))
				.setOnClickListener(new ActionClickListener6(this, 0));

		// With a "path" extra, the screen lists that folder; without one, it builds a top-level
		// view from the two storage volumes.
		if (getIntent().hasExtra("path")) {
			currentPath = getIntent().getStringExtra("path");
			items = listFolderEntries(currentPath);
		} else {
			items = new ArrayList();
			externalStorage = AppUtils.getStorage(getApplicationContext(), "external_SDCard");
			internalStorage = AppUtils.getStorage(getApplicationContext(), "internal_SDCard");
			// A volume is shown only when it is non-null and mounted, so an unmounted card
			// contributes nothing.
			if (externalStorage != null && !externalStorage.equals("")
					&& externalStorage.mounted) {
				// The external card appears as a single folder item of type 1, not as a listing of
				// its contents.
				FileItem2 externalItem = new FileItem2();
				externalItem.path = externalStorage.root.getAbsolutePath();
				externalItem.name = externalStorage.root.getName();
				externalItem.type = 1;
				items.add(externalItem);
			}

			if (internalStorage != null && !internalStorage.equals("")
					&& internalStorage.mounted) {
				String internalPath = internalStorage.root.getAbsolutePath();
				internalStorage.root.getName();
				// When internal storage is mounted, the internal root's contents are listed first
				// and the external-card entry added above stays after them.
				items.addAll(0, listFolderEntries(internalPath));
			}
		}

		listView = (ListView) findViewById(ViewIds4.lv_layout_main_listview_content);
		adapter = new MultiViewAdapter2(this, items, 4);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickDispatcher(this));

		((LinearLayout) findViewById(ViewIds4.ll_layout_restore_delete_cancel)).setVisibility(View.VISIBLE);
		((LinearLayout) findViewById(ViewIds4.ll_layout_add_edit_help)).setVisibility(View.GONE);
		// The restore/delete/cancel bar is reused as an import bar: restore is relabelled Import
		// and starts disabled, and delete is hidden.
		restoreButton = (Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_restore);
		restoreButton.setText(getString(LockStringIds.button_import));
		restoreButton.setEnabled(false);
		restoreButton.setOnClickListener(new ActionClickListener6(this));
		((Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_delete)).setVisibility(View.GONE);
		Button cancelButton = (Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_cancel);
		cancelButton.setOnClickListener(new ActionClickListener6(this, 1));

		// A new task is made only when none is running; it is created here but not started in this
		// method.
		if (loadTask == null
				|| !loadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
			loadTask = new FolderImportTask(this, this);
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		// cancel(false) lets a running task finish its current work without interrupting its
		// thread, and any dialog is dismissed so that none stays shown over a paused screen.
		if (loadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
			loadTask.cancel(false);
		}
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		AppUtils2.finishIfHidden(this);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}
}
