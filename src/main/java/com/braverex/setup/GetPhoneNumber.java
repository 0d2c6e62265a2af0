package com.braverex.setup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.braverex.core.BkavApplication;
import com.braverex.main.R;

import unnamed.AccountCheckTask;
import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.DialogOkListener;
import unnamed.EditorActionListener;
import unnamed.FragmentHelper;
import unnamed.Hashing;
import unnamed.InfoDialog;
import unnamed.PhoneNumberClickListener;
import unnamed.PhoneRemindListener;
import unnamed.PostTask;
import unnamed.ProviderFactory;
import unnamed.StringIds2;
import unnamed.TaskRunnable2;
import unnamed.TaskRunnable3;

/**
 * First step of setup after the welcome screen: the user gives a phone number, the server sends
 * a one-time code to it by SMS, and once the code is confirmed the server says whether the number
 * already has an account (go to login) or not (go to account creation); FragmentHelper (mode 3)
 * handles that answer.
 */
public class GetPhoneNumber extends Activity {
    /** Seconds before another code may be requested. */
    private static final int RESEND_SECONDS = 60;

    public final String tag = "GetPhoneNumber:: ";
    public final String logTag = "GetPhoneNumber:: ";
    public AppPreferences prefs;
    /** The same store as prefs, under the name the verification task reads. */
    public AppPreferences preferences;
    public final FragmentHelper handler = new FragmentHelper(this);

    public Spinner spinner;
    public View spinnerLayout;
    public EditText phoneNumberInput;
    public Button actionButton;
    public TextView countdownView;
    public View loadingView;
    public CountDownTimer countDownTimer;
    public View otpLayout;
    public EditText otpInput;
    public View verifyButton;
    public TextView verifyText;
    public ProgressBar progressBar;
    /** The full number (with country code) the code was sent to. */
    public String pendingNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_phone_number);
        prefs = AppPreferences.getInstance(getApplicationContext());
        preferences = prefs;

        spinnerLayout = findViewById(R.id.ll_get_phone_number_country);
        spinner = findViewById(R.id.sp_get_phone_number_country);
        phoneNumberInput = findViewById(R.id.et_get_phone_number_phone);
        actionButton = findViewById(R.id.b_get_phone_number_action);
        countdownView = findViewById(R.id.tv_get_phone_number_countdown);
        loadingView = findViewById(R.id.pb_get_phone_number_loading);
        otpLayout = findViewById(R.id.ll_get_phone_number_otp);
        otpInput = findViewById(R.id.et_get_phone_number_verify_otp);
        verifyButton = findViewById(R.id.ll_get_phone_number_verify);
        verifyText = findViewById(R.id.tv_get_phone_number_verify);
        progressBar = findViewById(R.id.pb_get_phone_number_verify);

        String countryCode = prefs.getCountryCode("");
        if (countryCode.length() == 0) {
            countryCode = getString(R.string._84);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, new String[] {countryCode});
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        String stored = prefs.getHavePhoneNumber();
        if (stored.startsWith(countryCode)) {
            phoneNumberInput.setText(stored.substring(countryCode.length()));
        }
        phoneNumberInput.setOnEditorActionListener(new EditorActionListener(this, 3));
        actionButton.setText(getString(StringIds2.check_phone_number));
        actionButton.setOnClickListener(new PhoneNumberClickListener(this, 0));
        spinnerLayout.setOnClickListener(new PhoneNumberClickListener(this, 1));
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyPhoneNumber(GetPhoneNumber.this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Task 21 brings data of an older install over and syncs the rule lists.
        ((BkavApplication) getApplication()).executor.execute(new PostTask(this, 21));
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /** The number typed, with the selected country code in place of a leading 0. */
    private String fullNumber() {
        String number = phoneNumberInput.getText().toString().replaceAll("[^0-9]", "");
        if (number.startsWith("0")) {
            number = number.substring(1);
        }
        return spinner.getSelectedItem().toString() + number;
    }

    /** Done on the keyboard acts like the button in its current step. */
    public static void submitPhoneNumber(GetPhoneNumber activity) {
        if (activity.otpLayout.getVisibility() == View.VISIBLE) {
            verifyPhoneNumber(activity);
        } else {
            checkPhoneNumber(activity);
        }
    }

    /**
     * Asks the server to send a one-time code to the number (task 18); the answer comes back in
     * ProviderFactory.phoneStatus (11 sent, 13 no answer).
     */
    public static void checkPhoneNumber(final GetPhoneNumber activity) {
        final String number = activity.fullNumber();
        // A national number has at least eight digits after the country code.
        if (number.length() - activity.spinner.getSelectedItem().toString().length() < 8) {
            showNumberError(activity, activity.getString(StringIds2.enter_phonenumber_remind));
            return;
        }
        if (!AppUtils2.isNetworkConnected(activity)) {
            AppUtils2.showNoNetworkToast(activity);
            return;
        }
        activity.pendingNumber = number;
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.actionButton.setEnabled(false);
        activity.actionButton.setText(activity.getString(R.string.phone_verify_otp_sending));
        new Thread(new Runnable() {
            @Override
            public void run() {
                new TaskRunnable3(18, activity, number).run();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.actionButton.setEnabled(true);
                        activity.loadingView.setVisibility(View.INVISIBLE);
                        if (ProviderFactory.phoneStatus == 11) {
                            onCodeSent(activity);
                        } else {
                            activity.actionButton.setText(activity.getString(StringIds2.check_phone_number));
                            showNumberError(activity, activity.getString(StringIds2.connection_error));
                        }
                    }
                });
            }
        }).start();
    }

    private static void onCodeSent(final GetPhoneNumber activity) {
        activity.phoneNumberInput.setEnabled(false);
        activity.otpLayout.setVisibility(View.VISIBLE);
        activity.otpInput.requestFocus();
        activity.actionButton.setText(activity.getString(StringIds2.verify));
        activity.countdownView.setVisibility(View.VISIBLE);
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
        activity.countDownTimer = new CountDownTimer(RESEND_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                activity.countdownView.setText(activity.getString(R.string.phone_verify_otp_sent)
                        + " (" + (millisUntilFinished / 1000) + ")");
            }

            @Override
            public void onFinish() {
                // The code may be asked for again.
                activity.countdownView.setVisibility(View.INVISIBLE);
                activity.phoneNumberInput.setEnabled(true);
                activity.actionButton.setText(activity.getString(StringIds2.check_phone_number));
            }
        }.start();
    }

    /**
     * Sends the code typed to the server (task 14); once it is accepted, asks whether the number
     * has an account.
     */
    public static void verifyPhoneNumber(final GetPhoneNumber activity) {
        final String code = activity.otpInput.getText().toString().trim();
        if (activity.pendingNumber == null || code.length() == 0) {
            handleInvalidKey(activity);
            return;
        }
        activity.verifyButton.setEnabled(false);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.verifyText.setText(activity.getString(R.string.phone_verify_otp_verifying));
        new Thread(new Runnable() {
            @Override
            public void run() {
                new TaskRunnable2(activity, activity.pendingNumber, code, 14).run();
                final int result = Hashing.resultCode;
                if (result == 21) {
                    checkUser(activity, activity.pendingNumber);
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result == 22) {
                            handleInvalidKey(activity);
                        } else if (result != 21) {
                            showErrorDialog(activity, activity.getString(StringIds2.connection_error));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Stores the confirmed number and asks the server whether it has an account (AccountCheckTask,
     * mode 0); the result code goes to the handler ("-1" when the server cannot be reached).
     */
    private static void checkUser(GetPhoneNumber activity, String number) {
        activity.prefs.setHavePhoneNumber(number);
        activity.prefs.setCountryCode(activity.spinner.getSelectedItem().toString());
        activity.prefs.clearVerifyNumberFailure();
        new AccountCheckTask(activity.prefs, activity.getApplicationContext(), activity.handler, 0).run();
    }

    /** A message about the number step; OK leaves the step as it was. */
    public static void showNumberError(GetPhoneNumber activity, String message) {
        new InfoDialog(activity, message).show();
    }

    /** A message about the code step; OK resets the step (DialogOkListener 11). */
    public static void showErrorDialog(GetPhoneNumber activity, String message) {
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.verifyButton.setEnabled(true);
        InfoDialog dialog = new InfoDialog(activity, message, 0);
        dialog.okCancelOkText = activity.getString(StringIds2.ok);
        dialog.callback = new DialogOkListener(activity, 11);
        dialog.show();
    }

    /** The code was refused; OK lets the user type it again (PhoneRemindListener 8). */
    public static void handleInvalidKey(GetPhoneNumber activity) {
        activity.otpInput.setText("");
        activity.otpInput.setHint(Html.fromHtml("<small>"
                + activity.getString(R.string.phone_verify_otp_error) + "</small>"));
        InfoDialog dialog = new InfoDialog(activity, activity.getString(R.string.phone_verify_otp_error), 0);
        dialog.okCancelOkText = activity.getString(StringIds2.ok);
        dialog.callback = new PhoneRemindListener(activity, 8);
        dialog.show();
    }
}
