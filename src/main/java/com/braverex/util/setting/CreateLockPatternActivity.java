/*
 * Sets up a full-screen screen for drawing a new lock pattern. It loads the pattern layout,
 * applies the lock background and shows the create-pattern prompt. Unless the launching intent
 * asks for a preview, it hands the board's pattern events to a DialogOkListener bound to this
 * activity.
 */
package com.braverex.util.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braverex.util.view.pattern.PatternView;

import unnamed.DialogOkListener;
import unnamed.StringIds2;
import unnamed.ViewIds2;
import unnamed.LayoutRes;
import unnamed.AppUtils2;

public class CreateLockPatternActivity extends Activity {
    public PatternView patternBoard;
    public TextView noteText;
    public static final int NONE = 0;
    public boolean patternSet = false;
    public String pattern;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Ends the activity explicitly once the default back handling has run.
        finish();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils2.makeWindowFullscreen(getWindow());
        setContentView(LayoutRes.app_lock_pattern_setting);
        final LinearLayout lockLayout = findViewById(ViewIds2.ll_app_lock_pattern_background);
        AppUtils2.setLockBackground(this, lockLayout);

        this.noteText = findViewById(ViewIds2.tv_app_lock_pattern_note);
        this.noteText.setText(getString(StringIds2.create_pattern));

        patternBoard = findViewById(ViewIds2.pv_app_lock_pattern_board);

        final Intent intent = getIntent();
        // A missing "preview" extra defaults to false, so a plain launch gets a working listener.
        // With preview set to true, the board is shown but no listener is attached.
        final boolean preview = intent.getBooleanExtra("preview", false);

        if (!preview) {
            patternBoard.setOnPatternListener(new DialogOkListener(this, 18));
        }
    }
}
