/*
 * Shows a single private contact's number and name, read from intent extras, in editable fields. A
 * new contact hides the call/SMS panel and focuses the number. An existing contact locks the
 * number and focuses the name. The shared restore/delete/cancel bar is reused: delete is hidden
 * and restore becomes an always-enabled Save. Clicks go to ContactDetailClickListener, one
 * instance per control.
 */
package com.braverex.safebox.contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.LayoutRes;
import unnamed.ContactDetailClickListener;
import unnamed.DrawableIds;
import unnamed.IdRes;
import unnamed.StringIds2;
import unnamed.AppUtils2;
import unnamed.IdRes2;

public class ContactPrivateDetailActivity extends Activity {
    public EditText phoneNumberField;
    public EditText nameField;
    public ImageView callButton;
    public ImageView smsButton;
    public Button saveButton;
    /**
     * It is -1 when the intent has no "extra_id".
     */
    public long contactId;
    public String phoneNumber = "";
    public String name = "";
    /**
     * Defaults to true, so an intent without the flag opens in new-contact mode.
     */
    public boolean isNewContact = true;
    
    @Override
    public final void finish() {
    	// Turning off the transition after finishing makes the screen close without an animation;
    	// Back goes through here too.
    	super.finish();
		overridePendingTransition(0, 0);
    }
    
    @Override
    public final void onBackPressed() {
    	super.onBackPressed();
    	finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_contact_private_detail);
        TextView title = (TextView) findViewById(IdRes.tv_banner_bms_notice_title);
        title.setText(getString(StringIds2.contact_title));
        ImageView titleBg = (ImageView) findViewById(IdRes.iv_banner_bms_notice_bg_title);
        titleBg.setBackground(getResources().getDrawable(
                DrawableIds.bg_safe_box_contact_title));
        ImageButton btnBack = (ImageButton) findViewById(IdRes.ib_banner_bms_notice_back);
        btnBack.setOnClickListener(new ContactDetailClickListener(this, 0));
        Intent intent = getIntent();
        if (intent != null) {
        	contactId = intent.getLongExtra("extra_id", -1);
        	phoneNumber = intent.getStringExtra(
        			"extra_phone_number");
        	if (phoneNumber == null) {
        		// Missing extras become empty strings, so the fields below are never given null
        		// text.
        		phoneNumber = "";
        	}
        	name = intent.getStringExtra("extra_name");
        	if (name == null) {
        		name = "";
        	}
        	this.isNewContact = intent.getBooleanExtra(
        			"extra_is_new_contact", true);
        }
        this.phoneNumberField = (EditText) findViewById(IdRes2.et_activity_contact_private_detail_phone_number);
        this.phoneNumberField.setText(this.phoneNumber);
        this.nameField = (EditText) findViewById(IdRes2.et_activity_contact_private_detail_name);
        this.nameField.setText(this.name);
        RelativeLayout call_sms_Panel = (RelativeLayout) findViewById(
        		IdRes2.rl_activity_contact_private_detail_call_sms);
        if (this.isNewContact) {
            call_sms_Panel.setVisibility(View.GONE);
            this.phoneNumberField.requestFocus();
        } else {
            // For an existing contact the number cannot be edited; only the name can change.
            this.phoneNumberField.setEnabled(false);
            this.nameField.requestFocus();
        }
        this.callButton = (ImageView) findViewById(IdRes2.iv_activity_contact_private_detail_call);
        this.smsButton = (ImageView) findViewById(IdRes2.iv_activity_contact_private_detail_sms);
        this.callButton.setOnClickListener(new ContactDetailClickListener(this, 1));
        this.smsButton.setOnClickListener(new ContactDetailClickListener(this, 2));
        LinearLayout layoutRestoreDelete = (LinearLayout) findViewById(
        		IdRes2.ll_layout_restore_delete_cancel);
        layoutRestoreDelete.setVisibility(View.VISIBLE);
        // The delete button of the shared bar is hidden and its restore button is relabelled as
        // Save.
        findViewById(IdRes.b_layout_restore_delete_cancel_delete).setVisibility(View.GONE);
        this.saveButton = (Button) findViewById(IdRes.b_layout_restore_delete_cancel_restore);
        this.saveButton.setText(getString(StringIds2.button_bar_save));
        this.saveButton.setEnabled(true);
        this.saveButton.setOnClickListener(new ContactDetailClickListener(this, 3));
        Button cancelButton = (Button) findViewById(IdRes.b_layout_restore_delete_cancel_cancel);
        cancelButton.setOnClickListener(new ContactDetailClickListener(this, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUtils2.finishIfHidden(this);
    }
}
