/*
 * Imports the selected folders into the private area as encrypted zip archives. For each folder,
 * the archive is built on the zip library's own thread and its ProgressTracker is polled every 50
 * ms to publish progress. The original is then deleted, and a row describing the archive is
 * inserted through FolderDbHelper. The dialog built in the constructor is shown in onPreExecute.
 * onPostExecute reports the count, opens FolderPrivateActivity and finishes the import activity.
 */
package unnamed;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.file.FolderPrivateActivity;
import com.braverex.safebox.file.FolderPrivateImportActivity;

import java.io.File;
import java.util.ArrayList;

public final class FolderImportTask extends AsyncTask<Void, Integer, Void>
		implements
			android.content.DialogInterface.OnCancelListener {
	public final FolderPrivateImportActivity importActivity;
	public final TextView totalCountText, percentText, percentNumberText,
			currentFileText;
	public final ProgressBar fileProgressBar, fileCountBar;
	/**
	 * Used to inflate and host the dialog, resolve the private folder, show the toast and start
	 * the next activity.
	 */
	public final Context appContext;

	/**
	 * Count of folders processed; it feeds the third progress value and the final toast.
	 */
	public int importedCount;
	public String currentFileName;

	public FolderImportTask(final FolderPrivateImportActivity activity,
			final Context context) {
		importActivity = activity;
		appContext = context;
		importedCount = 0;

		final LayoutInflater inflater = LayoutInflater.from(appContext);
		final View progressDialogView = inflater.inflate(
				LayoutIds.file_dialog_progress, null);

		percentText = progressDialogView
				.findViewById(ViewIds4.progress_horizen_percent);
		percentNumberText = progressDialogView
				.findViewById(ViewIds4.progress_horizen_percent_number);
		fileCountBar = progressDialogView
				.findViewById(ViewIds4.progress_count_horizen_progressbar);
		fileProgressBar = progressDialogView
				.findViewById(ViewIds4.progress_file_horizen_progressbar);

		totalCountText = progressDialogView
				.findViewById(ViewIds4.progress_horizen_percent_total);

		totalCountText
				.setText("/" + importActivity.selectedItems.size());

		currentFileText = progressDialogView
				.findViewById(ViewIds4.tv_current_file);

		// dialog
		final DisplayMetrics metrics = importActivity.getResources()
				.getDisplayMetrics();
		// Stored on the activity so the lifecycle callbacks below dismiss the same dialog.
		importActivity.dialog = new Dialog(appContext);
		importActivity.dialog.setContentView(progressDialogView);
		importActivity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
				Color.TRANSPARENT));
		importActivity.dialog.setCancelable(false);
		importActivity.dialog.getWindow()
				.setGravity(Gravity.CENTER_VERTICAL);
		importActivity.dialog
				.getWindow()
				.setLayout(
						metrics.widthPixels * 13 / 14,
						ViewGroup.LayoutParams.WRAP_CONTENT);
		importActivity.dialog.setCancelable(false);
	}

	@Override
	public final Void doInBackground(final Void... params) {
		if (isCancelled()) {
			return null;
		}
		// With an empty passphrase nothing is imported, yet onPostExecute still toasts 0 and
		// navigates away.
		if (importActivity.passphrase.equals("")) {
			return null;
		}

		importedCount = 0;

		// One set of zip settings is built once and reused for every archive in the loop.
		final ZipParameters zipParameters = new ZipParameters();
		zipParameters.compressionMethod = 8;
		zipParameters.includeRootFolder = false;
		zipParameters.compressionLevel = 5;
		zipParameters.encryptFiles = true;
		zipParameters.encryptionMethod = 99;
		zipParameters.aesKeyStrength = 3;

		final String passwd = importActivity.passphrase;
		if (passwd != null) {
			zipParameters.password = passwd.toCharArray();
		}
		for (int i = 0; i < importActivity.selectedItems.size(); i++) {
			// The folder name plus a separator is used to trim progress messages. Example: a
			// message ending in "/Photos/a.jpg" for folder "Photos" becomes "Photos/a.jpg".
			final String desPath = importActivity.selectedItems.get(i).name
					+ "/";
			int progress_count;
			ZipArchive zipFile;

			try {
				zipFile = new ZipArchive(AppUtils.getPrivateFolderDir(appContext)
						.getAbsoluteFile()
						+ "/"
						+ importActivity.selectedItems.get(i).name
						+ ".zip");
				// With runInThread, addFolder returns at once and the work is watched only through
				// progressMonitor below.
				zipFile.runInThread = true;
				try {
					zipFile.addFolder(
							new File(importActivity.selectedItems.get(i).path),
							zipParameters);
				} catch (final Exception e1) {
					zipFile.addFile(new File(
							importActivity.selectedItems.get(i).path),
							zipParameters);
				}
				final ProgressTracker progressMonitor = zipFile
						.progressMonitor;
				// state 1: the zip work is still running
				while (progressMonitor.state == 1) {
					final int absolutePercentDone = progressMonitor
							.percent;
					final int indexOfDes = progressMonitor.message
							.indexOf(desPath);
					if (indexOfDes > 0) {
						currentFileName = progressMonitor.message
								.substring(indexOfDes);
					} else {
						currentFileName = progressMonitor.message;
					}
					// Overall percent adds the current folder's share to the finished ones.
					// Example: 3 folders, i = 1, 60% done gives 60/3 + 100/3 = 20 + 33 = 53.
					progress_count = (absolutePercentDone
							/ importActivity.selectedItems.size())
							+ (i * 100 / importActivity.selectedItems
									.size());

					publishProgress(absolutePercentDone, progress_count,
							importedCount);
					SystemClock.sleep(50);
					if (isCancelled()) {
						// The zip thread is asked to stop and polling ends; cleanup of the partial
						// archive happens after the try.
						progressMonitor.cancelAllTasks = true;
						break;
					}
				}
				// The original is deleted only once its archive is whole: a failure on the zip
				// thread is thrown here, as one of addFolder itself would be, and a wait that
				// ended through cancellation keeps it too.
				if (progressMonitor.exception != null) {
					throw progressMonitor.exception;
				}
				if (!isCancelled()) {
					AppUtils2.deleteRecursive(appContext,
							new File(importActivity.selectedItems.get(i).path));
				}
				// Reached once no exception was thrown, including after a cancelled wait.
				importedCount++;
			} catch (final Exception e) {
				e.printStackTrace();
			}
			// On cancellation the partial archive is deleted and the task returns before a
			// database row is written for this folder.
			if (isCancelled()) {
				AppUtils2
						.deleteFileAndNotify(
								appContext,
								new File(AppUtils
										.getPrivateFolderDir(appContext)
										.getAbsoluteFile()
										+ "/"
										+ importActivity.selectedItems.get(i).name
										+ ".zip"));
				return null;
			}
			// The row uses the folder name as both note and file name, the original's parent
			// directory as source, and the archive path as destination. It is inserted even when
			// the try above failed.
			final String filename = importActivity.selectedItems.get(i).name;
			final String note = importActivity.selectedItems.get(i).name;
			final String sourcePath = new File(
					importActivity.selectedItems.get(i).path)
					.getParent();
			// Like the archive path used above, this path has a separator before the name.
			final String desPathOfZip = AppUtils
					.getPrivateFolderDir(appContext).getAbsolutePath()
					+ "/"
					+ importActivity.selectedItems.get(i).name
					+ ".zip";
			final FolderDbHelper folderDbHelper = FolderDbHelper
					.getInstance(importActivity
							.getApplicationContext());
			folderDbHelper.insert(note, filename, sourcePath, desPathOfZip,
					"", "");
			// After each folder the overall bar snaps to importedCount*100/size, e.g. 2 of 3 gives
			// 66.
			progress_count = (importedCount
					* 100 / importActivity.selectedItems.size());
			publishProgress(100, progress_count, importedCount);
		}

		return null;
	}

	@Override
	public final void onPreExecute() {
		final Dialog dialog = importActivity.dialog;
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
		super.onPreExecute();

	}

	@Override
	public final void onProgressUpdate(final Integer... progresses) {
		fileProgressBar.setProgress(progresses[0]);
		fileCountBar.setProgress(progresses[1]);
		percentText.setText(progresses[1] + "%");
		currentFileText.setText(currentFileName);
		percentNumberText.setText("" + progresses[2]);
		// The total label is refreshed on every update from the current selection size.
		totalCountText.setText("/"
				+ importActivity.selectedItems.size());

		super.onProgressUpdate(progresses);
	}

	@Override
	public final void onPostExecute(final Void result) {
		Toast.makeText(
				appContext,
				importedCount
						+ " "
						+ importActivity
								.getString(LockStringIds.folder_import_complete),
				Toast.LENGTH_LONG).show();
		// A failed dismiss only logs the IllegalArgumentException, so the adapter refresh and
		// navigation below still run.
		try {
			final Dialog dialog = importActivity.dialog;
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		} catch (final IllegalArgumentException e) {
			e.printStackTrace();
		}

		importActivity.adapter.notifyDataSetChanged();
		BackupHelper.startAutoBackup(appContext);
		// Control moves to the folder list screen, and the import activity closes itself.
		appContext.startActivity(new Intent(appContext,
				FolderPrivateActivity.class));
		importActivity.finish();
		super.onPostExecute(result);
	}

	@Override
	public final void onCancelled() {
		final Dialog dialog = importActivity.dialog;
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onCancelled();
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
		this.cancel(true);
	}

}
