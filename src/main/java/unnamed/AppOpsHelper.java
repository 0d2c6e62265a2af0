package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

/** App-op checks of API 29 and later, through the platform AppOpsManager. */
public final class AppOpsHelper {
    private AppOpsHelper() {
    }

    public static AppOpsManager getManager(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    /** The mode of the op for the uid and package, without throwing for a mismatched pair. */
    public static int checkOp(AppOpsManager manager, String op, int uid, String packageName) {
        if (manager == null) {
            return AppOpsManager.MODE_IGNORED;
        }
        return manager.checkOpNoThrow(op, uid, packageName);
    }

    /** The package name that app ops are charged to for this context. */
    public static String getOpPackage(Context context) {
        return context.getOpPackageName();
    }
}
