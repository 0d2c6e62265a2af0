/*
 * Runs a backup in the background: backup(false) for the BACKUP action, backup(true) for
 * BACKUP_WIPE. A null intent or any other action runs no backup, though for other actions the
 * manager is still built from the extras first.
 */
package com.braverex.backup;

import android.app.IntentService;
import android.content.Intent;

import unnamed.BackupManager2;

public class BackupService extends IntentService {

    public BackupService() {
        super("BackupService");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        BackupManager2 backupManager = new BackupManager2(getApplicationContext(), intent.getExtras());
        if ("com.braverex.backup.action.BACKUP".equals(action)) {
            backupManager.backup(false);
        } else if ("com.braverex.backup.action.BACKUP_WIPE".equals(action)) {
            backupManager.backup(true);
        }
    }
}
