/*
 * Shows a license-expired dialog. Which buttons appear and what they do depend on the stored
 * account location. Through getAccountLocation(0), the order button is set up for location 0 or 1,
 * hidden for 3, and left unset otherwise. Through getAccountLocation(-1), the register button is
 * wired for 1 or 3 and hidden for any other value. Clicks go to LicenseExpiredClickListener, with
 * codes 0 to 3 or the one-argument form, or to ScanButtonListener.
 */
package com.braverex.license;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import unnamed.AppPreferences;
import unnamed.LayoutIds6;
import unnamed.LicenseExpiredClickListener;
import unnamed.ScanButtonListener;
import unnamed.StringIds2;
import unnamed.ViewIds2;
import unnamed.ViewIds3;

public class LicenseExpiredActivity extends Activity {

    public TextView orderTitle;
    public TextView orderInfoText, btalkInviteText;
    public Button orderButton, registerButton;
    public AppPreferences licenseStore = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds6.lisence_expired_layout);

        orderTitle = (TextView) findViewById(ViewIds3.order_title);
        orderInfoText = (TextView) findViewById(ViewIds3.order_info_textview);
        btalkInviteText = (TextView) findViewById(ViewIds3.btalk_invite);
        orderButton = (Button) findViewById(ViewIds3.order_button);
        registerButton = (Button) findViewById(ViewIds3.register_button);
        licenseStore = AppPreferences.getInstance(getApplicationContext());

        orderTitle.setText(getString(StringIds2.datmua));
        registerButton.setText(getString(StringIds2.dang_ky));
        // Code 0 is for the close control and code 1 for the invite text; the order button uses 2
        // or 3 below.
        findViewById(ViewIds2.b_dialog_info_close).setOnClickListener(
                new LicenseExpiredClickListener(this, 0));
        btalkInviteText.setText(Html.fromHtml(
                getString(StringIds2.btalk_free)));
        btalkInviteText.setOnClickListener(
                new LicenseExpiredClickListener(this, 1));

        // For a nonzero location other than 1 or 3, the order button keeps its layout text and
        // gets no listener from this code.
        if (licenseStore.getAccountLocation(0) != 0) {
            if (licenseStore.getAccountLocation(0) == 1) {
                orderButton.setText(getString(StringIds2.datmua));
                orderButton.setOnClickListener(
                        new LicenseExpiredClickListener(this, 2));
            } else if (licenseStore.getAccountLocation(0) == 3) {
                // Location 3 hides the order button entirely, so only the register button acts.
                orderButton.setVisibility(View.GONE);
            }
        } else {
            orderButton.setText(getString(StringIds2.buy_online_lable));
            orderButton.setOnClickListener(
                    new LicenseExpiredClickListener(this, 3));
        }

        // Location 1 shows the license-key text and uses the one-argument listener for the
        // register button.
        if (licenseStore.getAccountLocation(-1) == 1) {

            orderInfoText.setText(Html.fromHtml(getString(StringIds2.het_han) + "<br>"
                    + getString(StringIds2.license_key)));
            registerButton.setOnClickListener(new LicenseExpiredClickListener(this));
        } else if ((licenseStore.getAccountLocation(-1) == 3)) {
            orderInfoText.setText(Html.fromHtml(getString(StringIds2.renew_thailand)));
            // Location 3 shows the renewal text and sends register clicks to ScanButtonListener
            // with code 0.
            registerButton.setOnClickListener(
                    new ScanButtonListener(this, 0));
        } else {
            orderInfoText.setText(Html.fromHtml(getString(StringIds2.het_han_online)
                    + "<br><br>" + getString(StringIds2.license_buy_online)));
            // Any other location gets online-purchase text and has no register button.
            registerButton.setVisibility(View.GONE);
        }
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
