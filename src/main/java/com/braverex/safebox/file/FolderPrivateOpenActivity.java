/*
 * Shows the contents of one folder inside a password-protected zip archive, using the app key as
 * the password. The archive path, the folder prefix "current_header" and "old_path" come from the
 * launching intent. onCreate reads every header, keeps those under the prefix, sorts them and
 * reduces them to direct children in selected. checkedStates holds one false flag per shown entry
 * at the same index. onClickEdit switches between the add/edit bar and the restore/delete/cancel
 * bar and redraws the list.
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
import java.util.Collections;

import unnamed.ActionClickListener3;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.DrawableIds3;
import unnamed.EntryComparator;
import unnamed.FileItem;
import unnamed.FolderPrivateClickListener;
import unnamed.FolderPrivateOpenTask;
import unnamed.ItemClickDispatcher;
import unnamed.LayoutIds;
import unnamed.LockStringIds;
import unnamed.MultiTypeAdapter;
import unnamed.ViewIds2;
import unnamed.ViewIds4;
import unnamed.ZipArchive;
import unnamed.ZipException;

public class FolderPrivateOpenActivity extends Activity {
    public MultiTypeAdapter adapter;
    public ZipArchive zipFile;
    public LinearLayout addEditBar;
    public LinearLayout restoreBar;
    public String oldPath;
    public String passphrase;
    public ListView listView;
    public String zipFilePath;
    /**
     * Entries actually shown: the direct children left after filtering in onCreate.
     */
    public final ArrayList selected = new ArrayList();
    /**
     * Index-aligned with selected; onCreate fills it with one false per entry.
     */
    public ArrayList checkedStates = new ArrayList();
    public ArrayList entries;
    /**
     * Not assigned in this class, so onPause checks it for null before cancelling.
     */
    public FolderPrivateOpenTask task = null;
    /**
     * Archive-internal prefix of the folder being shown; null or empty means the archive root, as
     * onBackPressed checks.
     */
    public String currentHeader = "";
    /**
     * 0 means browsing; 1 means the restore/delete/cancel bar is showing.
     */
    public int editMode = 0;
    public Button restoreButton;

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onBackPressed() {

        // Only the archive root returns to FolderPrivateActivity; a nested folder only finishes.
        if (currentHeader == null || currentHeader.equals("")) {

            Intent intent = new Intent(getApplicationContext(),
                    FolderPrivateActivity.class);
            startActivity(intent);
        }
        finish();
        super.onBackPressed();
    }

    public void onClickEdit(View v) {
        // Toggles between 0 and 1 and swaps which bar is visible; notifyDataSetChanged makes the
        // rows redraw for the new mode.
        if (this.editMode == 0) {
            this.editMode = 1;
            addEditBar.setVisibility(View.GONE);
            restoreBar.setVisibility(View.VISIBLE);
        } else {
            this.editMode = 0;
            addEditBar.setVisibility(View.VISIBLE);
            restoreBar.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    public void onClickHelp(View v) {
        View mView = View.inflate(this, LayoutIds.help_dialog, null);
        TextView titleTxt = (TextView) mView
                .findViewById(ViewIds4.help_dialog_title);
        TextView messageTxt = (TextView) mView
                .findViewById(ViewIds4.help_dialog_message);
        Button cancleBtn = (Button) mView
                .findViewById(ViewIds4.help_dialog_cancle);

        titleTxt.setText(getString(LockStringIds.file_private));
        messageTxt.setText(Html.fromHtml(getString(LockStringIds.help_private_file)));

        final Dialog helpDialog = new Dialog(this);
        // The decor view's background is made transparent so that only the inflated help layout
        // shows.
        helpDialog.getWindow().getDecorView()
                .setBackgroundResource(android.R.color.transparent);
        helpDialog.setContentView(mView);
        helpDialog.show();
        cancleBtn.setOnClickListener(new ActionClickListener3(11, this, helpDialog));

    }

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);

        passphrase = new String(AppUtils.getKey(this));

        setContentView(LayoutIds.layout_main_notice_listview_not_home);
        addEditBar = (LinearLayout) findViewById(ViewIds4.ll_layout_add_edit_help);
        restoreBar = (LinearLayout) findViewById(ViewIds4.ll_layout_restore_delete_cancel);
        RelativeLayout linearLayout = (RelativeLayout) findViewById(ViewIds4.layout_description);

        // The add/edit/help bar is hidden at start, and the restore bar keeps the layout's default
        // visibility.
        addEditBar.setVisibility(View.GONE);

        TextView titleTxt = (TextView) findViewById(ViewIds2.tv_banner_bms_notice_title);
        titleTxt.setText(getString(LockStringIds.folder_private));
        ImageView bgTitle = (ImageView) findViewById(ViewIds2.iv_banner_bms_notice_bg_title);
        bgTitle.setBackground(getResources().getDrawable(DrawableIds3.bg_safe_box_folder_title));
        ImageButton backBtn = ((ImageButton) findViewById(ViewIds2.ib_banner_bms_notice_back));
        backBtn.setOnClickListener(new FolderPrivateClickListener(this, 0));
        try {
            Intent i = getIntent();
            zipFilePath = i.getStringExtra("zip_file_extra");
            currentHeader = i.getStringExtra("current_header");
            oldPath = i.getStringExtra("old_path");
            // Opening the archive and setting the password can throw ZipException, which skips the
            // rest of the block and leaves listView and adapter unset.
            zipFile = new ZipArchive(zipFilePath);
            zipFile.setPassword(passphrase);
            restoreButton = (Button)findViewById(ViewIds2.b_layout_restore_delete_cancel_restore);
            restoreButton.setOnClickListener(new FolderPrivateClickListener(this, 1));
            Button btnDelete = (Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_delete);
            btnDelete.setOnClickListener(new FolderPrivateClickListener(this, 2));
            Button cancelButton = (Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_cancel);
            cancelButton.setOnClickListener(new FolderPrivateClickListener(this, 3));
            // First pass: indexOf(...) == 0 keeps only names that begin with the prefix, which
            // includes the folder's own entry and every deeper descendant.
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
            // EntryComparator mode 4 sets the order that the child filter below depends on.
            Collections.sort(entries, new EntryComparator(this, 4));
            // Keep only the entries directly below the current folder
            if (currentHeader != null) {
                // temp holds the last directory taken as a direct child. Any later entry whose
                // name starts with it is a deeper descendant and is skipped. "*" is the starting
                // value, meaning no folder has been taken yet. Index 0 is skipped because, after
                // sorting, it is expected to be the current folder itself.
                String temp = "*";
                // With header "A/" and sorted entries "A/", "A/B/", "A/B/x.txt", "A/c.txt": "A/B/"
                // is added and becomes temp, "A/B/x.txt" starts with it and is skipped, and
                // "A/c.txt" is added, giving "A/B/" and "A/c.txt".
                for (int i1 = 1; i1 < entries.size(); i1++) {

                    // A repeat of the header entry is never listed as its own child.
                    if (currentHeader.equals(((FileItem) entries.get(i1)).fileName)) {
                        continue;
                    }
                    if (!((FileItem) entries.get(i1)).fileName.startsWith(temp)) {
                        selected.add((FileItem) entries.get(i1));
                    }
                    // The check uses startsWith, so only entries beneath the earlier folder are
                    // treated as nested and hidden.
                    if (((FileItem) entries.get(i1)).isDirectory && (!((FileItem) entries
                            .get(i1)).fileName.startsWith(temp) || (temp.equals("*")))) {
                        temp = ((FileItem) entries.get(i1)).fileName;
                    }
                }
            } else if (!entries.isEmpty()) {
                // An empty archive has no first entry, so nothing is added to the list.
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

            // Rebuilt to match selected's length, one false per shown entry, so both lists share
            // indexes.
            checkedStates = new ArrayList();
            for (int i1 = 0; i1 < selected.size(); i1++) {
                checkedStates.add(false);
            }

            listView = (ListView) findViewById(ViewIds4.lv_layout_main_listview_content);
            // The adapter is given only this activity and mode 1, not a list.
            adapter = new MultiTypeAdapter(this, 1);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new ItemClickDispatcher(this, 26));
        } catch (ZipException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (task != null) {
            // cancel(true) may interrupt the task's thread, unlike the cancel(false) used by the
            // import screen.
            if (task.getStatus().equals(AsyncTask.Status.RUNNING)) {
                task.cancel(true);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUtils2.finishIfHidden(this);
    }
}
