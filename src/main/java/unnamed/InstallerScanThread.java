package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.IOException;

/**
 * Scans an APK file about to be installed on its own thread; result is set when it ends, or
 * stays null when the file cannot be read.
 */
public final class InstallerScanThread extends Thread {
    public final Context context;
    public final String apkPath;
    public volatile ScanResult result;

    public InstallerScanThread(Context context, String apkPath) {
        this.context = context;
        this.apkPath = apkPath;
    }

    @Override
    public void run() {
        try {
            MalwareInfo found = FileScanner.scanFile(context, apkPath, true);
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
            CharSequence label = new File(apkPath).getName();
            if (info != null && info.applicationInfo != null) {
                info.applicationInfo.sourceDir = apkPath;
                info.applicationInfo.publicSourceDir = apkPath;
                label = info.applicationInfo.loadLabel(context.getPackageManager());
            }
            result = new ScanResult(info != null ? info.packageName : apkPath, label, apkPath, found);
        } catch (IOException e) {
            AppUtils.writeDebugLog("InstallerScanThread: " + e.getMessage());
        }
    }
}
