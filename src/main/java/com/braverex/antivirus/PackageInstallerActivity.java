package com.braverex.antivirus;

import android.net.Uri;
import android.os.Bundle;

import java.io.File;

import unnamed.BackgroundTask3;

/**
 * Scans an APK file before it is installed, in front of the user (see InstallScanActivity): the
 * file comes as the intent's data or its "apk_path" extra.
 */
public class PackageInstallerActivity extends InstallScanActivity {
    public String apkPath;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        apkPath = data != null ? data.getPath() : getIntent().getStringExtra("apk_path");
        if (apkPath == null) {
            finish();
            return;
        }
        showScan(new File(apkPath).getName(), 1);

        new BackgroundTask3(this).execute();
    }
}
