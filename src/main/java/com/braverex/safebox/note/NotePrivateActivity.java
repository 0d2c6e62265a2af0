/*
 * Lists private notes under an add/edit/help bar, which edit mode swaps for a delete/cancel bar.
 * onCreate builds a MultiTypeAdapter, sets the title, background and description, hooks back,
 * cancel and delete to NoteClickListener codes 0 to 2 and item clicks to ItemClickDispatcher2 code
 * 4, then starts a DataLoadTask2 with code 5. onResume clears notes and starts that task again
 * whenever none is running, so the list is rebuilt each time the screen returns, for example after
 * NotePrivateOpenActivity closes. The three onClick methods take a View, the form a
 * layout-declared click handler has.
 */
package com.braverex.safebox.note;

import android.app.Activity;
import android.content.Intent;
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

import java.util.ArrayList;

import unnamed.AppUtils2;
import unnamed.DataLoadTask2;
import unnamed.DrawableIds3;
import unnamed.ItemClickDispatcher2;
import unnamed.LayoutIds;
import unnamed.LockStringIds;
import unnamed.MultiTypeAdapter;
import unnamed.NoteClickListener;
import unnamed.NoteRowHolder;
import unnamed.ViewIds2;
import unnamed.ViewIds4;

public class NotePrivateActivity extends Activity {
    public NoteRowHolder noteCache;

    public ArrayList notes;
    public ListView listView;
    public MultiTypeAdapter noteAdapter;
    public DataLoadTask2 loadTask;

    /**
     * editMode is 0 normally and 1 while the delete/cancel bar is shown; onClickEdit toggles it
     * and calls notifyDataSetChanged so the rows redraw for the new mode.
     */
    public int editMode = 0;
    public LinearLayout addEditHelpLayout, restoreDeleteLayout;
    public RelativeLayout descriptionLayout;
    public Button deleteButton, cancelButton;
    /**
     * Set to this in onCreate; onClickAdd starts the editor through it.
     */
    public NotePrivateActivity activity;

    public void onClickAdd(View view) {
        Intent intent = new Intent(activity, NotePrivateOpenActivity.class);
        // With note_is_new true, NotePrivateOpenActivity leaves its fields empty and reads no note
        // id, title or body.
        intent.putExtra("note_is_new", true);
        activity.startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public void onClickHelp(View view) {
        AppUtils2.showTitledDialog(this, "", this.getString(LockStringIds.help_private_note));
    }

    public void onClickEdit(View view) {
        if (editMode == 0) {
            editMode = 1;
            addEditHelpLayout.setVisibility(View.GONE);
            restoreDeleteLayout.setVisibility(View.VISIBLE);
            noteAdapter.notifyDataSetChanged();
            // Delete starts disabled each time edit mode is entered; leaving edit mode does not
            // change it.
            deleteButton.setEnabled(false);
        } else {
            editMode = 0;
            addEditHelpLayout.setVisibility(View.VISIBLE);
            restoreDeleteLayout.setVisibility(View.GONE);
            noteAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.activity = this;

        // The adapter is built before setContentView and before notes exists, so its constructor
        // receives only the activity and two codes.
        noteAdapter = new MultiTypeAdapter(this, 4, 0);
        setContentView(LayoutIds.layout_main_notice_listview_not_home);

        TextView title = (TextView) findViewById(ViewIds2.tv_banner_bms_notice_title);
        title.setText(this.getString(LockStringIds.note_private));
        ImageView bg = (ImageView) findViewById(ViewIds2.iv_banner_bms_notice_bg_title);
        bg.setBackground(this.getResources().getDrawable(
                DrawableIds3.bg_safe_box_note_title));

        ImageButton button = (ImageButton) findViewById(ViewIds2.ib_banner_bms_notice_back);
        button.setOnClickListener(new NoteClickListener(this, 0));

        notes = new ArrayList();
        listView = (ListView) findViewById(ViewIds4.lv_layout_main_listview_content);
        listView.setAdapter(noteAdapter);
        addEditHelpLayout = (LinearLayout) findViewById(ViewIds4.ll_layout_add_edit_help);
        restoreDeleteLayout = (LinearLayout) findViewById(ViewIds4.ll_layout_restore_delete_cancel);
        addEditHelpLayout.setVisibility(View.VISIBLE);
        restoreDeleteLayout.setVisibility(View.GONE);

        descriptionLayout = (RelativeLayout) findViewById(ViewIds4.layout_description);
        TextView description = (TextView) findViewById(ViewIds4.description_tv);
        description.setText(Html.fromHtml(this
                .getString(LockStringIds.note_description)));

        // The bar's restore button serves as this screen's delete button and is relabelled; the
        // bar's own delete button is hidden below.
        deleteButton = (Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_restore);
        deleteButton.setText(this.getString(LockStringIds.button_delete));
        cancelButton = (Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_cancel);

        Button deleteAllButton = (Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_delete);
        deleteAllButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(new NoteClickListener(this, 1));
        deleteButton.setOnClickListener(new NoteClickListener(this, 2));

        listView.setOnItemClickListener(new ItemClickDispatcher2(this, 4));
        // execute returns the task itself, hence the cast back to DataLoadTask2.
        loadTask = (DataLoadTask2) new DataLoadTask2(this, 5).execute();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startActivity(startMain);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        // On the first resume the task from onCreate is already RUNNING, so no duplicate starts.
        // On later returns notes is cleared before the new task starts, so the reload begins from
        // an empty list.
        if (loadTask.getStatus() != AsyncTask.Status.RUNNING) {
            notes.clear();
            loadTask = (DataLoadTask2) new DataLoadTask2(this, 5).execute();
        }

        AppUtils2.finishIfHidden(this);
        super.onResume();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

}
