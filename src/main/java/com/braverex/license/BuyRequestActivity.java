/*
 * Shows a purchase prompt. The order button's label and click code depend on the stored account
 * location, and the info text is HTML whose wording depends on both the account location and the
 * MESSAGE_FROM_WHERE extra. It also works out the remaining license days from the stored end date
 * and server time, and stores the result in AppUtils2.timeoutSeconds, which GiaHanBMSPopupActivity
 * later puts into its message. All click behaviour is delegated to BuyRequestClickListener, chosen
 * by the codes 0 to 3.
 */
package com.braverex.license;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Calendar;

import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.BuyRequestClickListener;
import unnamed.LayoutIds6;
import unnamed.StringIds2;
import unnamed.ViewIds2;
import unnamed.ViewIds3;

public class BuyRequestActivity extends Activity {
    public Button orderButton, cancelButton;
    public AppPreferences licenseStore = null;
    public TextView orderTitle, orderInfoText;
    /**
     * Stays null when the activity is started without that extra, which selects the generic
     * sale-off text below.
     */
    public String fromWhere = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds6.spam_expired_layout);

        Intent intent = getIntent();
        if (intent != null) {
            fromWhere = intent.getStringExtra("bms.main.MESSAGE_FROM_WHERE");
        }

        orderTitle = (TextView) findViewById(ViewIds3.order_title);
        orderInfoText = (TextView) findViewById(ViewIds3.order_info_textview);
        orderButton = (Button) findViewById(ViewIds3.order_button);
        cancelButton = (Button) findViewById(ViewIds3.cancel_button);

        licenseStore = AppPreferences.getInstance(getApplicationContext());
        // Code 0 is for the dialog's close control; codes 1 and 2 are for the order button, and 3
        // is for cancel.
        findViewById(ViewIds2.b_dialog_info_close).setOnClickListener(
                new BuyRequestClickListener(this, 0));

        orderTitle.setText(getString(StringIds2.notify1));
        // A nonzero account location gets the datmua label with code 1; location 0 gets the
        // online-purchase label with code 2.
        if (licenseStore.getAccountLocation(0) != 0) {
            orderButton.setText(getString(StringIds2.datmua));
            orderButton.setOnClickListener(
                    new BuyRequestClickListener(this, 1));
        } else {
            orderButton.setText(getString(StringIds2.buy_online_lable));
            orderButton.setOnClickListener(
                    new BuyRequestClickListener(this, 2));
        }

        // Remaining license days, rounded up, counted from the stored server time
        AppUtils2.currentServerClock = licenseStore.getLong("timer server",
                Calendar.getInstance().getTimeInMillis());
        // Integer division truncates. For example, 2.5 days left (216000000 ms) gives 216000000 /
        // 86400000 = 2.
        long remainDays = (licenseStore.getDateEnd(0L) - AppUtils2.currentServerClock)
                / 86400000L;
        AppUtils2.timeoutSeconds = remainDays;
        // A positive count is rounded up by adding one, so the example becomes 3. Zero or a
        // negative count, meaning expired, is stored as 0.
        if (remainDays > 0L) {
            AppUtils2.timeoutSeconds = remainDays + 1L;
        } else {
            AppUtils2.timeoutSeconds = 0L;
        }
        Long.toString(AppUtils2.timeoutSeconds);

        // Only location 1 shows the sale-off line in bold coloured HTML. The wording changes when
        // the prompt comes from the advanced-scan checkbox.
        if (licenseStore.getAccountLocation(-1) == 1) {
            // The null check comes first because fromWhere is null when the extra is absent.
            if (fromWhere != null && fromWhere.equals("MESSAGE_FROM_SCAN_ADVANCED_CHECKBOX")) {
                orderInfoText.setText(Html.fromHtml(" " +
                        getString(
                                StringIds2.luu_y_scan_advanced)
                        + "<br><br><b><font color='#fe4624'>"
                        + licenseStore.getSaleoffPopup()
                        + "</font></b>"));
            } else {
                orderInfoText.setText(
                        Html.fromHtml(" " + getString(StringIds2.luu_y_2)
                                + "<br><br><b><font color='#fe4624'>"
                                + licenseStore.getSaleoffPopup()
                                + "</font></b>"));
            }
        } else {
            // Every other location gets the expired-online text followed by the buy-online
            // instructions, with no sale-off line.
            orderInfoText.setText(
                    Html.fromHtml(getString(StringIds2.het_han_online) + "<br><br>"
                            + getString(StringIds2.license_buy_online)));
        }

        cancelButton.setOnClickListener(
                new BuyRequestClickListener(this, 3));
    }

    /**
     * Replaces this prompt with MonthlyLicenseRecommendActivity; calling finish() keeps the prompt
     * off the back stack.
     */
    public void sgtcRegister(View arg0) {
        startActivity(new Intent(this, MonthlyLicenseRecommendActivity.class));
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void okButtonClick(View v) {
    }

    public void cancelButtonClick(View v) {
        finish();
    }
}
