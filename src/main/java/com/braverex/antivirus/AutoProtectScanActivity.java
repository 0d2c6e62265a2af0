package com.braverex.antivirus;

import android.content.pm.PackageManager;
import android.os.Bundle;

import unnamed.BackgroundTask3;

/**
 * Scans one newly installed app in front of the user (see InstallScanActivity): the intent's
 * "pkg_names" names the package.
 */
public class AutoProtectScanActivity extends InstallScanActivity {
    public String targetPackage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        targetPackage = getIntent().getStringExtra("pkg_names");

        CharSequence appName;
        try {
            PackageManager pm = getPackageManager();
            appName = pm.getApplicationInfo(targetPackage, 0).loadLabel(pm);
        } catch (PackageManager.NameNotFoundException e) {
            appName = targetPackage;
        }
        showScan(appName, 0);

        new BackgroundTask3(this).execute();
    }
}
