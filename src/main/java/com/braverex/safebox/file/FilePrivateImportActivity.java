/*
 * Lets the user browse storage folders and choose files to bring into the private file list. Each
 * folder level is its own activity instance, and the folder path is passed in the "path" extra.
 * onBackPressed either opens a new instance for the parent folder or returns to
 * FilePrivateActivity, and always finishes the current one. listDirectory turns one directory into
 * folder rows followed by file rows, and onCreate binds them to a MultiViewAdapter2 in mode 2. A
 * running scanTask is cancelled without interruption in onPause.
 */
package com.braverex.safebox.file;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import unnamed.LayoutIds;
import unnamed.ItemClickDispatcher;
import unnamed.DrawableIds3;
import unnamed.StringUtils;
import unnamed.StorageVolume;
import unnamed.AppUtils;
import unnamed.ViewIds2;
import unnamed.LockStringIds;
import unnamed.AppUtils2;
import unnamed.ViewIds4;
import unnamed.ImportActivityClickListener;
import unnamed.ImportFilesTask;
import unnamed.MultiViewAdapter2;
import unnamed.FileImportItem;

public class FilePrivateImportActivity extends Activity {
	public MultiViewAdapter2 adapter;
	public ListView listView;
	/**
	 * "/" marks the top-level screen, which was opened without a "path" extra; onBackPressed
	 * checks it to go back to FilePrivateActivity.
	 */
	public String currentPath = "/";
	public String parentPath;
	public ArrayList<FileImportItem> items = new ArrayList<FileImportItem>();
	/**
	 * Final and never reassigned, so other code can hold a reference to it for the life of the
	 * screen.
	 */
	public final ArrayList<FileImportItem> selectedFiles = new ArrayList<FileImportItem>();
	public Button importButton;
	public String key = "";
	public ImportFilesTask scanTask = null;


    /**
     * Returns folders first and then plain files, each group sorted by the case-sensitive natural
     * order of String. Folders get type 1 and files get type 0, and every item carries a formatted
     * modification time and size.
     */
    public final ArrayList<FileImportItem> listDirectory(String directoryName) {
        ArrayList<FileImportItem> files = new ArrayList<FileImportItem>();
        ArrayList<String> names = new ArrayList<String>();
        ArrayList<String> folders = new ArrayList<String>();
        File f = new File(directoryName);
        if (!f.canRead()) {
            // An unreadable directory only marks the title; the listing below still runs and
            // usually yields nothing.
            setTitle(getTitle() + " (inaccessible)");
        }
        String[] list = f.list();
        if (list != null) {
            for (String name : list) {
                // Only the no-trailing-separator case inserts File.separator, e.g. "/mnt/sdcard"
                // plus "DCIM" gives "/mnt/sdcard/DCIM".
                String path = directoryName.endsWith(File.separator) ? StringUtils
                        .concat(directoryName, name)
                        : directoryName + File.separator + name;
                if (new File(path).isDirectory()) {
                    folders.add(name);
                } else {
                    names.add(name);
                }
            }
        }
        // Sorting both groups separately keeps every folder above every file in the finished list.
        Collections.sort(folders);
        Collections.sort(names);
        for (int i = 0; i < folders.size(); i++) {
            FileImportItem item = new FileImportItem();
            String name = folders.get(i);
            String path = directoryName.endsWith(File.separator) ? StringUtils
                    .concat(directoryName, name)
                    : directoryName + File.separator + name;
            item.name = name;
            item.path = path;
            item.type = 1;
            File file = new File(path);
            // The pattern gives day-month-year, then two spaces, then a 24-hour time.
            SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy  HH:mm:ss");
            item.date = date.format(new Date(file.lastModified()));
            item.size = AppUtils.formatSize(file.length());
            files.add(item);
        }

        for (int i = 0; i < names.size(); i++) {
            FileImportItem item = new FileImportItem();
            String name = names.get(i);
            String path = directoryName.endsWith(File.separator) ? StringUtils
                    .concat(directoryName, name)
                    : directoryName + File.separator + name;
            File file = new File(path);
            SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy  HH:mm:ss");
            item.date = date.format(new Date(file.lastModified()));
            item.size = AppUtils.formatSize(file.length());
            item.name = name;
            item.path = path;
            item.type = 0;
            files.add(item);
        }
        return files;
    }

    @Override
	public final void finish() {
		super.finish();
		overridePendingTransition(0, 0);
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		// At the top level, back leaves the browser for the private file list.
		if (currentPath.equals("/")) {
			startActivity(new Intent(getApplicationContext(),
					FilePrivateActivity.class));
		} else {
			parentPath = new File(currentPath).getParentFile()
					.getAbsolutePath();
			// The external volume's path takes priority as the browsing root, and the internal
			// volume's path is used only when there is no external path.
			StorageVolume internalVolume = AppUtils.getStorage(
                    this.getApplicationContext(), "internal_SDCard");
			StorageVolume externalVolume = AppUtils.getStorage(
                    this.getApplicationContext(), "external_SDCard");
			String rootPath = "";
			if (externalVolume != null && externalVolume.getPath() != null) {
				rootPath = externalVolume.getPath();
			} else if (internalVolume != null) {
				rootPath = internalVolume.getPath();
			}
			// A new screen is opened for the parent folder unless the current folder is the
			// internal volume path or the chosen root; from either root, back returns to
			// FilePrivateActivity.
			if (parentPath != null && (internalVolume == null || !currentPath.equals(internalVolume.getPath()))
					&& !currentPath.equals(rootPath)) {
				Intent i = new Intent(this, FilePrivateImportActivity.class);
				i.putExtra("path", parentPath);
				startActivity(i);
			} else {
				startActivity(new Intent(getApplicationContext(),
						FilePrivateActivity.class));
			}
		}
		// Finishing after every branch keeps only one browser screen on the back stack at a time.
		finish();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		key = new String(AppUtils.getKey(this));
		// A "path" extra means this screen was opened for a subfolder, so that folder is listed
		// directly.
		if (getIntent().hasExtra("path")) {
			currentPath = getIntent().getStringExtra("path");
			items = listDirectory(currentPath);
		} else {
			items = new ArrayList<FileImportItem>();
			FileImportItem file;
			StorageVolume internalVolume = AppUtils.getStorage(
                    this.getApplicationContext(), "internal_SDCard");
			StorageVolume externalVolume = AppUtils.getStorage(
                    this.getApplicationContext(), "external_SDCard");
			// Without a path, the internal volume's contents are shown right away as the top-level
			// list.
			if (internalVolume != null && !internalVolume.equals("")
					&& internalVolume.mounted) {
				File internal = internalVolume.file;
				String path = internal.getAbsolutePath();
				@SuppressWarnings("unused")
				String name = internal.getName();
				items = listDirectory(path);
			}
			// A mounted external volume is added to the end of the list as a single folder entry
			// (type 1), so the user can open it.
			if (externalVolume != null && !externalVolume.equals("")
					&& externalVolume.mounted) {
				file = new FileImportItem();
				File external = externalVolume.file;
				file.path = external.getAbsolutePath();
				file.name = external.getName();
				file.type = 1;
				items.add(file);
			}
		}
		setContentView(LayoutIds.layout_main_notice_listview_not_home);
		((TextView) findViewById(ViewIds2.tv_banner_bms_notice_title))
				.setText(getString(LockStringIds.file_private_add));
		((ImageView) findViewById(ViewIds2.iv_banner_bms_notice_bg_title))
				.setBackground(getResources().getDrawable(
						DrawableIds3.bg_safe_box_file_title));
		((ImageButton) findViewById(ViewIds2.ib_banner_bms_notice_back))
				.setOnClickListener(new ImportActivityClickListener(this, 0));
		listView = (ListView) findViewById(ViewIds4.lv_layout_main_listview_content);
		// Mode 2 selects how MultiViewAdapter2 presents the browse rows.
		adapter = new MultiViewAdapter2(this, items, 2);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickDispatcher(this));
		// The edit bar is shown at all times here, and the add/edit/help bar is hidden.
		findViewById(ViewIds4.ll_layout_restore_delete_cancel).setVisibility(
				View.VISIBLE);
		findViewById(ViewIds4.ll_layout_add_edit_help).setVisibility(View.GONE);
		importButton = (Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_restore);
		// The restore button is reused and relabelled as the import button, and it starts
		// disabled.
		importButton.setText(getString(LockStringIds.button_import));
		importButton
				.setOnClickListener(new ImportActivityClickListener(this));
		importButton.setEnabled(false);
		// The delete button has no role on this screen, so it is hidden.
		findViewById(ViewIds2.b_layout_restore_delete_cancel_delete).setVisibility(
				View.GONE);
		((Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_cancel))
				.setOnClickListener(new ImportActivityClickListener(this, 1));
	}

	@Override
	public final void onPause() {
		super.onPause();
		if (scanTask != null && scanTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
			// cancel(false) only flags the task as cancelled; it does not interrupt work already
			// under way.
			scanTask.cancel(false);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		AppUtils2.finishIfHidden(this);
	}
}
