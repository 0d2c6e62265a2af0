package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Makes all of the app's dex files loadable once the base context is attached, before onCreate.
 * A runtime from VM version 2.1 on (ART, every API level from the app's minimum of 21) loads the
 * secondary dex files of the APK itself, so there it only checks the runtime; an older one can't
 * run this app.
 */
public final class BaseContextHelper {
    private static final String TAG = "BaseContextHelper";

    public static void install(Context context) {
        if (isVmMultidexCapable(System.getProperty("java.vm.version"))) {
            Log.i(TAG, "VM loads secondary dex files itself: nothing to install for " + context.getPackageName());
            return;
        }
        throw new IllegalStateException("This VM cannot load the app's secondary dex files");
    }

    /** True for a VM version of 2.1 or later; an unknown version counts as capable. */
    static boolean isVmMultidexCapable(String vmVersion) {
        if (vmVersion == null) {
            return true;
        }
        String[] parts = vmVersion.split("[^0-9]+");
        try {
            int major = Integer.parseInt(parts[0]);
            int minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            return major > 2 || (major == 2 && minor >= 1);
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
