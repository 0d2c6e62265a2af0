package unnamed;

import android.content.Context;

import com.braverex.antispam.SpamDiaryActivity;

/**
 * Follow-up work of the spam diary, off the main thread: 0 after a sender was whitelisted reloads
 * the whitelist the filters use; 1 after a restore and 2 after a delete back up the changed diary.
 * Each asks for a system backup where the diary keeps a BackupManager.
 */
public final class RestoreRunnable implements Runnable {
    public final SpamDiaryActivity activity;
    public final int kind;

    public RestoreRunnable(SpamDiaryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Context context = activity.getApplicationContext();
        if (kind == 0) {
            SpamFilter.loadWhiteList2(context);
        } else {
            AppUtils.backupDatabase(context, "SpamDiaryDatabase.db");
        }
        if (activity.backupManager != null) {
            activity.backupManager.dataChanged();
        }
    }
}
