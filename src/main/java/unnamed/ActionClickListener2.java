package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.safebox.applock.AppLockerActivity;

import java.util.ArrayList;

/**
 * Clicks of the locked-app list: 0 back, 1 unlocks the selected apps, 2 leaves edit mode, 3 opens
 * the usage-access settings from the prompt, any other value closes the prompt.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final AppLockerActivity activity;
    public final int action;

    public ActionClickListener2(AppLockerActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        AppLockerActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1: {
                // The selected entries leave the list at once; the task unlocks them and rebuilds
                // the list from what is left.
                ArrayList selected = new ArrayList();
                for (Object o : activity.appItems) {
                    if (((AppLockItem) ((ListEntry) o).data).checked) {
                        selected.add(o);
                    }
                }
                if (selected.size() > 0) {
                    activity.appItems.removeAll(selected);
                    new AppLockTask(activity, activity.activityContext, selected)
                            .execute(new Long[]{null, null, null});
                }
                return;
            }
            case 2:
                activity.onClickEdit(v);
                return;
            case 3: {
                if (activity.usageAccessDialog != null) {
                    activity.usageAccessDialog.dismiss();
                }
                // The result comes back to onActivityResult, which checks the access again.
                Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                activity.startActivityForResult(intent, AppLockerActivity.WAITING_CHECK_USAGE_ACCESS);
                return;
            }
            default:
                if (activity.usageAccessDialog != null) {
                    activity.usageAccessDialog.dismiss();
                }
        }
    }
}
