/*
 * Login screen that asks for the account password, with fingerprint login when a hash is stored
 * and the hardware is present. startLogin shows a static progress dialog and runs PostTask (code
 * 20) on the application executor. finishLogin records the login, optionally saves
 * pendingPassword, and returns RESULT_OK to the caller. checkFingerprint runs on create and on
 * every resume, and onDestroy stops listening and drops the helper.
 */
package com.braverex.setup;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.core.BkavApplication;

import unnamed.ActivityMessageHandler;
import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.DialogOkListener;
import unnamed.FingerprintHelper;
import unnamed.LayoutIds6;
import unnamed.PasswordButtonListener;
import unnamed.PasswordTextWatcher;
import unnamed.PostTask;
import unnamed.StringIds2;
import unnamed.ViewIds2;
import unnamed.ViewIds3;

public class EnterPasswordActivity extends Activity {

    /**
     * Static so startLogin, a static method, can assign it. onStop dismisses it if it is still
     * showing.
     */
    public static ProgressDialog progressDialog;
    public FingerprintHelper fingerprintHelper = null;
    public AppPreferences prefs = null;
    public EditText passwordField = null;
    public String pendingPassword = null;
    public final ActivityMessageHandler helper = new ActivityMessageHandler(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = AppPreferences.getInstance(this.getApplicationContext());
        setContentView(LayoutIds6.activity_enter_password);

        TextView tvTitle = (TextView) findViewById(ViewIds2.tv_banner_bms_notice_title);
        tvTitle.setText(getString(StringIds2.enter_your_pass));

        ImageButton ibBack = (ImageButton) findViewById(ViewIds2.ib_banner_bms_notice_back);
        ibBack.setOnClickListener(new PasswordButtonListener(this, 0));

        Intent intent = getIntent();
        // An "extra_from_call" extra equal to 1 reveals an extra title line; any other value or a
        // missing intent leaves it hidden.
        if (intent != null && intent.getIntExtra("extra_from_call", 0) == 1) {
            TextView textTitle = (TextView) findViewById(ViewIds3.tv_activity_enter_password_title);
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(getString(StringIds2.need_pass_for_save));
        }

        passwordField = (EditText) findViewById(ViewIds3.et_activity_enter_password_pass);

        // Text changes go to PasswordTextWatcher with code 4. The back, login and forgot buttons
        // use PasswordButtonListener codes 0, 1 and 2.
        passwordField.addTextChangedListener(new PasswordTextWatcher(this, 4));

        Button loginButton = (Button) findViewById(ViewIds3.b_activity_enter_password_login);
        Button forgotPassButton = (Button) findViewById(ViewIds3.b_activity_enter_password_forgot);

        loginButton.setText(getString(StringIds2.login));
        forgotPassButton.setText(getString(StringIds2.forgot_pass));

        loginButton.setOnClickListener(new PasswordButtonListener(this, 1));

        forgotPassButton.setOnClickListener(new PasswordButtonListener(this, 2));

        checkFingerprint();
    }

    @Override
    public final void onPause() {
        AppUtils2.hideKeyboard(this.getApplicationContext(), passwordField);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        checkFingerprint();
    }

    // Starts fingerprint login when a password is saved and the hardware is present
    public final void checkFingerprint() {
        String userSavePass = "";
        userSavePass = prefs.getMd5Pass("");
        // Fingerprint login is offered only when a password hash is stored.
        if (userSavePass.length() > 0) {
            FingerprintManager fingerprintInstance = (FingerprintManager) this
                    .getSystemService(Context.FINGERPRINT_SERVICE);
            // A missing FingerprintManager or undetected hardware returns early and leaves
            // fingerprintHelper as it was.
            if (fingerprintInstance == null || !fingerprintInstance.isHardwareDetected()) {

                return;
            }

            DialogOkListener fingerprintHandler = new DialogOkListener(this, 10);
            // This method runs from both onCreate and onResume, so on first start it runs twice
            // and each pass stores a newly built helper. Its callback is DialogOkListener with
            // code 10.
            fingerprintHelper = new FingerprintHelper(this, fingerprintInstance,
                    fingerprintHandler);
            if (fingerprintHelper.isAvailable()) {
                fingerprintHelper.startListening();
                ImageView logoIcon = (ImageView) findViewById(ViewIds2.iv_banner_bms_logo_fingerprint);
                // The fingerprint logo is shown only once listening has started.
                logoIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void showWrongPass(EnterPasswordActivity activity) {
        // A wrong password clears the field, shows the wrong-password text as a small hint, and
        // plays the shake animation.
        activity.passwordField.setText("");
        activity.passwordField.setHint(Html.fromHtml("<small>" + activity.getString(StringIds2.wrong_pass)
                + "</small>"));
        activity.passwordField.startAnimation(AppUtils2.createShakeAnimation());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (fingerprintHelper != null) {
            fingerprintHelper.stopListening();
            fingerprintHelper = null;
        }
    }

    @Override
    public final void onStop() {
        if (EnterPasswordActivity.progressDialog != null && progressDialog.isShowing()) {
            EnterPasswordActivity.progressDialog.dismiss();
        }

        super.onStop();
    }

    public static void finishLogin(EnterPasswordActivity activity, boolean savePass) {
        // When savePass is true, pendingPassword is stored through setPlainTextPass before the
        // login flag is set to 1 and the account conflict is cleared.
        if (savePass) {
            activity.prefs.setPlainTextPass(activity.pendingPassword);
        }
        activity.prefs.setLoginOk(1);

        activity.prefs.setAccountConflict(false);
        // An empty Intent with RESULT_OK tells the starting activity the login succeeded.
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
    }

    public static void startLogin(EnterPasswordActivity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(StringIds2.logging));
        progressDialog.show();
        ((BkavApplication) activity.getApplication()).executor.execute(
                new PostTask(activity, 20));
    }
}
