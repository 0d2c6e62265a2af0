package com.braverex.config;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.FileBackupHelper;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import unnamed.AppUtils2;
import unnamed.BackupHelper2;

/**
 * Backup agent that saves and restores the app's .bmm data files as one file set under a single
 * helper key.
 */
public class BMSBackupAgent extends BackupAgentHelper {
	// A key to uniquely identify the set of backup data
	static final String FILES_BACKUP_KEY = "com.braverex.bphone.bms_backup_files";

	@Override
	public final void onCreate() {
		// Names are relative to the app's files directory, and missing files are skipped.
		FileBackupHelper per = new FileBackupHelper(this,
				"bl.bmm", "wl.bmm", "wol.bmm", "sel.bmm","tl.bmm", "ReportSpam.bmm","SpamDiary_1.bmm", "options.bmm");
		// The key tags these files in the backup data, so renaming it leaves older backups
		// unrestored.
		addHelper(FILES_BACKUP_KEY, per);
	}

	/**
	 * Based on oldState, determine which of the files from the application's
	 * data directory need to be backed up, write them to the data stream, and
	 * fill in newState with the state as it exists now.
	 */
	@Override
	public final void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data,
			ParcelFileDescriptor newState) throws IOException {
		// Backup and restore hold the same lock, so the listed files are never copied while a
		// restore is replacing them, or the other way round.
		synchronized (BackupHelper2.lock) {
			super.onBackup(oldState, data, newState);
		}
	}

	/**
	 * Restores the backed-up files while holding the shared lock, after
	 * flagging that a restore has taken place.
	 */
	@Override
	public final void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState)
			throws IOException {
		// Set before taking the lock, so the flag is visible even while a backup still holds it.
		AppUtils2.running = true;
		synchronized (BackupHelper2.lock) {
			super.onRestore(data, appVersionCode, newState);
		}
	}
}
