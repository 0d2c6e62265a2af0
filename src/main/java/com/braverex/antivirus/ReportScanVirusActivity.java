/*
 * Shows a scan report as a full-width, wrap-height window whose text and button set come from
 * intent extras, which ScanService.buildReportIntent fills in. The message extra is rendered as
 * HTML into the content view under a fixed title. The button-type extra picks which button row
 * becomes visible. Type 1 shows a single OK button, and type 2 shows an OK/Cancel pair relabelled
 * continue and skip. Each button gets a ReportButtonListener built with this activity and its own
 * code.
 */
package com.braverex.antivirus;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.LayoutIds4;
import unnamed.ReportButtonListener;
import unnamed.ScanResourceIds;
import unnamed.ScanStrings;
import unnamed.StringIds2;

public class ReportScanVirusActivity extends Activity {
    public TextView mTVReportScanVirusTitle;
    public TextView mTVReportScanVirusContentInfo;
    public Button mButtonOk;
    public Button mButtonCancel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside the window does not finish the activity, so it can only be left through
        // its buttons or system navigation.
        this.setFinishOnTouchOutside(false);
        this.setContentView(LayoutIds4.activity_report_scan_virus);
        // Called after setContentView so the window is already set up; the width fills the screen
        // and the height wraps the content.
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        this.mTVReportScanVirusTitle = this
                .findViewById(ScanResourceIds.tv_activity_report_scan_virus_title);
        this.mTVReportScanVirusTitle.setVisibility(View.VISIBLE);
        this.mTVReportScanVirusTitle.setText(this.getString(ScanStrings.report));
        this.mTVReportScanVirusContentInfo = this
                .findViewById(ScanResourceIds.tv_activity_report_scan_virus_content_info);
        // The message carries HTML markup such as "<b>120</b>", which fromHtml turns into bold
        // text.
        String content = this.getIntent().getStringExtra("extra_content_message");
        this.mTVReportScanVirusContentInfo.setText(Html.fromHtml(content));
        // A missing extra falls back to 1, which is the case when buildReportIntent reports zero
        // malware. Any value other than 1 or 2 leaves both button rows hidden.
        int typeButton = this.getIntent().getIntExtra("extra_type_button", 1);
        if (typeButton == 1) {
            LinearLayout layoutButtonOK = this
                    .findViewById(ScanResourceIds.ll_activity_report_scan_virus_button_ok);
            layoutButtonOK.setVisibility(View.VISIBLE);
            Button buttonOk = this
                    .findViewById(ScanResourceIds.b_activity_report_scan_virus_button_ok_ll_ok);
            // Code 0 is the single-OK case; codes 1 and 2 below tell the shared listener class
            // which of the two buttons was pressed.
            buttonOk.setOnClickListener(new ReportButtonListener(this, 0));
        } else if (typeButton == 2) {
            LinearLayout LayoutOkCancel = this
                    .findViewById(ScanResourceIds.ll_activity_report_scan_virus_button_ok_cancel);
            LayoutOkCancel.setVisibility(View.VISIBLE);
            // mButtonOk and mButtonCancel are only assigned in this branch and stay null for type
            // 1.
            this.mButtonOk = this.findViewById(ScanResourceIds.b_activity_report_scan_virus_button_ok);
            this.mButtonCancel = this
                    .findViewById(ScanResourceIds.b_activity_report_scan_virus_button_cancel);
            this.mButtonOk.setText(this.getString(StringIds2.continue_));
            this.mButtonCancel.setText(this.getString(StringIds2.skip));
            this.mButtonOk
                    .setOnClickListener(new ReportButtonListener(this, 1));
            this.mButtonCancel
                    .setOnClickListener(new ReportButtonListener(this, 2));
        }
    }
}
