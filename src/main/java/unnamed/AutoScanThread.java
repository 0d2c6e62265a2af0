package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Scans one installed app (by package name) on its own thread; result is set when it ends, or
 * stays null when the app cannot be read.
 */
public final class AutoScanThread extends Thread {
    public final Context context;
    public final String packageName;
    public volatile ScanResult result;

    public AutoScanThread(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES | PackageManager.GET_RECEIVERS
                    | PackageManager.GET_SERVICES | PackageManager.GET_SIGNATURES | PackageManager.GET_PERMISSIONS);
            MalwareInfo found = ApiUrls.scanPackageAutoProtect2(context, info);
            result = new ScanResult(packageName, info.applicationInfo.loadLabel(pm), info.applicationInfo.sourceDir, found);
        } catch (PackageManager.NameNotFoundException e) {
            AppUtils.writeDebugLog("AutoScanThread: " + e.getMessage());
        }
    }
}
