package unnamed;

import com.braverex.antispam.ListRuleSpamActivity;

/**
 * Follow-up of a spam rule delete, off the main thread (kind 0 a blacklist number, 1 a whitelist
 * number, 2 a blocked word): backs up the rule database and asks for a system backup where the
 * list screen keeps a BackupManager.
 */
public final class DeleteRunnable implements Runnable {
    public final ProxyTask owner;
    public final int kind;

    public DeleteRunnable(ProxyTask owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ListRuleSpamActivity activity = (ListRuleSpamActivity) ((ItemClickDispatcher) this.owner.secondary).host;
        AppUtils.backupDatabase(activity.getApplicationContext(), "BAIS");
        if (activity.backupManager != null) {
            activity.backupManager.dataChanged();
        }
    }
}
