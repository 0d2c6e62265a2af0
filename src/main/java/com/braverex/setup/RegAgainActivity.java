/*
 * Shows help for an account conflict, with a retry button and a close button. onCreate reads the
 * title and HTML content from the intent extras "bms.main.help_title" and "bms.main.help_content"
 * and fills the two text views. The try-again button and the dialog close button are both handled
 * by RegAgainClickListener with selectors 0 and 1. showMessageDialog shows a titled alert whose OK
 * button hands the message text to RegAgainMessageListener.
 */
package com.braverex.setup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import unnamed.AppPreferences;
import unnamed.ActivityMessageHandler;
import unnamed.LayoutIds6;
import unnamed.RegAgainClickListener;
import unnamed.RegAgainMessageListener;
import unnamed.ScanResourceIds;
import unnamed.StringIds2;
import unnamed.ViewIds2;
import unnamed.ViewIds3;

/**
 * Activity Help when account conflict.
 */
public class RegAgainActivity extends Activity {
    public AppPreferences accountStore;
    public ProgressDialog progressDialog = null;
    public final ActivityMessageHandler listener = new ActivityMessageHandler(this);
    public Button button;
    public String helpTitle, helpContent;
    public TextView helpTitleView;
    public static final int defaultHelpId = 0;
    public TextView helpContentView;

    public final void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(StringIds2.title));
        builder.setMessage(message);
        // The listener gets the shown message itself, so the OK handling can act on which message
        // was displayed.
        builder.setPositiveButton("OK", new RegAgainMessageListener(this, message, 0));
        builder.show();
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        accountStore = AppPreferences.getInstance(getApplicationContext());
        setContentView(LayoutIds6.help_layout_conflict);

        button = findViewById(ViewIds3.check_again);
        button.setText(getString(StringIds2.try_again));
        // Selector 0 belongs to the retry button and selector 1 to the close button.
        button.setOnClickListener(new RegAgainClickListener(this, 0));
        Intent intent = getIntent();

        helpContent = intent.getStringExtra("bms.main.help_content");
        helpTitle = intent.getStringExtra("bms.main.help_title");
        helpTitleView = findViewById(ScanResourceIds.help_title);
        helpContentView = findViewById(ViewIds3.help_textview);
        helpTitleView.setText(helpTitle);

        // The content extra is rendered as HTML, so markup in it shows up as formatting rather
        // than as literal tags.
        helpContentView.setText(Html.fromHtml(helpContent));
        View btn = findViewById(ViewIds2.b_dialog_info_close);
        btn.setOnClickListener(new RegAgainClickListener(this, 1));

    }

    @Override
    public final void onResume() {
        super.onResume();

    }

    @Override
    public final void onStart() {
        super.onStart();

    }
}
