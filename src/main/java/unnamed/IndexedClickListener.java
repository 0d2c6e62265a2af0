package unnamed;

import android.view.View;

import com.braverex.safebox.applock.SelectAppActivity;

/**
 * Clicks of the app picker: 1 locks the ticked apps, 0 (back) and any other value (cancel) close
 * the picker, which then reopens the locked-app list.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final SelectAppActivity activity;
    public final int index;

    public IndexedClickListener(SelectAppActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        SelectAppActivity activity = this.activity;
        switch (index) {
            case 1:
                new LockAppsTask(activity, activity, activity.appItems).execute(new Void[]{null, null, null});
                return;
            default:
                activity.finish();
        }
    }
}
