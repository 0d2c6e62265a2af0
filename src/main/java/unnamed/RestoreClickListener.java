package unnamed;

import android.view.View;
import android.widget.Toast;

import com.braverex.safebox.backup.RestorePrivateActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Clicks of the safe-box restore screen: 0 goes back, 1 picks the server as source, any other
 * value starts the restore of the ticked kinds.
 */
public final class RestoreClickListener implements View.OnClickListener {
    public final RestorePrivateActivity activity;
    public final int action;

    public RestoreClickListener(RestorePrivateActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        RestorePrivateActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                activity.restoreServerRadio.setChecked(true);
                activity.restoreSdRadio.setChecked(false);
                return;
            default: {
                boolean sms = activity.restoreSmsBox.isChecked();
                boolean contact = activity.restoreContactsBox.isChecked();
                boolean callLog = activity.restoreCallLogBox.isChecked();
                boolean note = activity.restoreNoteBox.isChecked();
                if (!activity.restoreSdRadio.isChecked()) {
                    new BackupRestoreTask(activity, sms, callLog, contact, note, 1).execute(new Void[]{null, null, null});
                    return;
                }
                // The card backups are the files that BackupHelper.createBackupFile wrote into the
                // backup folder; the user picks one of them.
                ArrayList backups = new ArrayList();
                File[] files = new File(BackupHelper.rootDir, "backup").listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.isFile()) {
                            backups.add(new BackupFileEntry(file.getName(), file.lastModified()));
                        }
                    }
                }
                if (backups.isEmpty()) {
                    Toast.makeText(activity, activity.getString(LockStringIds.backup_no_data), Toast.LENGTH_SHORT).show();
                    return;
                }
                BackupHelper.createRestoreDialog(activity, backups, sms, contact, callLog, note).show();
            }
        }
    }
}
