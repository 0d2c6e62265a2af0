/*
 * Shows a recommendation to buy the full product, reusing the license-expired layout. The stored
 * account location chooses the order button's label and click code and the recommendation text. It
 * also decides whether the register button is wired or hidden. All clicks go to
 * UpgradeClickListener, with codes 0 to 2 or its one-argument form.
 */
package com.braverex.license;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import unnamed.AppPreferences;
import unnamed.BackupResourceIds;
import unnamed.LayoutIds6;
import unnamed.StringIds2;
import unnamed.UpgradeClickListener;
import unnamed.ViewIds2;
import unnamed.ViewIds3;

public class UpgradeBMSPro extends Activity {
    public Button orderButton, registerButton;
    public AppPreferences licenseStore = null;
    public TextView orderTitle, orderInfoText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The expired-license layout is reused. Its btalk_invite view is not set up here, so it
        // keeps its layout defaults.
        setContentView(LayoutIds6.lisence_expired_layout);

        orderTitle = (TextView) findViewById(ViewIds3.order_title);
        orderInfoText = (TextView) findViewById(ViewIds3.order_info_textview);
        orderButton = (Button) findViewById(ViewIds3.order_button);
        registerButton = (Button) findViewById(ViewIds3.register_button);
        licenseStore = AppPreferences.getInstance(getApplicationContext());
        orderTitle.setText(getString(StringIds2.recommendation));
        // The dialog cannot be closed by touching outside it.
        setFinishOnTouchOutside(false);

        // Code 0 is for the close control; the order button gets 1 for a nonzero location or 2 for
        // location 0.
        findViewById(ViewIds2.b_dialog_info_close)
                .setOnClickListener(new UpgradeClickListener(this, 0));

        if (licenseStore.getAccountLocation(0) != 0) {
            orderButton.setText(getString(StringIds2.datmua));
            orderButton.setOnClickListener(new UpgradeClickListener(this, 1));
        } else {
            orderButton.setText(getString(StringIds2.buy_online_lable));
            orderButton.setOnClickListener(new UpgradeClickListener(this, 2));
        }

        registerButton.setText(getString(StringIds2.dang_ky));
        // Only location 1 shows the sale-off line and the register button; every other location
        // hides the register button.
        if (licenseStore.getAccountLocation(-1) == 1) {
            orderInfoText.setText(Html.fromHtml(getString(BackupResourceIds
                    .recommedation_buy_to_unistall_virus)
                    + "<br><br><b><font color='#fe4624'>"
                    + licenseStore.getSaleoffPopup()
                    + "</font></b>"));
            registerButton.setOnClickListener(new UpgradeClickListener(this));
        } else {
            orderInfoText.setText(Html.fromHtml(getString(BackupResourceIds
                    .recommedation_buy_to_unistall_virus_online)
                    + "<br><br>"
                    + getString(StringIds2.license_buy_online)));
            registerButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
