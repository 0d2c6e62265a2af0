/*
 * Lock screen that asks for the app password, or for a fingerprint where the hardware and
 * FingerprintHelper allow it, before opening private content. The open_type extra picks the
 * target: 1, the default, opens the private call log, and 0 opens a message thread built from the
 * thread_id and number extras. finishAndOpen marks the login as done, starts that target, hides
 * the keyboard and closes this screen. onResume closes the screen at once when no password hash is
 * stored, and onDestroy stops fingerprint listening.
 */
package com.braverex.safebox.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braverex.safebox.call.CallLogPrivateActivity;
import com.braverex.safebox.message.BkavMessageActivity;

import unnamed.ActionClickListener4;
import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.DialogOkListener;
import unnamed.FingerprintHelper;
import unnamed.LayoutIds;
import unnamed.LoginTask;
import unnamed.ViewIds2;
import unnamed.ViewIds4;

public class PrivateContentLoginActivity extends Activity {
    public AppPreferences prefs;

    public EditText passwordInput;
    public int openType;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = AppPreferences.getInstance(PrivateContentLoginActivity.this);

        // khoi tao environment
        Intent intent = getIntent();
        // If the intent were null, openType would keep its field default of 0 and select the
        // message branch.
        if (intent != null) {
            openType = intent.getIntExtra("open_type", 1);
        }

        setContentView(LayoutIds.app_lock_password);


        AppUtils2.setLockBackground(getApplicationContext(),
                (LinearLayout) findViewById(ViewIds4.ll_app_lock_password));

        passwordInput = (EditText) findViewById(ViewIds4.et_app_lock_password_input_pass);

        FingerprintManager fingerprintManager = (FingerprintManager)
                getSystemService(Context.FINGERPRINT_SERVICE);
        // Fingerprint is optional. Without the service or hardware, or when isAvailable is false,
        // the icon is not made visible and no listening starts.
        if (fingerprintManager != null && fingerprintManager.isHardwareDetected()) {
            DialogOkListener listenerOk;
            listenerOk = new DialogOkListener(this, 5);
            fingerprintHelper = new FingerprintHelper(this, fingerprintManager, listenerOk);

            if (fingerprintHelper.isAvailable()) {

                fingerprintHelper.startListening();

                ImageView iconFingerPrint = (ImageView)
                        findViewById(ViewIds2.iv_banner_app_lock_fingerprint);
                iconFingerPrint.setVisibility(View.VISIBLE);
            }
        }

        TextView okTv = (TextView) findViewById(ViewIds4.tv_app_lock_password_login);
        ActionClickListener4 okClickListener;
        // TooltipsActivity uses ActionClickListener4 with 18; this screen passes 17.
        okClickListener = new ActionClickListener4(this, 17);
        okTv.setOnClickListener(okClickListener);
    }

    public static void finishAndOpen(PrivateContentLoginActivity activity) {
        // The login flag is set before any target is started.
        activity.prefs.setLoginOk(1);

        // Values other than 0 and 1 start nothing, but the flag is still set and the screen still
        // finishes.
        if (activity.openType == 1) {


            // The call notification opens the private call log.
            Intent intentCall = new Intent(activity.getApplicationContext(), CallLogPrivateActivity.class);
            intentCall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intentCall);

        } else if (activity.openType == 0) {
            // thread_id falls back to 0 and number to null when the extras are missing. Both are
            // passed on unchanged, with lock set to true.
            int threadId = activity.getIntent()
                    .getIntExtra("thread_id", 0);
            String number = activity.getIntent().getStringExtra("number");
            Intent inetSms = new Intent(activity.getApplicationContext(),
                    BkavMessageActivity.class);
            inetSms.putExtra("thread_id", threadId);
            inetSms.putExtra("number", number);
            inetSms.putExtra("lock", true);
            // CLEAR_TOP with SINGLE_TOP reuses an existing message activity in the task and
            // removes those above it, instead of stacking a new copy.
            inetSms.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(inetSms);
        }

        AppUtils2.hideKeyboard(activity.getApplicationContext(),
                activity.passwordInput);

        activity.finish();
    }

    public FingerprintHelper fingerprintHelper;

    @Override
    public final void onResume() {
        super.onResume();
        String key = prefs.getMd5Pass("");

        // An empty stored hash leaves nothing to compare a typed password against, so the screen
        // closes.
        if (key.length() == 0) {
            finish();
        } else {
            Context context = getApplicationContext();

            View inputView = passwordInput;
            // Post the delayed action on the password field
            if (inputView != null) {
                // Posted 500 ms later through the field's handler, so it runs on the UI thread
                // after the screen has resumed.
                inputView.postDelayed(new LoginTask(context, inputView, 27), 500L);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers devices where onCreate created no helper.
        if (fingerprintHelper != null) {
            fingerprintHelper.stopListening();
            fingerprintHelper = null;
        }
    }
}
