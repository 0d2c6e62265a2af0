package com.braverex.antivirus;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import unnamed.ActionClickListener3;
import unnamed.ActionClickListener4;
import unnamed.LayoutIds4;
import unnamed.ScanResourceIds;
import unnamed.ScanStrings;
import unnamed.ScanUtil;

/**
 * Warning shown when the scan of a newly installed or updated app finds malware. The intent
 * carries "type", "application_name", "package_name" and "md5_short"; the user can uninstall the
 * app or leave it.
 */
public class AutoWarningActivity extends Activity {
    public String packageName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds4.auto_protected_warning_layout);

        int type = getIntent().getIntExtra("type", 0);
        CharSequence appName = getIntent().getCharSequenceExtra("application_name");
        packageName = getIntent().getStringExtra("package_name");
        String threatName = ScanUtil.buildThreatName(type, getApplicationContext(),
                getIntent().getStringExtra("md5_short"));

        TextView title = findViewById(ScanResourceIds.help_title);
        title.setText(getString(ScanStrings.found_virus));
        // For example "Game X (infected by MB.SMS.3fa)".
        TextView info = findViewById(ScanResourceIds.text_virus_info);
        info.setText(appName + " (" + getString(ScanStrings.infected_normal) + " " + threatName + ")");

        Button uninstall = findViewById(ScanResourceIds.uninstall_malware);
        uninstall.setOnClickListener(new ActionClickListener3(4, this, packageName));
        Button skip = findViewById(ScanResourceIds.skip_uninstall_malware);
        skip.setOnClickListener(new ActionClickListener4(this, 4));
    }
}
