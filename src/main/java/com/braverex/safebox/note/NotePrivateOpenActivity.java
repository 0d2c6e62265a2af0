/*
 * Edits one private note, opened either empty or filled from intent extras. onCreate reads
 * "note_is_new", true when absent; for an existing note it copies note_id, title and body into the
 * fields, moves the caret to the end of the body and focuses it. Back, save and cancel go to
 * NoteOpenClickListener codes 0, 1 and 2, and every finish suppresses the close animation.
 */
package com.braverex.safebox.note;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.AppUtils2;
import unnamed.DrawableIds3;
import unnamed.LayoutIds;
import unnamed.LockStringIds;
import unnamed.NoteOpenClickListener;
import unnamed.ViewIds2;
import unnamed.ViewIds4;

public class NotePrivateOpenActivity extends Activity {

    public EditText titleEdit;
    public EditText bodyEdit;

    /**
     * isNew is overwritten from the intent in onCreate. noteId stays 0 for a new note and becomes
     * -1 when an existing note arrives without a note_id.
     */
    public boolean isNew = true;
    public int noteId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(LayoutIds.activity_note_private_open);

        TextView title = (TextView) findViewById(ViewIds2.tv_banner_bms_notice_title);
        title.setText(this.getString(LockStringIds.note_private));
        ImageView bg = (ImageView) findViewById(ViewIds2.iv_banner_bms_notice_bg_title);
        bg.setBackground(this.getResources().getDrawable(
                DrawableIds3.bg_safe_box_note_title));

        ImageButton button = (ImageButton) findViewById(ViewIds2.ib_banner_bms_notice_back);
        button.setOnClickListener(new NoteOpenClickListener(this, 0));

        titleEdit = (EditText) findViewById(ViewIds4.et_activity_note_private_open_title);
        bodyEdit = (EditText) findViewById(ViewIds4.et_activity_note_private_open_content);

        Intent data = getIntent();
        isNew = data.getBooleanExtra("note_is_new", true);
        if (!isNew) {
            noteId = data.getIntExtra("note_id", -1);
            titleEdit.setText(data.getStringExtra("note_title"));
            bodyEdit.setText(data.getStringExtra("note_body"));
            // Selecting at the text length puts the caret after the last character; for an empty
            // body that position is 0.
            bodyEdit.setSelection(bodyEdit.getText().length());
            bodyEdit.requestFocus();
        }

        // The layout's delete button is relabelled as save and acts through code 1.
        Button deleteButton = (Button) findViewById(ViewIds4.b_layout_delete_cancel_delete);
        deleteButton.setText(this
                .getText(LockStringIds.button_bar_save));
        deleteButton.setOnClickListener(new NoteOpenClickListener(this, 1));
        Button cancelButton = (Button) findViewById(ViewIds4.b_layout_delete_cancel_cancel);
        cancelButton.setOnClickListener(new NoteOpenClickListener(this, 2));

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

        // Back finishes here, and super.onKeyDown still receives the event afterwards, as it does
        // for Home above.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUtils2.finishIfHidden(this);
    }

    @Override
    public final void finish() {
        super.finish();
        // 0, 0 removes the close animation for every finish, including those from Back and Home in
        // onKeyDown.
        overridePendingTransition(0, 0);
    }
}
