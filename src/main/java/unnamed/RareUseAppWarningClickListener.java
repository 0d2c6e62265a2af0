/*
 * Handles clicks on the rare-use app warning screen, where one listener class serves several
 * buttons chosen by the action code given at construction. Each action works on the activity's
 * package name: it runs the activity's primary handler, opens the system uninstall screen, or
 * marks the package ignored through the package status helper. The helper methods are static, so
 * the activity's helper instance is only null-checked before each call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.braverex.bms.disturbblock.notification.oldapp.RareUseAppWarningActivity;

public final class RareUseAppWarningClickListener implements View.OnClickListener {
    public final int action;

    public final RareUseAppWarningActivity activity;

    public RareUseAppWarningClickListener(RareUseAppWarningActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        RareUseAppWarningActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.handlePrimaryAction();
                return;
            case 1:
                // The package: URI scheme names the app that the uninstall screen should offer to
                // remove.
                Uri uri = Uri.parse("package:" + activity.packageName);
                Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, uri);
                // From Android P on, the intent is flagged to start in a new task, and the warning
                // activity finishes right after launching it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                activity.startActivity(intent);
                activity.finish();
                return;
            case 2:
                // getClass only null-checks the helper instance; ignorePackage itself is static.
                activity.packageStatusHelper.getClass();
                PackageStatusHelper.ignorePackage(activity.packageName);
                activity.finish();
                return;
            // Any other action code reads the stored status: 0 runs the primary action, 2 resets
            // the status and then marks the package ignored, and any other status does nothing.
            default:
                activity.packageStatusHelper.getClass();
                if (PackageStatusHelper.getPackageStatus(activity.packageName) == 0) {
                    activity.handlePrimaryAction();
                    return;
                } else {
                    activity.packageStatusHelper.getClass();
                    if (PackageStatusHelper.getPackageStatus(activity.packageName) == 2) {
                        activity.packageStatusHelper.getClass();
                        PackageStatusHelper.resetPackageStatus(activity.packageName);
                        activity.packageStatusHelper.getClass();
                        PackageStatusHelper.ignorePackage(activity.packageName);
                    }
                    return;
                }
        }
    }
}
