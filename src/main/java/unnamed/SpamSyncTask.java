package unnamed;

import android.content.Context;

import com.braverex.core.BkavApplication;
import com.braverex.util.ui.ContactsActivity;

/**
 * After an anti-spam list changes, writes its backup file (see BMSBackupAgent): kind 17 the
 * block list, 18 the allow list, 19 the word list, 15 and 20 the time rules. Kind 0 runs on the
 * UI thread when the contacts screen has loaded (owner is its DataLoadTask2) and shows the list.
 */
public final class SpamSyncTask implements Runnable {
    public final Object owner;
    public final int kind;

    public SpamSyncTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ContactsActivity activity = (ContactsActivity) ((DataLoadTask2) owner).target;
            activity.loading = false;
            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
            }
            return;
        }
        Context context = BkavApplication.appContext;
        if (context == null) {
            return;
        }
        switch (kind) {
            case 17:
                ApiUrls.backupWhiteBlackList(context);
                break;
            case 18:
                ApiUrls.backupWhiteList(context);
                break;
            case 19:
                ApiUrls.backupWhiteOutList(context);
                break;
            default:
                ApiUrls.backupTimeLimited(context);
                break;
        }
    }
}
