package config;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.BackupHelper;
import android.app.backup.FileBackupHelper;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import unnamed.ApiUrls;

/**
 * Backup agent that saves and restores the app's .bmm data files as one file set under a single
 * helper key.
 */
public class BMSBackupAgent extends BackupAgentHelper {
    // A key to uniquely identify the set of backup data
    static final String FILES_BACKUP_KEY = "com.braverex.bphone.bms_backup_files";
    /**
     * Set when a restore starts so other code can tell that the files came from a backup; it is
     * never reset here.
     */
    public static boolean isRestored = false;

    @Override
    public final void onCreate() {
        // Create helper object for backup files
        final BackupHelper resetConfigResetFiles = new FileBackupHelper(this,
                "bl.bmm", "wl.bmm",
                "wol.bmm", "sel.bmm",
                "tl.bmm", "ReportSpam.bmm",
                "SpamDiary_1.bmm", "options.bmm");
        // The key names this file set in the backup stream, so changing it stops older backups
        // from being matched on restore.
        addHelper(FILES_BACKUP_KEY, resetConfigResetFiles);
    }

    @Override
    public final void onRestore(BackupDataInput data, int appVersionCode,
            ParcelFileDescriptor newState) throws IOException {
        isRestored = true;
        // Hold the lock while the FileBackupHelper restores the file
        synchronized (ApiUrls.d) {
            super.onRestore(data, appVersionCode, newState);
        }
    }

    @Override
    public final void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data,
            ParcelFileDescriptor newState) throws IOException {
        // Hold the lock while the FileBackupHelper performs backup
        synchronized (ApiUrls.d) {
            super.onBackup(oldState, data, newState);
        }
    }
}
