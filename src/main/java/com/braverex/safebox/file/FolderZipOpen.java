/*
 * Browses one folder inside the password-protected zip archive on file_private_layout, which has
 * its own bar and button views. onCreate loads, prefix-filters and reduces the entries to direct
 * children in the same way as FolderPrivateOpenActivity, but sorts with EntryComparator mode 5 and
 * uses adapter mode 2. When it is opened without "current_header" and the archive yields entries,
 * it immediately relaunches itself on the first top-level entry, so an archive root with entries
 * is not left on screen. onClickAdd opens FolderPrivateImportActivity at the external storage
 * path, and onClickEdit swaps the add/edit bar for the restore/delete/cancel bar.
 */
package com.braverex.safebox.file;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.ActionClickListener3;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.ButtonClickListener2;
import unnamed.EntryComparator;
import unnamed.FileItem;
import unnamed.ItemClickDispatcher;
import unnamed.LayoutIds;
import unnamed.LockStringIds;
import unnamed.MultiTypeAdapter;
import unnamed.PreferenceStore;
import unnamed.ViewIds4;
import unnamed.ZipArchive;
import unnamed.ZipException;
import unnamed.ZipLoadTask;

public class FolderZipOpen extends Activity {
    /**
     * Set to this in onCreate and used as the Context by onBackPressed, onClickHelp and the
     * relaunch; it is null before onCreate.
     */
    public FolderZipOpen self;
    public MultiTypeAdapter adapter;
    public ZipArchive zipFile;
    public RelativeLayout buttonBar;
    public LinearLayout deleteBar;
    public String oldPath;
    public String passphrase;
    public ListView listView;
    public String zipFilePath;
    /**
     * Entries actually shown, with the first one also used as the relaunch target at the archive
     * root.
     */
    public final ArrayList selected = new ArrayList();
    /**
     * Index-aligned with selected; onCreate fills it with one false per entry.
     */
    public ArrayList checkedStates = new ArrayList();
    public ArrayList entries;
    /**
     * Not assigned in this class; onPause checks it for null.
     */
    public ZipLoadTask task = null;
    /**
     * null means the archive root, which onCreate turns into a relaunch on the first entry;
     * onBackPressed also treats "" as the root.
     */
    public String currentHeader = "";
    /**
     * 0 shows buttonBar; 1 shows deleteBar.
     */
    public int editMode = 0;
    /**
     * Not assigned in this class; onPause dismisses it only when it is set and showing.
     */
    public Dialog dialog;

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // A nested folder just finishes, while the root finishes and then starts
        // FolderPrivateActivity.
        if ((currentHeader != null) && (!currentHeader.equals(""))) {

            finish();
        } else {

            finish();
            Intent intent = new Intent(self, FolderPrivateActivity.class);
            startActivity(intent);
        }
    }

    public void onClickAdd(View v) {
        // Starts at the path named by the EXTERNAL_STORAGE environment variable, falling back to
        // Environment's external storage directory and then to "/" when the path is null.
        File sd = new File(System.getenv("EXTERNAL_STORAGE"));
        String sdcardPath = sd.getAbsolutePath();
        if (sdcardPath == null) {
            sdcardPath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();
        }
        if (sdcardPath == null) {
            sdcardPath = "/";
        }

        // Passing a "path" extra makes the import screen list that folder instead of its
        // two-volume top level.
        Intent intent = new Intent(this, FolderPrivateImportActivity.class);
        intent.putExtra("path", sdcardPath);
        startActivity(intent);
    }

    public void onClickEdit(View v) {

        // Toggles between 0 and 1, swaps the two bars, and redraws the rows for the new mode.
        if (this.editMode == 0) {
            this.editMode = 1;
            buttonBar.setVisibility(View.GONE);
            deleteBar.setVisibility(View.VISIBLE);
        } else {
            this.editMode = 0;
            buttonBar.setVisibility(View.VISIBLE);
            deleteBar.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    public void onClickHelp(View v) {
        View mView = View.inflate(self, LayoutIds.help_dialog, null);
        TextView titleTxt = (TextView) mView
                .findViewById(ViewIds4.help_dialog_title);
        TextView messageTxt = (TextView) mView
                .findViewById(ViewIds4.help_dialog_message);
        Button cancleBtn = (Button) mView
                .findViewById(ViewIds4.help_dialog_cancle);

        titleTxt.setText(getString(LockStringIds.file_private));

        messageTxt.setText(Html.fromHtml(getString(LockStringIds.help_private_file)));

        final Dialog helpDialog = new Dialog(self);
        // Transparent decor background, so only the inflated help layout is visible.
        helpDialog.getWindow().getDecorView()
                .setBackgroundResource(android.R.color.transparent);
        helpDialog.setContentView(mView);
        helpDialog.show();
        cancleBtn.setOnClickListener(new ActionClickListener3(12, this, helpDialog));
    }

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // getInstance is called only for its effect, and the returned store is not kept.
        PreferenceStore.getInstance(this);
        setContentView(LayoutIds.file_private_layout);
        self = this;
        buttonBar = (RelativeLayout) findViewById(ViewIds4.button_bar_add_edit);
        RelativeLayout linearLayout = (RelativeLayout) findViewById(ViewIds4.layout_description);
        Button backBtn = (Button) findViewById(ViewIds4.bt_back);
        backBtn.setOnClickListener(new ButtonClickListener2(this, 0));
        deleteBar = (LinearLayout) findViewById(ViewIds4.ll_private_button);
        // The app key becomes the archive password below.
        passphrase = new String(AppUtils.getKey(this));
        try {
            Intent i = getIntent();
            zipFilePath = i.getStringExtra("zip_file_extra");
            currentHeader = i.getStringExtra("current_header");
            oldPath = i.getStringExtra("old_path");
            // A ZipException from here on skips the rest of the block, leaving listView, adapter
            // and selected unset or empty.
            zipFile = new ZipArchive(zipFilePath);
            zipFile.setPassword(passphrase);
            TextView titleTxt = (TextView) findViewById(ViewIds4.tv_main_title);
            titleTxt.setText(getString(LockStringIds.folder_private));
            RelativeLayout backLayout = (RelativeLayout) findViewById(ViewIds4.rl_back);
            listView = (ListView) findViewById(ViewIds4.lv_file);
            Button btnRestore = (Button) findViewById(ViewIds4.btn_restore);
            btnRestore.setOnClickListener(new ButtonClickListener2(this, 3, 0));
            Button btnDelete = (Button) findViewById(ViewIds4.btn_delete);
            btnDelete.setOnClickListener(new ButtonClickListener2(this, 2, 0));
            Button cancelButton = (Button) findViewById(ViewIds4.btn_cancel);
            cancelButton.setOnClickListener(new ButtonClickListener2(this, 1, 0));
            // Same prefix match as in FolderPrivateOpenActivity: names starting with
            // currentHeader, including the folder's own entry.
            ArrayList list = zipFile.getFileHeaders();
            if (currentHeader != null) {
                entries = new ArrayList();
                int temp = 0;

                for (int i1 = 0; i1 < list.size(); i1++) {

                    temp = ((FileItem) list.get(i1)).fileName
                            .indexOf(currentHeader);
                    if (temp == 0) {
                        entries.add((FileItem) list.get(i1));
                    }
                }
            } else {
                entries = list;
            }
            // Mode 5 here, versus mode 4 in FolderPrivateOpenActivity; the child filter below
            // relies on this order.
            Collections.sort(entries, new EntryComparator(this, 5));

            // Keep only the entries directly below the current folder
            if (currentHeader != null) {
                // This filter is the same as in FolderPrivateOpenActivity, startsWith-based: "*"
                // means no folder has been taken yet, and index 0 is assumed to be the current
                // folder.
                String temp = "*";
                // With header "docs/" and sorted "docs/", "docs/a.pdf", "docs/img/",
                // "docs/img/1.png": "docs/a.pdf" is added while temp is still "*", then
                // "docs/img/" is added and becomes temp, and "docs/img/1.png" is skipped.
                for (int i1 = 1; i1 < entries.size(); i1++) {

                    if (currentHeader.equals(((FileItem) entries.get(i1)).fileName)) {
                        continue;
                    }
                    if (!((FileItem) entries.get(i1)).fileName.startsWith(temp)) {
                        selected.add((FileItem) entries.get(i1));
                    }
                    if (((FileItem) entries.get(i1)).isDirectory && (!((FileItem) entries
                            .get(i1)).fileName.startsWith(temp) || (temp.equals("*")))) {
                        temp = ((FileItem) entries.get(i1)).fileName;
                    }
                }
            } else if (!entries.isEmpty()) {
                // At the root the first entry seeds temp; for "a/", "a/1", "b.txt" this yields
                // "a/" and "b.txt", and the relaunch below then opens "a/".
                String temp = ((FileItem) entries.get(0)).fileName;
                selected.add((FileItem) entries.get(0));
                try {
                    // An IndexOutOfBoundsException ends the scan and keeps what was collected so
                    // far.
                    for (int i1 = 1; i1 < entries.size(); i1++) {

                        if (!((FileItem) entries.get(i1)).fileName.startsWith(temp)) {
                            selected.add((FileItem) entries.get(i1));
                        }
                        if (((FileItem) entries.get(i1)).isDirectory && !((FileItem) entries
                                .get(i1)).fileName.startsWith(temp)) {
                            temp = ((FileItem) entries.get(i1)).fileName;
                        }
                    }
                } catch (IndexOutOfBoundsException ex) {
                }
            }

            // Rebuilt to selected's length, one false per shown entry.
            checkedStates = new ArrayList();
            for (int i1 = 0; i1 < selected.size(); i1++) {
                checkedStates.add(false);
            }

            adapter = new MultiTypeAdapter(this, 2);
            listView.setAdapter(adapter);
        } catch (ZipException zipException) {
            zipException.printStackTrace();
        }
        // At the root with at least one entry, this instance finishes and a copy opens on
        // selected's first entry, carrying the zip path and old_path. FLAG_ACTIVITY_NO_ANIMATION
        // hides the switch. finish() only marks the activity to close, so the rest of onCreate
        // still runs. After a ZipException selected is empty, so no relaunch happens.
        if ((currentHeader == null) && (selected.size() > 0)) {
            finish();
            Intent openFolderIntent = new Intent(self,
                    FolderZipOpen.class);
            openFolderIntent.putExtra("current_header",
                    ((FileItem) selected.get(0)).fileName);
            openFolderIntent.putExtra("zip_file_extra", zipFilePath);
            openFolderIntent.putExtra("old_path", oldPath);
            openFolderIntent
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            self.startActivity(openFolderIntent);

        }
        // If ZipException was caught above, listView may still be null here.
        if (listView != null) {
            listView.setOnItemClickListener(new ItemClickDispatcher(this));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (task != null) {
            // cancel(true) may interrupt the task's thread, and a showing dialog is dismissed so
            // that it does not stay over a paused screen.
            if (task.getStatus().equals(AsyncTask.Status.RUNNING)) {
                task.cancel(true);
            }
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUtils2.finishIfHidden(this);
    }

}
