/*
 * Collects an activation key typed into three fields and starts a background check of it. onCreate
 * flags the window to dismiss the keyguard, turn the screen on and keep it on, binds the views,
 * and attaches KeyPartWatcher instances to the first two fields. okButtonClick joins the three
 * parts and checks, in order, the total length, the network and the stored phone number. Only when
 * all three checks pass does it show a progress dialog and hand the key to TaskRunnable3 on the
 * application's shared executor. onStop dismisses that dialog if it is still showing.
 */
package com.braverex.setup;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.braverex.core.BkavApplication;

import unnamed.ActionClickListener4;
import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.ActivityMessageHandler;
import unnamed.KeyPartWatcher;
import unnamed.LayoutIds6;
import unnamed.StringIds2;
import unnamed.TaskRunnable3;
import unnamed.ViewIds2;
import unnamed.ViewIds3;

public class KeyRequestActivity extends Activity {
    /**
     * The three parts are joined in okButtonClick in the order 1, 2, 3, with no separator.
     */
    public EditText keyPart1Edit, keyPart2Edit, keyPart3Edit;
    public AppPreferences accountStore;
    /**
     * Stays null until the first verification starts, which is why onStop checks for null before
     * dismissing.
     */
    public ProgressDialog progressDialog = null;
    public final ActivityMessageHandler listener = new ActivityMessageHandler(this);


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set window flags

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Set layout
        setContentView(LayoutIds6.key);

        // Init UI
        TextView titleView = findViewById(ViewIds3.order_key_title);
        titleView.setText(getString(StringIds2.register));

        keyPart1Edit = findViewById(ViewIds3.key1);
        keyPart2Edit = findViewById(ViewIds3.key2);
        keyPart3Edit = findViewById(ViewIds3.key3);

        // Init button
        Button okButton = findViewById(ViewIds3.ok_button);
        okButton.setText(getString(StringIds2.ok));
        Button cancelButton = findViewById(ViewIds3.cancel_button);
        cancelButton.setText(getString(StringIds2.cancel));

        // The same preferences store is read later in okButtonClick for the phone number that
        // gates verification.
        accountStore = AppPreferences.getInstance(getApplicationContext());

        // Focus starts on the first part; only parts 1 and 2 get a KeyPartWatcher, and the third
        // field has none.
        keyPart1Edit.requestFocus();
        keyPart1Edit.addTextChangedListener(new KeyPartWatcher(this, 0));

        keyPart2Edit.addTextChangedListener(new KeyPartWatcher(this, 1));

        Button okDialogBtn = findViewById(ViewIds2.b_dialog_info_close);
        okDialogBtn.setOnClickListener(new ActionClickListener4(this, 24));
    }

    @Override
    public final void onStop() {
        if(progressDialog!=null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onStop();
    }

    public final void onStart() {
        super.onStart();
    }

    public void okButtonClick(View v) {
        //Get key
        String part1Str = keyPart1Edit.getText().toString();
        String part2Str = keyPart2Edit.getText().toString();
        String part3Str =keyPart3Edit.getText().toString();

        // Only the joined length is checked, so "1234"+"5678"+"abcd" (12 chars) passes, and so
        // does "12345678"+""+"abcd".
        String key = part1Str + part2Str + part3Str;

        // Fewer than 12 characters shows the wrong-key dialog and nothing is sent.
        if(key.length() < 12) {
            AppUtils2.showCustomDialog(this, getString(StringIds2.enter_wrong_key));
        }
        else {
            //Check network connection
            if(AppUtils2.isNetworkConnected(this)) {
                // An empty stored phone number means no account is known yet, so verification is
                // refused with the must-login message.
                String bkavId = accountStore.getHavePhoneNumber();
                //If not have BkavId yet
                if(bkavId.length() == 0) {
                    AppUtils2.showCustomDialog(this, getString(StringIds2.must_login_before_enter_key));
                } else {
                    // The dialog is shown before the task is queued, and nothing here dismisses
                    // it; it stays up until onStop or other code closes it.
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage(getString(StringIds2.verifying_notify));
                    progressDialog.show();
                    BkavApplication application = ((BkavApplication) getApplication());
                    // The task receives this activity and the joined key, and runs off the UI
                    // thread.
                    application.executor.execute(new TaskRunnable3(19,this, key));
                }
            } else {
                AppUtils2.showNoNetworkToast(this);
            }
        }
    }

    /**
     * Cancel only closes the screen and leaves the typed parts unsent.
     */
    public void cancelButtonClick(View v){
        finish();
    }
}
