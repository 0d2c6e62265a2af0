package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Backups that run without the backup screen: the anti-theft backup (all messages, contacts and
 * calls, to the card and the server, then BACKUP_COMPLETE goes out as a local broadcast with the
 * command's extras) and the scheduled weekly backup, whose outcome is kept so that a failed one is
 * tried again when the network returns.
 */
public final class BackupManager2 {
    public final Context context;
    public final Bundle extras;

    public BackupManager2(Context context) {
        this(context, null);
    }

    public BackupManager2(Context context, Bundle extras) {
        this.context = context;
        this.extras = extras;
    }

    /**
     * The anti-theft backup; wipe is passed on with the result so the wipe can follow it. Returns
     * {saved to the card, uploaded}.
     */
    public final boolean[] backup(boolean wipe) {
        int all = BackupFiles.messagesType | BackupFiles.callLogType | BackupFiles.contactsType;
        boolean toServer = AppPreferences.getInstance(context).getHavePhoneNumber().length() > 0;
        boolean[] result = BackupRunnable2.runBackup(context, all, true, toServer, null);
        Intent intent = new Intent("com.braverex.backup.action.BACKUP_COMPLETE");
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("wipe", wipe);
        intent.putExtra("backup_saved", result[0]);
        intent.putExtra("upload_success", result[1]);
        LocalBroadcastHelper.getInstance(context).sendBroadcast(intent);
        return result;
    }

    /** The weekly backup; with useServer the server copy is made too when the options ask for it. */
    public final void startAutoBackup(boolean useServer) {
        BackupOptions prefs = BackupOptions.getInstance(context);
        int flags = 0;
        if (prefs.isSmsSelected()) {
            flags |= BackupFiles.messagesType;
        }
        if (prefs.isCallLogSelected()) {
            flags |= BackupFiles.callLogType;
        }
        if (prefs.isContactsSelected()) {
            flags |= BackupFiles.contactsType;
        }
        boolean[] result = BackupRunnable2.runBackup(context, flags, true, useServer && prefs.isSaveToServer(), null);
        BackupOptions.getInstance(context).putBoolean("weekly_backup_is_sucesss", result[0]);
        if (result[0]) {
            BackupOptions.getInstance(context).putInt("weekly_backup_count_fail", 0);
        } else {
            int failures = BackupOptions.getInstance(context).getInt("weekly_backup_count_fail", 0);
            BackupOptions.getInstance(context).putInt("weekly_backup_count_fail", failures + 1);
        }
    }

    /** Tries a failed weekly backup again. */
    public final void startBackup(boolean useServer) {
        startAutoBackup(useServer);
    }
}
