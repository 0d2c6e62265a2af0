/*
 * Account setup screen where the user sets a password, a second phone number, a name and an email,
 * and enters a three-part key. onCreate fills the labels and prefills the email field. It locks
 * the password fields when the static presetPassword is set and wires next, complete and activate
 * to AccountClickListener codes 0, 1 and 2. Back moves from the email page to the password page;
 * otherwise it clears customer info and returns to GetPhoneNumber. The preferences and the entered
 * values are static fields, so they outlive any one instance within the process.
 */
package com.braverex.setup;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Pattern;

import unnamed.AccountCallback;
import unnamed.AccountClickListener;
import unnamed.ActivityMessageHandler;
import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.DrawableIds2;
import unnamed.PinCodeWatcher;
import unnamed.LayoutIds6;
import unnamed.PositiveClickListener;
import unnamed.StringIds2;
import unnamed.ViewIds2;
import unnamed.ViewIds3;

public class Account extends Activity implements AccountCallback {
    public EditText passwordField;
    public EditText repasswordField;
    public EditText nameRemindField = null;
    public EditText emailField = null;
    public EditText secondPhoneField;
    public Button nextButton = null;
    public Button completeButton = null;
    public Button kichhoatButton = null;
    public TextView titleText = null;
    public ProgressDialog progressDialog = null;

    public EditText key1Field = null;
    public EditText key2Field = null;
    public EditText key3Field = null;

    /**
     * Static and assigned in onCreate, so getSettings returns null until an Account has been
     * created.
     */
    public static AppPreferences prefs = null;
    public TextView txtPhoneNumber = null;
    public LinearLayout passwordLayout = null;
    public LinearLayout emailLayout = null;

    /**
     * When non-null, onCreate puts this value in both password fields, disables next and complete,
     * and makes the four text fields unfocusable.
     */
    public static String presetPassword = null;

    public static String registeredNumber = null;
    public static String password = null;
    public static String confirmPassword = null;
    public static String secondPhone = null;
    public static boolean passwordStepDone = false;
    public static String accountName = null;
    public static String email = null;
    public final ActivityMessageHandler helper = new ActivityMessageHandler(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds6.account);
        // Keeps the screen on while this window is visible.
        getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
        AppUtils2.setHomepageClick(this);
        AppUtils2.writeDebugLog("Account::onCreate()");

        titleText = (TextView) findViewById(ViewIds2.tv_banner_bms_notice_title);
        final TextView getemailTxt = (TextView) findViewById(ViewIds3.accountnametext);
        TextView passTxt = (TextView) findViewById(ViewIds3.accountpasstext);
        TextView reapasswordTxt = (TextView) findViewById(ViewIds3.accountrepasstext);
        TextView getnumberTxt2 = (TextView) findViewById(ViewIds3.remind_second_number);
        TextView getnameTxt = (TextView) findViewById(ViewIds3.TextView07);
        TextView gettenTxt = (TextView) findViewById(ViewIds3.TextView08);
        txtPhoneNumber = (TextView) findViewById(ViewIds3.getnumber2);

        ArrayAdapter<CharSequence> langAdapter;
        langAdapter = new ArrayAdapter<CharSequence>(this,
                android.R.layout.simple_spinner_item);
        langAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        prefs = AppPreferences.getInstance(this.getApplicationContext());
        // The network country ISO code (lowercase, e.g. "us") is used as the preference key for
        // the stored phone number shown at the top.
        String countryCode = ((TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE))
                .getNetworkCountryIso();
        String phoneNumber = prefs.getString(countryCode, "");
        txtPhoneNumber.setText(phoneNumber);

        nextButton = (Button) findViewById(ViewIds3.ButtonNext1);
        completeButton = (Button) findViewById(ViewIds3.ButtonNext3);

        kichhoatButton = (Button) findViewById(ViewIds3.kichhoat);

        titleText.setText(getString(StringIds2.account_create_passsword));
        nextButton.setText(getString(StringIds2.next));
        completeButton.setText(getString(StringIds2.completed));
        String strNoti = getString(StringIds2.account_note);
        String user_phone_number = prefs.getHavePhoneNumber();
        // Every "XXX" in the note is replaced with the stored phone number before HTML rendering.
        // For example, "Send to XXX" becomes "Send to 0901234567".
        strNoti = strNoti.replace("XXX", user_phone_number);
        getemailTxt.setText(Html.fromHtml(strNoti));
        passTxt.setText(getString(StringIds2.account_password));
        reapasswordTxt.setText(getString(StringIds2.account_repassword));
        getnumberTxt2.setText(getString(StringIds2.remind_second_number));
        getnameTxt.setText(getString(StringIds2.email_));
        gettenTxt.setText(getString(StringIds2.ten));

        passwordField = (EditText) findViewById(ViewIds3.EditText03);
        passwordField.setHint(Html.fromHtml("<small>"
                + getString(StringIds2.warning_short_pass) + "</small>"));

        repasswordField = (EditText) findViewById(ViewIds3.EditText02);
        nameRemindField = (EditText) findViewById(ViewIds3.EditText05);
        nameRemindField.setHint(Html.fromHtml("<small>" + getString(StringIds2.name_enter_remind)
                + "</small>"));
        emailField = (EditText) findViewById(ViewIds3.EditText04);
        emailField.setHint(Html.fromHtml("<small>" + getString(StringIds2.email_enter_remind)
                + "</small>"));

        // lay email gmail hien tai cua nguoi dung
        String accountEmail = "";
        Context applicationContext = getApplicationContext();
        try {
            Pattern emailPattern = Patterns.EMAIL_ADDRESS;
            // Takes the first device account whose name matches the email pattern. Any exception
            // while reading accounts leaves accountEmail as it was.
            for (android.accounts.Account account : AccountManager.get(applicationContext).getAccounts()) {
                if (emailPattern.matcher(account.name).matches()) {
                    accountEmail = account.name;
                    break;
                }
            }
        } catch (Exception e) {
        }

        if (accountEmail != null && accountEmail.length() > 0) {
            emailField.setText(accountEmail);
        }
        secondPhoneField = (EditText) findViewById(ViewIds3.editText_2phoneNumber);

        key1Field = (EditText) findViewById(ViewIds3.key1);

        key2Field = (EditText) findViewById(ViewIds3.key2);
        key3Field = (EditText) findViewById(ViewIds3.key3);

        key1Field.requestFocus();
        // Only key1 and key2 get watchers (codes 0 and 1); key3 has none.
        key1Field.addTextChangedListener(new PinCodeWatcher(this, 0));
        key2Field.addTextChangedListener(new PinCodeWatcher(this, 1));

        passwordLayout = (LinearLayout) findViewById(ViewIds3.layout_password);
        emailLayout = (LinearLayout) findViewById(ViewIds3.layout_email);

        String phone_number = prefs.getHavePhoneNumber();

        if (presetPassword != null) {
            passwordField.setText(presetPassword);
            repasswordField.setText(presetPassword);
            nextButton.setEnabled(false);
            completeButton.setEnabled(false);
            nameRemindField.setFocusable(false);
            emailField.setFocusable(false);
            passwordField.setFocusable(false);
            repasswordField.setFocusable(false);
        }

        // lay mail dau tien | hien thi len man hinh
        String strMail = prefs.getBmisEmail(null);
        // This runs after the device-account prefill, so a stored email overrides it.
        if (strMail != null && strMail.length() > 0) {
            emailField.setText(strMail);
        }

        nextButton.setOnClickListener(new AccountClickListener(this, 0));

        completeButton.setOnClickListener(new AccountClickListener(this, 1));

        kichhoatButton.setOnClickListener(new AccountClickListener(this, 2));
    }

    public static void showDialog(Account activity, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(StringIds2.title));
        builder.setMessage(message);
        // The OK button of this static dialog uses PositiveClickListener with code 4.
        builder.setPositiveButton("OK", new PositiveClickListener(activity, 4));
        builder.show();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    public static AppPreferences getSettings() {
        return prefs;
    }

    @Override
    public final void onActivityResult(int reqCode, int resultCode, Intent data) {
        // Request code 1 is the second-phone contact pick. Only dashes are removed here, so spaces
        // in the number are kept. A null number clears the field.
        if (reqCode == 1 && data != null) {
            Uri contactData = data.getData();
            String value1 = AppUtils2.getContactNumberFromUri(this.getApplicationContext(),
                    contactData);

            if (value1 != null) {
                value1 = value1.replaceAll("-", "");

                this.secondPhoneField.setText(value1);

            } else {
                this.secondPhoneField.setText("");
            }
        }
    }

    public void onClickHelp2PhoneNumberButton(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(getString(StringIds2.title));
        alert.setMessage(getString(StringIds2.second_number_note));
        alert.setPositiveButton(getString(StringIds2.ok), null);
        alert.setIcon(DrawableIds2.help_icon);
        alert.show();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back on the email page returns to the password page and consumes the key.
            if (emailLayout.getVisibility() == View.VISIBLE) {

                passwordLayout.setVisibility(View.VISIBLE);
                emailLayout.setVisibility(View.GONE);
                titleText.setText(getString(StringIds2.account_create_passsword));

                return true;
            }

            // Back anywhere else clears customer info, opens GetPhoneNumber and finishes. It then
            // calls setTempLogin and still passes the key to super.
            AppUtils2.clearCustomerInfo(this);
            this.startActivity(new Intent(Account.this, GetPhoneNumber.class));
            this.finish();

            // finish only schedules the close, so this call still runs in the same handler.
            prefs.setTempLogin();

        }

        return super.onKeyDown(keyCode, event);

    }

    @Override
    public final void onResume() {
        // When the user-existed flag is set and a password hash is stored, the screen closes as
        // soon as it resumes.
        boolean hasUserExisted = prefs.getBoolean("USER_EXISTED_SUCCESS", false);
        // neu ma so dien thoai nay di~ ton tai thi khong cho no nay vao
        if (hasUserExisted && prefs.getMd5Pass("").length() > 0) {
            Account.this.finish();
        }

        super.onResume();
    }

    @Override
    public final void onAccountChanged() {

    }
}
