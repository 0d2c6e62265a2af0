/*
 * Recommends a monthly license and, when the user confirms, registers by SMS. The confirm handler
 * checks for a network connection, records a type-4 report with a growing counter in the database,
 * and starts SendSMSService with a fixed number and content. It then shows
 * NotificationPopupActivity with a thank-you text and closes. Cancel and the close control end the
 * screen without sending anything.
 */
package com.braverex.license;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.braverex.sms.SendSMSService;
import com.braverex.ui.activity.NotificationPopupActivity;

import java.util.Date;

import unnamed.ActionClickListener4;
import unnamed.ActivityMessageHandler;
import unnamed.AlertOkClickListener;
import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.DatabaseAdapter;
import unnamed.LayoutIds6;
import unnamed.StringIds2;
import unnamed.StringResources;
import unnamed.ViewIds2;
import unnamed.ViewIds3;

public class MonthlyLicenseRecommendActivity extends Activity {
    /**
     * Passed as the click code for the OK button of showMessageDialog.
     */
    public static final int NONE = 0;
    public AppPreferences licenseStore = null;

    public MonthlyLicenseRecommendActivity() {
        // The handler is created with this activity but not stored in a field.
        new ActivityMessageHandler(this);
    }

    public void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(StringIds2.title));
        builder.setMessage(message);
        // A single positive button is the only way to close the dialog from its own controls.
        builder.setPositiveButton("OK", new AlertOkClickListener(this, NONE));
        builder.show();
    }

    public void okButtonClick(View view) {
        // Without a network connection the method stops before any database write or SMS, and only
        // shows a toast.
        if (!AppUtils2.isNetworkConnected(this)) {
            AppUtils2.showNoNetworkToast(this);
            return;
        }

        DatabaseAdapter database = new DatabaseAdapter(getApplicationContext());
        database.open2();
        Date date = new Date();
        licenseStore = AppPreferences.getInstance(getApplicationContext());
        long longDate = date.getTime();

        // The counter starts at 31 and then gets a digit 1 appended on each call: 31, 311, 3111.
        if (AppUtils2.errorCount == 0) {
            AppUtils2.errorCount = 31;
        } else {
            AppUtils2.errorCount = Integer.parseInt(AppUtils2.errorCount + "1");
        }

        // The report is written before the database is closed and before the SMS service starts.
        database.addReport(4, AppUtils2.errorCount, longDate, "");
        database.close2();
        String phone = "5555";
        String content = "BK1";
        Intent intent = new Intent(this.getApplicationContext(), SendSMSService.class);
        intent.putExtra("phone number", phone);
        intent.putExtra("content", content);
        startService(intent);
        // The static popup text is set before the popup activity is started.
        NotificationPopupActivity.popupContent =
                this.getString(StringResources.thanks_for_buy_license_viettel);
        Intent intet2 = new Intent(this, NotificationPopupActivity.class);
        startActivity(intet2);
        // Finishing removes this screen, so back from the popup does not return here.
        finish();
    }

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(LayoutIds6.monthly_license_recommend_layout);

        licenseStore = AppPreferences.getInstance(getApplicationContext());

        ((TextView) findViewById(ViewIds3.recommend_details)).setText(
                getString(StringIds2.monthly_register_recommend));
        ((Button) findViewById(ViewIds3.ok_button)).setText(getString(StringIds2.ok));
        ((Button) findViewById(ViewIds3.cancel_button)).setText(getString(StringIds2.cancel));

        findViewById(ViewIds2.b_dialog_info_close).setOnClickListener(
                new ActionClickListener4(this, 12));
    }

    public void cancelButtonClick(View view) {
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
