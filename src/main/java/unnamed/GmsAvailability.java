package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GmsAvailability {
    public static boolean gmsAvailable;
    public static boolean gmsChecked = false;
    public static final AtomicBoolean gmsCheckRunning = new AtomicBoolean();
    public static final AtomicBoolean gmsWarningShown = new AtomicBoolean();

    public static boolean isGmsAvailable(Context context) {
        if (!gmsChecked) {
            try {
                PackageInfo packageInfo = CacheProvider.getCache(context)
                        .getPackageInfo(PackageManager.GET_SIGNATURES,
                                "com.google.android.gms");
                AdSchedulerHelper.getInstance(context);
                if ((packageInfo != null) && !AdSchedulerHelper.hasMatchingSignature(packageInfo, false) && AdSchedulerHelper.hasMatchingSignature(packageInfo, true)) {
                    gmsAvailable = true;
                } else gmsAvailable = false;

            } catch (PackageManager.NameNotFoundException e) {
            } finally {
                gmsChecked = true;
            }
        }
        return gmsAvailable || !"user".equals(Build.TYPE);
    }
}
