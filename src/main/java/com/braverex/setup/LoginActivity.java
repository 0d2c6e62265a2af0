/*
 * Drives the password login screen and the user-existence check that runs before it. onCreate
 * reads whether it was opened from the main screen, puts the stored phone number into the notice
 * text, and gives LoginController the login, skip and forgot buttons. The skip button is shown
 * only when getXacThucChuaCoPass(false) is true. onResume closes the screen if login already
 * finished elsewhere; otherwise, with no stored password hash and no account conflict, it checks
 * over the network whether the user exists. doLogin runs LoginTask on the application executor
 * behind a progress dialog. The back key and closeActivity decide where the user goes next, and
 * onStop dismisses any open dialogs.
 */
package com.braverex.setup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.braverex.core.BkavApplication;
import com.braverex.ui.activity.BMSActivity;

import java.util.ArrayList;
import java.util.StringTokenizer;

import unnamed.ActivityMessageHandler;
import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.AppUtils2;
import unnamed.KeyValue;
import unnamed.LayoutIds6;
import unnamed.LoginController;
import unnamed.LoginTask;
import unnamed.StringIds2;
import unnamed.ViewIds2;
import unnamed.ViewIds3;

public class LoginActivity extends Activity {

    public EditText passwordEdit;
    public CheckBox rememberCheckBox;
    public CheckBox autoLoginCheckBox;
    public AppPreferences accountStore;
    /**
     * Static, so one dialog reference is shared by doLogin, onResume and onStop; each new dialog
     * overwrites the previous reference.
     */
    public static ProgressDialog progressDialog;
    public  String loginEmail;
    public  String loginPhone;
    public  String loginToken;
    public Button loginButton;
    public Dialog dialog;
    public Button skipButton;
    public Button continueButton;
    public final ActivityMessageHandler listener = new ActivityMessageHandler(this);
    /**
     * Prefixed to every debug log line written by this screen.
     */
    public final String logTag = "LoginActivity:: ";
    public AlertDialog alertDialog = null;
    /**
     * Chooses the back-key destination: the main activity when true, phone-number entry otherwise.
     */
    public boolean callFromMain = false;

    /**
     * Shows a progress dialog and runs the login task in the background.
     */
    public static void doLogin(LoginActivity activity) {
        AppUtils2.writeDebugLog(activity.logTag + "doLogin()");
        // Stored in the static field so that onStop can dismiss it when the screen stops.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(StringIds2.logging));
        progressDialog.show();
        BkavApplication application = ((BkavApplication) activity.getApplication());
        // LoginTask is built with this activity and the selector 0; the dialog is not dismissed
        // here.
        application.executor.execute(new LoginTask(activity, 0));
    }

    /**
     * Parses lines of "key:value" pairs; lines without exactly two parts are skipped.
     */
    public static ArrayList parseKeyValueList(LoginActivity activity, String text) {
        ArrayList<KeyValue> list = new ArrayList<>();
        // StringTokenizer drops empty tokens, so blank lines are skipped and "a::b" still splits
        // into two parts, "a" and "b".
        StringTokenizer lines = new StringTokenizer(text, "\n");
        while (lines.hasMoreElements()) {
            String line = lines.nextToken();
            StringTokenizer parts = new StringTokenizer(line, ":");
            KeyValue item;
            // "a:b:c" has three parts and "a" has one, so both are dropped; any value that itself
            // contains ':' is lost.
            if (parts.countTokens() != 2) {
                item = null;
            } else {
                item = new KeyValue(parts.nextToken(), parts.nextToken());
            }
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(LayoutIds6.activity_login);
        accountStore = AppPreferences.getInstance(getApplicationContext());
        AppUtils2.setHomepageClick(LoginActivity.this);
        AppUtils2.writeDebugLog(logTag + "onCreate()");

        if (getIntent().getExtras() != null){
            // Defaults to false when the extras exist but this key is absent.
            callFromMain = getIntent().getExtras().getBoolean("extra_call_from_activity_main", false );
        }

        Intent i=getIntent();
        if(i!=null){
            String action = i.getStringExtra("bkav.android.bms.action_change_trusted_phone");
            if (action != null) {
                action.equals("OK");
            }
        }

        TextView headNotice = findViewById(ViewIds2.tv_banner_bms_notice_title);
        headNotice.setText(getString(StringIds2.enter_your_pass));

        //show lable noticr
        TextView labelView = findViewById(ViewIds3.tv_activity_login_title_notice);
        // The login_note text has its "XXX" placeholder replaced with the stored phone number
        // before being rendered as HTML; an empty stored number leaves nothing in its place.
        labelView.setText(Html.fromHtml(getString(StringIds2.login_note).replace("XXX", accountStore.getHavePhoneNumber())));

        passwordEdit = findViewById(ViewIds3.editText_pass);

        loginButton = findViewById(ViewIds3.button_login);
        loginButton.setText(getString(StringIds2.login));

        Button forgotPasswordButton = findViewById(ViewIds3.button_forgot);
        forgotPasswordButton.setText(getString(StringIds2.forgot_pass));


        // The three buttons share LoginController and differ only by selector: 0 for login, 1 for
        // skip, 2 for forgot password.
        loginButton.setOnClickListener(new LoginController(this, 0));
        // Called here with false and in closeActivity with true.
        if (accountStore.getXacThucChuaCoPass(false)){
            Button skipButton = findViewById(ViewIds3.button_skip);
            skipButton.setVisibility(View.VISIBLE);
            skipButton.setText(getString(StringIds2.skip));
            skipButton.setOnClickListener(new LoginController(this, 1));
        }

        forgotPasswordButton.setOnClickListener(new LoginController(this, 2));

    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * Processing on touch close activity
     * 
     * @param vClose
     *            skip or close button
     */
    public void closeActivity(View vClose) {
        if(accountStore.getXacThucChuaCoPass(true)) {
            AppUtils2.writeDebugLog(logTag + "skip::onClick(): lan:" +  accountStore.getSkipLoginCounter());
            // Counter counts the number of skip before entering the password
            accountStore.putInt("SKIP_LOGIN_COUNTER", accountStore.getSkipLoginCounter() - 1);
            accountStore.putBoolean("SKIP_LOGIN", true);
            finish();
        } else if (accountStore.getAccountConflict() == true)
        {
            // On an account conflict the home screen is started with FLAG_ACTIVITY_CLEAR_TASK, and
            // this activity is not finished here.
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        } else {
            finish();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both branches start another screen and finish this one, and the key is still passed to
        // the base class afterwards.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (callFromMain == true) {
                Intent intent = new Intent(this, BMSActivity.class);
                startActivity(intent);
                finish();
            } else {
                // Customer info is cleared before returning to phone-number entry, so the number
                // must be entered again.
                AppUtils2.clearCustomerInfo(this);
                Intent intent = new Intent(this, GetPhoneNumber.class);
                startActivity(intent);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void onPause() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the password field's window token, so it relies on onCreate having bound
        // passwordEdit.
        imm.hideSoftInputFromWindow(passwordEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        super.onPause();
    }

    public final void onResume() {
        // A set Account.passwordStepDone together with a stored password hash means login has already
        // finished elsewhere, so this screen closes and the flag is reset.
        if (Account.passwordStepDone == true && accountStore.getMd5Pass("").length() != 0) {
            Account.passwordStepDone = false;
            finish();
        }

        // The existence check only runs while no password hash is stored and there is no account
        // conflict.
        if (accountStore.getMd5Pass("").length() == 0 && accountStore.getAccountConflict() == false) {
            // It is also skipped once checkExistUserSuccess is stored as true or
            // getXacThucChuaCoPass(false) returns true, so the check repeats on every resume until
            // then.
            if (accountStore.getBoolean("checkExistUserSuccess", false) == false && accountStore.getXacThucChuaCoPass(false) == false) {

                //Check network connection
                if(AppUtils2.isNetworkConnected(getApplicationContext())) {
                    AppUtils2.writeDebugLog(logTag + "onResume: doCheckExistUser");
                    // The location defaults to 0; only the value 3 selects recheckExistUser, and
                    // any other value uses checkExistUser, both behind the same check_user dialog.
                    int check_location = accountStore.getAccountLocation(0);

                    if (check_location != 3) {
                        progressDialog = new ProgressDialog(this);
                        progressDialog.setMessage(getString(StringIds2.check_user));
                        progressDialog.show();
                        // The result reaches this screen through listener, the handler bound to
                        // this activity.
                        AppState.checkExistUser(this, listener);
                    } else {
                        progressDialog = new ProgressDialog(this);
                        progressDialog.setMessage(getString(StringIds2.check_user));
                        progressDialog.show();
                        AppState.recheckExistUser(this, listener);

                    }

                } else {
                    AppUtils2.showNoNetworkToast(LoginActivity.this);
                }
            }
        }
        super.onResume();
    }

    @Override
    public final void onStop() {

        // Both the progress dialog and the alert dialog are dismissed so that neither stays
        // showing after the screen stops.
        if (progressDialog != null && progressDialog.isShowing() == true) {
            progressDialog.dismiss();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        super.onStop();
    }

}
