package unnamed;

import com.braverex.safebox.backup.BackupPrivateActivity;

/** The private-content backup to the server, run by PostTask 13 for the screen that asked for it. */
public final class BackupTask {
    public final BackupPrivateActivity activity;

    public BackupTask(BackupPrivateActivity activity) {
        this.activity = activity;
    }
}
