/*
 * Forwards LauncherApps add, change and remove callbacks to PackageReceiver as explicit
 * broadcasts, each with its own custom action and the package name in extra_package_name; the
 * callbacks for packages becoming available or unavailable do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.os.UserHandle;
import android.text.TextUtils;

import com.braverex.core.AutoProtect;
import com.braverex.receiver.PackageReceiver;

/**
 * Lớp callback khi có sự thay đổi ứng dụng.
 */
public final class PackageCallback extends LauncherApps.Callback {
    /**
     * The autoProtect object is used as the Context for building and sending every broadcast.
     */
    public final AutoProtect protect;

    public PackageCallback(final AutoProtect autoProtect) {
        protect = autoProtect;
    }

    @Override
    public final void onPackageAdded(final String packageName, final UserHandle user) {
        // A null or empty package name sends nothing.
        if (!TextUtils.isEmpty(packageName)) {
            final Context context = this.protect;
            // Setting the PackageReceiver class with the application context makes this an
            // explicit intent aimed at that receiver.
            final Intent intent = new Intent(context.getApplicationContext(), PackageReceiver.class);

            intent.setAction("bms.intent.action.PACKAGE_ADDED");
            intent.putExtra("extra_package_name", packageName);
            context.sendBroadcast(intent);
        }
    }

    @Override
    public final void onPackageChanged(final String packageName, final UserHandle user) {
        if (!TextUtils.isEmpty(packageName)) {

            final Context context = this.protect;
            final Intent intent = new Intent(context.getApplicationContext(), PackageReceiver.class);

            // A changed package is reported with the PACKAGE_REPLACED action, not a separate
            // changed action.
            intent.setAction("bms.intent.action.PACKAGE_REPLACED");
            intent.putExtra("extra_package_name", packageName);
            context.sendBroadcast(intent);
        }
    }

    @Override
    public final void onPackageRemoved(final String packageName, final UserHandle user) {
        if (!TextUtils.isEmpty(packageName)) {

            final Context context = this.protect;
            final Intent intent = new Intent(context.getApplicationContext(), PackageReceiver.class);

            intent.setAction("bms.intent.action.PACKAGE_REMOVED");
            intent.putExtra("extra_package_name", packageName);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Batch availability events for several packages are not relayed.
     */
    @Override
    public final void onPackagesAvailable(final String[] packageNames, final UserHandle user, final boolean replacing) {
    }

    @Override
    public final void onPackagesUnavailable(final String[] packageNames, final UserHandle user, final boolean replacing) {
    }
}
