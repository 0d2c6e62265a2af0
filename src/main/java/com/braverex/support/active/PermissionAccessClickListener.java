package com.braverex.support.active;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * The buttons of the permission screen: 0 (OK) opens the app's page in the system settings, where
 * the missing permissions are granted (the screen checks them again when it comes back), 1
 * (cancel) closes it as its deny mode says.
 */
public final class PermissionAccessClickListener implements View.OnClickListener {
    public final PermissionAccessBphoneActivity activity;
    public final int kind;

    public PermissionAccessClickListener(PermissionAccessBphoneActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        } else {
            activity.closeWithResult();
        }
    }
}
