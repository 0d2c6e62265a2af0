/*
 * Backup options screen that restores four saved on/off choices (SMS, call log, contacts, note)
 * from PreferenceStore into check boxes. It also wires the destination radios and the backup
 * button. Every listener is built from this activity and a small integer, so one listener class
 * serves several views. The saved values are read early but applied only at the end of onCreate,
 * once every checked-change listener is attached. The back key and finish both skip the exit
 * animation, and onResume passes the activity to AppUtils2.finishIfHidden.
 */
package com.braverex.safebox.backup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import unnamed.AppUtils2;
import unnamed.BackupPrivateClickListener;
import unnamed.CheckedChangeListener;
import unnamed.CommonViewIds;
import unnamed.ContactCallback;
import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.LockStringIds;
import unnamed.PreferenceStore;
import unnamed.ViewIds;

public class BackupPrivateActivity extends Activity {
	public Dialog dialog = null;
	public BackupPrivateActivity self;
	public PreferenceStore prefs;
	public CheckBox backupSmsBox;
	public CheckBox backupCallLogBox;
	public CheckBox backupContactsBox;
	public CheckBox backupNoteBox;
	public CheckBox keepPreviousDataBox;
	public RadioButton cardRadio;
	public RadioButton serverRadio;
	public Button backupButton;
	public static int counter = 0;
	public final ContactCallback checkChangeListener = new ContactCallback(this, 3);

	@Override
	public final void finish() {
		super.finish();
		// Runs after super.finish so the closing transition is replaced by none.
		overridePendingTransition(0, 0);
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		// This calls the overridden finish, so leaving with the back key also drops the exit
		// animation.
		finish();
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.self = this;
		this.prefs = PreferenceStore.getInstance(this);
		setContentView(LayoutIds.activity_backup_private);
		((TextView) findViewById(CommonViewIds.tv_banner_bms_notice_title)).setText(getString(LockStringIds.backup_backup));
		((ImageView) findViewById(CommonViewIds.iv_banner_bms_notice_bg_title)).setBackground(getResources().getDrawable(DrawableIds.bg_safe_box_backup_backup_title));
		((ImageButton) findViewById(CommonViewIds.ib_banner_bms_notice_back)).setOnClickListener(new BackupPrivateClickListener(this, 1));
		// All four default to false, so on a first run every option box ends up unchecked.
		boolean sms = this.prefs.getBoolean("key_backup_sms", false);
		boolean callLog = this.prefs.getBoolean("key_backup_call_log", false);
		boolean contact = this.prefs.getBoolean("key_backup_contact", false);
		boolean note = this.prefs.getBoolean("key_backup_note", false);
		this.backupContactsBox = (CheckBox) findViewById(ViewIds.cb_activity_backup_private_backup_contacts);
		this.backupContactsBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
		this.backupSmsBox = (CheckBox) findViewById(ViewIds.cb_activity_backup_private_backup_sms);
		this.backupSmsBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
		this.backupCallLogBox = (CheckBox) findViewById(ViewIds.cb_activity_backup_private_backup_call_log);
		this.backupCallLogBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
		this.backupNoteBox = (CheckBox) findViewById(ViewIds.cb_activity_backup_private_backup_note);
		this.backupNoteBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 3));
		this.backupButton = (Button) findViewById(ViewIds.b_activity_backup_private_backup_data);
		// Both branches enable the button, so it starts enabled whichever boxes are checked; at
		// this point the boxes still hold their layout state, not the saved values.
		if (this.backupSmsBox.isChecked() || this.backupCallLogBox.isChecked() || this.backupContactsBox.isChecked()) {
			this.backupButton.setEnabled(true);
		} else {
			this.backupButton.setEnabled(true);
		}
		this.backupButton.setOnClickListener(new BackupPrivateClickListener(this, 2));
		this.cardRadio = (RadioButton) findViewById(ViewIds.rb_activity_backup_private_backup_card);
		this.serverRadio = (RadioButton) findViewById(ViewIds.rb_activity_backup_private_backup_server);
		this.keepPreviousDataBox = (CheckBox) findViewById(ViewIds.cb_activity_backup_private_keep_previous_data);
		// Checked before its listener is attached, so this default does not reach the listener;
		// INVISIBLE hides the box but keeps its layout space.
		this.keepPreviousDataBox.setChecked(true);
		// On every create the card radio starts selected and the server radio cleared, regardless
		// of any earlier choice.
		this.cardRadio.setChecked(true);
		this.serverRadio.setChecked(false);
		this.keepPreviousDataBox.setVisibility(View.INVISIBLE);
		this.keepPreviousDataBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 4));
		this.cardRadio.setOnClickListener(new BackupPrivateClickListener(this, 3));
		this.serverRadio.setOnClickListener(new BackupPrivateClickListener(this, 0));
		// Applied last, after the listeners exist, so a saved value that differs from the box's
		// current state is reported to its checked-change listener (setChecked only notifies on a
		// change).
		this.backupSmsBox.setChecked(sms);
		this.backupCallLogBox.setChecked(callLog);
		this.backupContactsBox.setChecked(contact);
		this.backupNoteBox.setChecked(note);
	}

	@Override
	public final void onResume() {
		super.onResume();
		AppUtils2.finishIfHidden(this);
	}
}
