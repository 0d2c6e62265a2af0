package unnamed;

import android.widget.CompoundButton;

import com.braverex.safebox.backup.BackupPrivateActivity;

/**
 * Saves the backup choices of the safe-box backup screen as they are ticked: 0 contacts, 1
 * messages, 2 call logs, 3 notes. The keep-previous-data box (4) is read straight from the view
 * when the backup runs, so it stores nothing.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	public final BackupPrivateActivity activity;
	public final int kind;

	public CheckedChangeListener(BackupPrivateActivity activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (kind) {
			case 0:
				activity.prefs.putBoolean2("key_backup_contact", isChecked);
				return;
			case 1:
				activity.prefs.putBoolean2("key_backup_sms", isChecked);
				return;
			case 2:
				activity.prefs.putBoolean2("key_backup_call_log", isChecked);
				return;
			case 3:
				activity.prefs.putBoolean2("key_backup_note", isChecked);
				return;
			default:
				return;
		}
	}
}
