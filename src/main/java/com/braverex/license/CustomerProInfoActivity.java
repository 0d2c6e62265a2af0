/*
 * Lets the user edit stored customer details: name, address, phone and email. Each field is
 * pre-filled from AppPreferences when the activity is created. Pressing update shows a progress
 * dialog and hands PostTask code 7 to the application's executor, which keeps that work off the UI
 * thread. Leaving the screen hides the soft keyboard.
 */
package com.braverex.license;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.braverex.core.BkavApplication;

import unnamed.ActionClickListener4;
import unnamed.ActivityMessageHandler;
import unnamed.AppPreferences;
import unnamed.LayoutIds6;
import unnamed.PostTask;
import unnamed.StringIds2;
import unnamed.ViewIds2;
import unnamed.ViewIds3;

public class CustomerProInfoActivity extends Activity {
    public ProgressDialog progressDialog = null;
    public EditText nameEdit = null;
    public EditText addressEdit = null;
    public EditText phoneEdit = null;
    public EditText emailEdit = null;
    public AppPreferences licenseStore = null;

    /**
     * Built with this activity at construction time and kept final for the activity's lifetime.
     */
    public final ActivityMessageHandler activityHelper =
            new ActivityMessageHandler(this);

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        licenseStore = AppPreferences.getInstance(getApplicationContext());
        setContentView(LayoutIds6.update_pro_info);
        ((TextView) findViewById(ViewIds2.tv_banner_bms_notice_title)).setText(
                getString(StringIds2.chage_infomation));
        ((ImageButton) findViewById(ViewIds2.ib_banner_bms_notice_back)).setOnClickListener(
                new ActionClickListener4(this, 11));
        ((TextView) findViewById(ViewIds3.name_info_textview)).setText(
                getString(StringIds2.customer_pro_info_name));
        ((TextView) findViewById(ViewIds3.address_info_textview)).setText(
                getString(StringIds2.custimer_pro_info_address));
        ((TextView) findViewById(ViewIds3.phone_info_textview)).setText(
                getString(StringIds2.customer_pro_info_phonenumber));
        ((TextView) findViewById(ViewIds3.email_info_textview)).setText(
                getString(StringIds2.customer_pro_info_email));

        nameEdit = (EditText) findViewById(ViewIds3.editText_name);
        // An empty default leaves the field blank when no name has been saved; address and email
        // do the same below.
        nameEdit.setText(licenseStore.getString("customerProInfoName", ""));

        addressEdit = (EditText) findViewById(ViewIds3.editText_address);
        addressEdit.setText(licenseStore.getString("customerProInfoAddress", ""));

        phoneEdit = (EditText) findViewById(ViewIds3.editText_phone);
        // The phone number comes from a dedicated getter rather than a raw key lookup like the
        // other three fields.
        phoneEdit.setText(licenseStore.getCustomerProInfoPhoneNumber());

        emailEdit = (EditText) findViewById(ViewIds3.editText_email);
        emailEdit.setText(licenseStore.getString("customerProInfoEmail", ""));

        ((Button) findViewById(ViewIds3.button_update)).setText(
                getString(StringIds2.chage_infomation));
        ((Button) findViewById(ViewIds3.button_cancel)).setText(getString(StringIds2.cancel));
    }

    @Override
    public void onPause() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Any view's window token identifies the window. nameEdit is set in onCreate, so it exists
        // by the time onPause runs.
        inputMethodManager.hideSoftInputFromWindow(nameEdit.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        super.onPause();
    }

    public void updateCustomerProInfoButton(View v) {
        // A new dialog is created on each press and kept in a public field, so other code holding
        // this activity can reach it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(StringIds2.changing));
        progressDialog.show();
        ((BkavApplication) getApplication()).executor.execute(
                new PostTask(this, 7));
    }

    /**
     * Closes the screen without saving; edits stay only in the text fields.
     */
    public void cancelCustomerProInfoButton(View v) {
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
