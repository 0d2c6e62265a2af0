package unnamed;

import android.view.View;

import com.braverex.safebox.backup.BackupPrivateActivity;

/**
 * Clicks of the safe-box backup screen: 0 picks the server as target, 1 goes back, 2 starts the
 * backup, any other value picks the memory card.
 */
public final class BackupPrivateClickListener implements View.OnClickListener {
	public final BackupPrivateActivity activity;
	public final int action;

	public BackupPrivateClickListener(BackupPrivateActivity activity, int action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	public final void onClick(View v) {
		BackupPrivateActivity activity = this.activity;
		switch (action) {
			case 0:
				// Only a server backup can keep the data already stored there.
				activity.serverRadio.setChecked(true);
				activity.cardRadio.setChecked(false);
				activity.keepPreviousDataBox.setVisibility(View.VISIBLE);
				return;
			case 1:
				activity.onBackPressed();
				return;
			case 2:
				if (activity.cardRadio.isChecked()) {
					new BackupRestoreTask(activity, activity.backupSmsBox.isChecked(),
							activity.backupCallLogBox.isChecked(), activity.backupContactsBox.isChecked(),
							activity.backupNoteBox.isChecked(), 0).execute(new Void[]{null, null, null});
				} else {
					// The upload runs off the UI thread and reports to checkChangeListener.
					new Thread(new PostTask(new BackupTask(activity), 13)).start();
				}
				return;
			default:
				activity.cardRadio.setChecked(true);
				activity.serverRadio.setChecked(false);
				activity.keepPreviousDataBox.setVisibility(View.INVISIBLE);
		}
	}
}
