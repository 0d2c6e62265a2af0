/*
 * Sets up a recording screen. onCreate loads the recording layout, finds the image, title and time
 * views, and attaches ActionClickListener4 code 19 to the record image. It also keeps a
 * ContactCallback built with code 8 in recordTask. recorder and timer start null, and the state
 * and duration fields start at zero.
 */
package com.braverex.safebox.note;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;

import unnamed.ActionClickListener4;
import unnamed.AppUtils2;
import unnamed.ContactCallback;
import unnamed.LayoutIds;
import unnamed.ViewIds4;

public class BkavPrivateNoteVoiceImportActivity extends Activity {
    public MediaRecorder recorder = null;
    /**
     * Nothing in this class changes recordState or durationSeconds; both stay at their initial 0
     * here.
     */
    public int recordState = 0;
    public int durationSeconds = 0;
    public TextView timeText;
    public Timer timer;
    public ImageView recordImage;
    public ContactCallback recordTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setContentView runs before super.onCreate, which is the last step of onCreate.
        setContentView(LayoutIds.note_voicerecord_import);

        recordImage = (ImageView) findViewById(ViewIds4.note_record_image);
        EditText titleText = (EditText) findViewById(ViewIds4.et_note_record_title);
        TextView symbolText = (TextView) findViewById(ViewIds4.note_record_title);
        timeText = (TextView) findViewById(ViewIds4.note_record_time);
        recordImage.setOnClickListener(new ActionClickListener4(this, 19));

        recordTask = new ContactCallback(this, 8);
        super.onCreate(savedInstanceState);

    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUtils2.finishIfHidden(this);
    }
}
