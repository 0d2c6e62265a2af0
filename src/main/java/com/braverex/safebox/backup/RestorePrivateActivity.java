/*
 * Restore options screen that looks up check boxes for contacts, SMS, call log and note plus two
 * source radios. It routes the back button, the server radio and the restore button to
 * RestoreClickListener instances told apart by an integer. The SD radio gets a
 * RestoreCheckedChangeListener before it is set checked, so that initial selection is reported to
 * the listener if it changes the radio's state. The check boxes get no listeners here and are only
 * kept in public fields. finish and back skip the exit animation, and onResume calls
 * AppUtils2.finishIfHidden.
 */
package com.braverex.safebox.backup;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import unnamed.AppUtils2;
import unnamed.CommonViewIds;
import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.LockStringIds;
import unnamed.RestoreCheckedChangeListener;
import unnamed.RestoreClickListener;
import unnamed.ViewIds;

public class RestorePrivateActivity extends Activity {
    public CheckBox restoreContactsBox;
    public CheckBox restoreSmsBox;
    public CheckBox restoreCallLogBox;
    public CheckBox restoreNoteBox;
    public RadioButton restoreSdRadio;
    public RadioButton restoreServerRadio;

    @Override
	public final void finish() {
        super.finish();
        // Runs after super.finish so the closing transition is replaced by none.
        overridePendingTransition(0, 0);
    }

    @Override
	public final void onBackPressed() {
        super.onBackPressed();
        // Goes through the overridden finish, so the back key also skips the exit animation.
        finish();
    }

    @Override
	public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_restore_private);
        ((TextView) findViewById(CommonViewIds.tv_banner_bms_notice_title)).setText(getString(LockStringIds.backup_restore));
        ((ImageView) findViewById(CommonViewIds.iv_banner_bms_notice_bg_title)).setBackground(getResources().getDrawable(DrawableIds.bg_safe_box_backup_restore_title));
        ((ImageButton) findViewById(CommonViewIds.ib_banner_bms_notice_back)).setOnClickListener(new RestoreClickListener(this, 0));
        this.restoreContactsBox = (CheckBox) findViewById(ViewIds.cb_activity_restore_private_restore_contacts);
        this.restoreSmsBox = (CheckBox) findViewById(ViewIds.cb_activity_restore_private_restore_sms);
        this.restoreCallLogBox = (CheckBox) findViewById(ViewIds.cb_activity_restore_private_restore_call_log);
        this.restoreNoteBox = (CheckBox) findViewById(ViewIds.cb_activity_restore_private_restore_note);
        this.restoreSdRadio = (RadioButton) findViewById(ViewIds.rb_activity_restore_private_restore_sd);
        // Registered before setChecked(true) below; attaching it afterwards would miss that first
        // state change.
        this.restoreSdRadio.setOnCheckedChangeListener(new RestoreCheckedChangeListener(this, 4));
        this.restoreServerRadio = (RadioButton) findViewById(ViewIds.rb_activity_restore_private_restore_server);
        // A click listener, not a checked-change one, so it reacts to taps on the server radio but
        // not to its state changing in code.
        this.restoreServerRadio.setOnClickListener(new RestoreClickListener(this, 1));
        // Makes the SD radio the default source on every create.
        this.restoreSdRadio.setChecked(true);
        ((Button) findViewById(ViewIds.b_activity_restore_private_restore_data)).setOnClickListener(new RestoreClickListener(this, 2));
    }

    @Override
	public final void onResume() {
        super.onResume();
        AppUtils2.finishIfHidden(this);
    }
}
