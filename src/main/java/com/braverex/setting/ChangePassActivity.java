/*
 * Runs the change-password screen. onCreate fills in the form's labels, attaches
 * ChangePassClickListener with modes 0, 1 and 2 to the back, OK and forgot-password buttons, and
 * loads the stored preferences. okButtonOnClick first checks the network. It then compares a
 * salted MD5 of the typed old password with the stored hash, requires a new password of at least
 * six characters that matches its repeat, and passes the salted hash of the new password to a
 * background executor while a shared progress dialog is shown.
 */
package com.braverex.setting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.braverex.core.BkavApplication;

import unnamed.ChangePassClickListener;
import unnamed.ActivityMessageHandler;
import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.LayoutIds6;
import unnamed.PasswordCheckTask;
import unnamed.StringIds2;
import unnamed.TaskRunnable3;
import unnamed.ViewIds2;
import unnamed.ViewIds3;

public class ChangePassActivity extends Activity {
    public EditText oldPassTxt = null;
    public EditText newPassTxt = null;
    public EditText newPassAgainTxt = null;
    public Button okButton = null;
    public Button forgotPassButton = null;
    /**
     * Static, so every instance of this screen shares one dialog reference, and each accepted OK
     * click replaces it with a new dialog.
     */
    public static ProgressDialog progressDialog;
    public String oldPass;
    public String newPass;
    public String newPassAgain;
    /**
     * Stays null until the end of onCreate, and okButtonOnClick dereferences it, so that method
     * works only after onCreate has finished.
     */
    public AppPreferences settings = null;
    public final ActivityMessageHandler helper = new ActivityMessageHandler(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those calls find no views.
        setContentView(LayoutIds6.change_pass_layout);

        TextView tvTitle = (TextView) findViewById(ViewIds2.tv_banner_bms_notice_title);
        tvTitle.setText(getString(StringIds2.change_pass_title));

        ImageButton ibBack = (ImageButton) findViewById(ViewIds2.ib_banner_bms_notice_back);
        ibBack.setOnClickListener(new ChangePassClickListener(this, 0));

        final TextView luuYTxt = (TextView) findViewById(ViewIds3.textview_old_pass);

        luuYTxt.setText(getString(StringIds2.old_pass_title));

        final TextView luuYTxt1 = (TextView) findViewById(ViewIds3.textview_new_pass);

        luuYTxt1.setText(getString(StringIds2.enter_new_pass_title));

        final TextView luuYTxt3 = (TextView) findViewById(ViewIds3.textview_new_pass_again);

        luuYTxt3.setText(getString(StringIds2.enter_new_pass_again_title));

        oldPassTxt = (EditText) findViewById(ViewIds3.edittext_old_pass);
        newPassTxt = (EditText) findViewById(ViewIds3.edittext_new_pass);
        newPassAgainTxt = (EditText) findViewById(ViewIds3.edittext_new_pass_again);
        okButton = (Button) findViewById(ViewIds3.button_ok);

        okButton.setText(getString(StringIds2.ok));

        // xu ly su kien khi nguoi dung dang nhap mat khau nhu la dong y thay
        // doi mat khau

        okButton.setOnClickListener(new ChangePassClickListener(this, 1));

        forgotPassButton = (Button) findViewById(ViewIds3.button_forget_pass);
        forgotPassButton.setText(getString(StringIds2.forgot_pass));

        // xu ly su kien nguoi dung check vao forgot password
        forgotPassButton.setOnClickListener(new ChangePassClickListener(this, 2));

        settings = AppPreferences.getInstance(getApplicationContext());
    }

    public void forgotPassButtonOnClick(View v) {
        // Starts PasswordCheckTask for this activity straight away and reads none of the form
        // fields.
        new PasswordCheckTask(this).start();
    }

    public void okButtonOnClick(View v) {
        // kiem tra ket noi mang
        if (!AppUtils2.isNetworkAvailable(this.getApplicationContext())) {
            AppUtils2.showNoNetworkDialog(this);
        } else {
            // neu co ket noi thi kiem tra mat khau

            oldPass = oldPassTxt.getText().toString();

            // An empty default means no password hash is stored.
            String oldAccPass = settings.getMd5Pass("");

            // With no stored hash there is nothing to check against, so the screen closes and
            // nothing is changed.
            if (oldAccPass.length() == 0) {

                this.finish();

            } else {

                String oldPass1 = "<salt_prefix>" + oldPass + "<salt_suffix>";
                // The typed text gets the fixed prefix and suffix, is turned into bytes with the
                // platform default charset and is hashed. For typed "abc", the hashed text is
                // prefix + "abc" + suffix. The check below uses a case-sensitive equals, so the
                // hash must be in the same format as the stored one.
                String str2Md5OldPass = AppUtils2.md5(oldPass1.getBytes());

                // kiem tra xem mat khau cu co dung hay khong

                if (!str2Md5OldPass.equals(oldAccPass)) {
                    // Only the old-password field is cleared, and the new-password fields keep
                    // what was typed.
                    oldPassTxt.setText("");
                    AppUtils2.showToast(1, this.getApplicationContext(), this.getString(StringIds2.wrong_pass));
                } else {
                    // The verified old password is saved before the new password is checked, so it
                    // stays saved even if a later check rejects the input.
                    settings.setPlainTextPass(oldPass);
                    // Neu mat khau cu dung, kiem tra mat khau moi phai khong
                    // duoc nho hon 6 ky tu.
                    newPass = newPassTxt.getText().toString();
                    newPassAgain = newPassAgainTxt.getText().toString();

                    // Length counts UTF-16 chars, so "12345" is rejected and "123456" passes.
                    if (newPass.length() < 6) {
                        AppUtils2.showToast(1, this.getApplicationContext(), this.getString(StringIds2.account_mis_pass_short));
                        return;
                    } else {
                        // mat khau nay phai trung voi mat khau nhap lai
                        // Kiem tra mat khau nhap lai

                        if (!newPass.equals(newPassAgain)) {
                            // The two new-password fields must match exactly, including case and
                            // spaces.
                            AppUtils2.showToast(1, this.getApplicationContext(), this.getString(StringIds2.account_repass_mis_match));
                            return;
                        } else {
                            // thuc hien doi mat khau

                            newPassAgain = "<salt_prefix>" + newPassAgain + "<salt_suffix>";
                            // The same prefix and suffix as the old-password check are used, so a
                            // later login can be checked the same way. After this line
                            // newPassAgain holds the hash while newPass still holds the plain
                            // text.
                            newPassAgain = AppUtils2.md5(newPassAgain.getBytes());

                            progressDialog = new ProgressDialog(this);

                            progressDialog.setMessage(this.getString(StringIds2.changing));

                            // The dialog is shown before the task is queued, so it is already
                            // visible when work starts.
                            progressDialog.show();
                            ((BkavApplication) this.getApplication()).executor.execute(
                                    new TaskRunnable3(17, this, newPassAgain));

                        }
                    }

                }

            }

        }

    }

    @Override
    public final void onPause() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard through the last field's window token when the screen goes into the
        // background.
        imm.hideSoftInputFromWindow(this.newPassAgainTxt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        super.onPause();
    }

    @Override
    public final void onStart() {

        // Does nothing beyond the superclass behaviour.
        super.onStart();
    }
}
