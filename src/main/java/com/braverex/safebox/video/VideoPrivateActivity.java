/*
 * Main screen for the private video list, with a normal mode and an edit mode. onCreate binds a
 * MultiViewAdapter2 over items and starts a MultiModeLoaderTask with the same list. onResume
 * restarts that loader when the private video directory has files, and otherwise switches between
 * the empty-state description and the list. The add action opens VideoPrivateImportActivity for a
 * result, first asking for an SD card location if none is stored. onActivityResult reloads the
 * list and keeps the result so onResume can show the imported count. Edit mode swaps the
 * add/edit/help bar for restore/delete/cancel, and back leaves edit mode before it leaves the
 * screen.
 */
package com.braverex.safebox.video;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.ContactCallback;
import unnamed.DialogOkListener;
import unnamed.DrawableIds3;
import unnamed.EditActionListener;
import unnamed.ItemClickDispatcher2;
import unnamed.LayoutIds;
import unnamed.LockStringIds;
import unnamed.MultiModeLoaderTask;
import unnamed.MultiViewAdapter2;
import unnamed.ViewIds2;
import unnamed.ViewIds4;

public class VideoPrivateActivity extends BaseActivity {
    public LinearLayout addEditLayout;
    public ListView listView;
    public MultiViewAdapter2 adapter;
    public Button restoreButton;
    public Button deleteButton;
    public MultiModeLoaderTask importTask;
    public RelativeLayout emptyLayout;
    public LinearLayout restoreDeleteLayout;
    public Intent pendingIntent;
    /**
     * Set true on create and cleared on every onClickEdit toggle.
     */
    public boolean selectionChanged;
    /**
     * Always this activity, set first in onCreate and passed as the context when the private
     * directory is looked up.
     */
    public VideoPrivateActivity self;
    /**
     * Dismissed in onPause when it is showing.
     */
    public Dialog dialog;
    /**
     * The same list instance is handed to the adapter and to every MultiModeLoaderTask created
     * here.
     */
    public ArrayList items;
    // 0 = normal mode, 1 = edit mode
    public int editMode;
    public final ContactCallback backListener = new ContactCallback(this, 9);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.self = this;
        setContentView(LayoutIds.layout_main_notice_listview_not_home);
        // Description panel that replaces the list when the adapter has no rows.
        this.emptyLayout = findViewById(ViewIds4.layout_description);
        TextView descriptionTv = findViewById(ViewIds4.description_tv);
        descriptionTv.setText(Html.fromHtml(getString(LockStringIds.video_description)));
        this.restoreDeleteLayout = findViewById(ViewIds4.ll_layout_restore_delete_cancel);
        this.addEditLayout = findViewById(ViewIds4.ll_layout_add_edit_help);
        TextView titleText = findViewById(ViewIds2.tv_banner_bms_notice_title);
        titleText.setText(getString(LockStringIds.video_private_title));
        findViewById(ViewIds2.iv_banner_bms_notice_bg_title).setBackground(getResources().getDrawable(DrawableIds3.bg_safe_box_video_title));
        ((ImageButton) findViewById(ViewIds2.ib_banner_bms_notice_back)).setOnClickListener(new EditActionListener(this, 0));
        this.restoreButton = (Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_restore);
        this.restoreButton.setOnClickListener(new EditActionListener(this, 1));
        this.deleteButton = (Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_delete);
        this.deleteButton.setOnClickListener(new EditActionListener(this, 2));
        ((Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_cancel)).setOnClickListener(new EditActionListener(this, 3));
        this.selectionChanged = true;
        this.listView = (ListView) findViewById(ViewIds4.lv_layout_main_listview_content);
        this.items = new ArrayList();
        this.adapter = new MultiViewAdapter2(this, this.items);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new ItemClickDispatcher2(this, 6));

        this.importTask = new MultiModeLoaderTask(this, this, this.items);
        this.importTask.execute(new Void[0]);
        // Count of videos imported, as given by the launch intent. A missing extra gives 0 and no
        // toast.
        int imported = getIntent().getIntExtra("extra_number_video_import", 0);
        if (imported > 0) {
            Toast.makeText(this, imported + " " + getResources().getString(LockStringIds.video_count_imported), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a RUNNING loader is cancelled, so onResume finds a non-running task and can start a
        // fresh one.
        if (this.importTask != null && this.importTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            this.importTask.cancel(true);
        }
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        // The directory check runs only when a loader exists, storage is available and no load is
        // running. When the directory is null or has no files, it shows the description if the
        // adapter is empty and the list otherwise. It then returns early, so the pending import
        // count and finishIfHidden are skipped on that path.
        if (this.importTask != null && AppUtils.isStorageAvailable() && !this.importTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            File video_private_directory = AppUtils.getPrivateVideoDir(this.self);
            if (video_private_directory == null) {
                if (this.adapter.isEmpty()) {
                    this.emptyLayout.setVisibility(View.VISIBLE);
                    this.listView.setVisibility(View.GONE);
                } else {
                    this.emptyLayout.setVisibility(View.GONE);
                    this.listView.setVisibility(View.VISIBLE);
                }
                super.onResume();
                return;
            }
            File[] files = video_private_directory.listFiles();
            if (files != null && files.length > 0) {
                if (this.importTask != null && this.importTask.getStatus() != AsyncTask.Status.RUNNING) {
                    // A new task object is built because an Android AsyncTask instance can be
                    // executed only once.
                    this.importTask = new MultiModeLoaderTask(this, this, this.items);
                    this.importTask.execute(new Void[]{(Void) null, (Void) null, (Void) null});
                }
            } else {
                if (this.adapter.isEmpty()) {
                    this.emptyLayout.setVisibility(View.VISIBLE);
                    this.listView.setVisibility(View.GONE);
                } else {
                    this.emptyLayout.setVisibility(View.GONE);
                    this.listView.setVisibility(View.VISIBLE);
                }
                super.onResume();
                return;
            }
        }
        // pendingIntent, stored by onActivityResult, is used once: its import count is shown as a
        // toast and the field is cleared.
        if (this.pendingIntent != null) {
            int imported = this.pendingIntent.getIntExtra("extra_number_video_import", 0);
            if (imported > 0) {
                Toast.makeText(this, imported + " " + getResources().getString(LockStringIds.video_count_imported), Toast.LENGTH_SHORT).show();
            }
            this.pendingIntent = null;
        }
        AppUtils2.finishIfHidden(this);
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back only returns to normal mode, restores the add/edit/help bar and
        // redraws the rows. The screen stays open.
        if (this.editMode == 1) {
            this.editMode = 0;
            this.addEditLayout.setVisibility(View.VISIBLE);
            this.restoreDeleteLayout.setVisibility(View.GONE);
            this.adapter.notifyDataSetChanged();
            return;
        }
        super.onBackPressed();
    }

    public void onClickAdd(View view) {
        // A stored path_sd_card that is missing or empty means no location has been chosen yet. A
        // dialog asks for one, with DialogOkListener code 8 handling the OK, and the import screen
        // is not opened.
        if (AppPreferences.getInstance(getApplicationContext()).getString("path_sd_card", "").isEmpty()) {
            AppUtils.showDialogWithListener(this, "", getString(LockStringIds.request_sdcard_permission), new DialogOkListener(this, 8));
            return;
        }
        Intent intent = new Intent(this, VideoPrivateImportActivity.class);
        // The extra marks the import screen as opened from here. Request code 0 routes its result
        // to the reload branch of onActivityResult.
        intent.putExtra("is_call_from_activity", true);
        startActivityForResult(intent, 0);
    }

    /**
     * Entering edit mode resets the labels of restore and delete and disables both buttons.
     * Leaving it restores the add/edit/help bar. Both directions clear selectionChanged and redraw
     * the rows.
     */
    public void onClickEdit(View v) {
        if (this.editMode == 0) {
            this.editMode = 1;
            this.addEditLayout.setVisibility(View.GONE);
            this.restoreDeleteLayout.setVisibility(View.VISIBLE);
            this.restoreButton.setText(getString(LockStringIds.button_restore));
            this.restoreButton.setEnabled(false);
            this.deleteButton.setText(getString(LockStringIds.button_delete));
            this.deleteButton.setEnabled(false);
        } else {
            this.editMode = 0;
            this.addEditLayout.setVisibility(View.VISIBLE);
            this.restoreDeleteLayout.setVisibility(View.GONE);
        }
        this.selectionChanged = false;
        this.adapter.notifyDataSetChanged();
    }

    public void onClickHelp(View v) {
        AppUtils2.showTitledDialog(this, "", getString(LockStringIds.help_video));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK goes through onBackPressed so edit mode is left before the screen
        // closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Any other key returns false without calling the superclass, so it is not handled
            // here.
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations closes the screen without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is RESULT_OK, and any other result clears pendingIntent. Request 0 stores the result
        // intent and reloads the list when no load is running. Any other successful request clears
        // pendingIntent before the 1012 check.
        if (resultCode == -1) {
            if (requestCode == 0) {
                this.pendingIntent = data;
                if (this.importTask != null && this.importTask.getStatus() != AsyncTask.Status.RUNNING) {
                    this.importTask = new MultiModeLoaderTask(this, this, this.items);
                    this.importTask.execute(new Void[]{null, null, null});
                }
            } else {
                this.pendingIntent = null;
            }
            // For request 1012, the URI in data is saved as path_sd_card, and the permission is
            // persisted with only the read and write grant bits of the returned flags. For
            // example, flags 67 (persistable 64 plus read and write 3) become 3. The import screen
            // is then opened the same way onClickAdd opens it.
            if (requestCode == 1012) {
                Uri treeUri = data.getData();
                AppPreferences preferences = AppPreferences.getInstance(this.getApplicationContext());
                preferences.putString("path_sd_card", treeUri.toString());
                int takeFlags = data.getFlags();
                int takeFlags2 = takeFlags & 3;
                this.getApplicationContext().getContentResolver().takePersistableUriPermission(treeUri, takeFlags2);
                Intent intent = new Intent(this, VideoPrivateImportActivity.class);
                intent.putExtra("is_call_from_activity", true);
                startActivityForResult(intent, 0);
            }
        } else {
            this.pendingIntent = null;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
