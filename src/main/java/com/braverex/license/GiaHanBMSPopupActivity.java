/*
 * Shows a renewal popup that wakes the screen and appears over the keyguard, and cannot be
 * dismissed by touching outside it. Its message is the renewal text with "XXX" replaced by
 * AppUtils2.timeoutSeconds, the rounded-up day count that BuyRequestActivity computes. It sets up
 * two button pairs: OK/cancel and a name/phone form with its own confirm/cancel and error labels.
 * It wires all four buttons to PopupButtonListener with codes 0 to 3.
 */
package com.braverex.license;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.LayoutIds6;
import unnamed.PopupButtonListener;
import unnamed.StringIds2;
import unnamed.ViewIds3;

public class GiaHanBMSPopupActivity extends Activity {
    public LinearLayout notifyLayout, okLayout;
    public TextView messageText, titleText, nameLabel, phoneLabel;
    public EditText nameEdit, phoneEdit;
    public TextView nameErrorText, phoneErrorText;
    public Button okButton, cancelButton, confirmButton, dismissButton;
    public AppPreferences licenseStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These flags turn the screen on, dismiss the keyguard and keep the screen on while the
        // popup is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Touching outside the window does not finish the activity, so it closes only through its
        // buttons.
        setFinishOnTouchOutside(false);
        setContentView(LayoutIds6.giahan_popup_layout);
        licenseStore = AppPreferences.getInstance(getApplicationContext());
        notifyLayout = (LinearLayout) findViewById(ViewIds3.notify_layout);
        okLayout = (LinearLayout) findViewById(ViewIds3.ok_layout);

        messageText = (TextView) findViewById(ViewIds3.tv_giahan_message);
        okButton = (Button) findViewById(ViewIds3.bt_giahan_ok);
        cancelButton = (Button) findViewById(ViewIds3.bt_giahan_cancel);
        titleText = (TextView) findViewById(ViewIds3.tv_giahan_title);

        nameLabel = (TextView) findViewById(ViewIds3.tv_name);
        phoneLabel = (TextView) findViewById(ViewIds3.tv_phone);
        nameEdit = (EditText) findViewById(ViewIds3.ed_name);
        phoneEdit = (EditText) findViewById(ViewIds3.ed_phone);
        confirmButton = (Button) findViewById(ViewIds3.bt_ok);
        dismissButton = (Button) findViewById(ViewIds3.bt_cancel);

        // The day count is inserted as plain text before HTML parsing. For example, a count of 3
        // turns "XXX" into "3".
        messageText.setText(Html.fromHtml(getString(StringIds2.gia_han_messsage)
                .replace("XXX", AppUtils2.timeoutSeconds + "")));
        okButton.setText(getString(StringIds2.ok));
        cancelButton.setText(getString(StringIds2.cancel));

        nameLabel.setText(getString(StringIds2.fullname_order));
        // The account-name label gets a trailing colon here, while the full-name label is used as
        // it stands.
        phoneLabel.setText(getString(StringIds2.account_name) + ":");
        confirmButton.setText(getString(StringIds2.ok));
        dismissButton.setText(getString(StringIds2.cancel));

        titleText.setText(Html.fromHtml(getString(StringIds2.gia_han_title)));
        nameErrorText = (TextView) findViewById(ViewIds3.tv_name_error);
        phoneErrorText = (TextView) findViewById(ViewIds3.tv_phone_error);

        // Codes 0 and 1 serve the first button pair (cancel, OK); codes 2 and 3 serve the form's
        // confirm and cancel.
        cancelButton.setOnClickListener(
                new PopupButtonListener(this, 0));
        okButton.setOnClickListener(new PopupButtonListener(this, 1));
        confirmButton.setOnClickListener(
                new PopupButtonListener(this, 2));
        dismissButton.setOnClickListener(
                new PopupButtonListener(this, 3));
    }
}
