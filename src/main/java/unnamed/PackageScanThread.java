package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Scans one installed package on its own thread, so the caller can wait for it with a time
 * limit. result stays null until the scan has finished.
 */
public final class PackageScanThread extends Thread {
    public final Context context;
    public final PackageInfo packageInfo;
    /** The SD card scan setting at the time the scan was asked for. */
    public final boolean sdcardScan;
    public MalwareInfo result;

    public PackageScanThread(Context context, PackageInfo packageInfo, boolean sdcardScan) {
        this.context = context;
        this.packageInfo = packageInfo;
        this.sdcardScan = sdcardScan;
    }

    @Override
    public final void run() {
        result = ApiUrls.scanPackageAutoProtect2(context, packageInfo);
    }
}
