/*
 * Dialog callback for the spam diary screen, where the action code picks what start2 does. Action
 * 0 opens a store listing through a market URI. Any other value wipes the stored spam diary,
 * starts a background runnable and reloads the list.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.braverex.antispam.SpamDiaryActivity;

public final class InstallPromptListener implements DialogCallback {

    @Override
    public final void start2() {
        switch (action) {
            case 0:
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=com.braverex.android.antispam"));
                activity.startActivity(intent);
                break;
            default:
                // The database helper is created only on first need. The database is ensured
                // before the static handle is used for the delete.
                if (activity.smsDatabase == null) {
                    activity.smsDatabase = SpamDiaryDatabaseHelper.install(activity);
                }
                activity.smsDatabase.ensureDatabase();
                activity.smsDatabase.getClass();
                // A null where clause deletes every row of the table.
                SpamDiaryDatabaseHelper.database.delete("SpamDiaryTable", null, null);
                (new Thread(new BackgroundScanRunnable(this, 20))).start();
                // The on-screen list and its remaining counter are reset, so the reload task
                // starts from nothing.
                activity.adapter.clear();
                activity.remainingCount = 0;
                activity.startLoadTask();
                break;
        }
    }

    @Override
    public final void stop() {
    }

    public InstallPromptListener(SpamDiaryActivity spamDiaryActivity, int i) {
        action = i;
        activity = spamDiaryActivity;
    }

    public final int action;
    public final SpamDiaryActivity activity;
}
