/*
 * Restores the selected files in a background task. The constructor builds a progress dialog and
 * stores it on the activity, and onPreExecute shows it. doInBackground decrypts each item's stored
 * copy to its original path. If that fails, it decrypts again into a fixed folder under external
 * storage. Each restored item has its encrypted copy and database row removed. The task publishes
 * file percent, overall percent and restored count, and onPostExecute reloads the list and
 * dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.file.FilePrivateActivity;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class FileRestoreTask extends AsyncTask<Void, Integer, Void>
		implements
			DialogInterface.OnCancelListener {
	/**
	 * Counts items fully written by either attempt; it feeds the third progress value and the
	 * completion toast.
	 */
	public int restoredCount = 0;
	public final TextView currentFileText;
	public final FilePrivateActivity restoreActivity;
	public final TextView percentText, percentNumberText;
	public final ProgressBar fileProgressBar, fileCountBar;
	/**
	 * Set on the background thread and read by onProgressUpdate, since the file name is not one of
	 * the published Integer values.
	 */
	public String currentFileName;

	public FileRestoreTask(final FilePrivateActivity activity,
			final FilePrivateActivity context, final ArrayList<FileItem3> listItem) {
		restoreActivity = activity;

		final LayoutInflater inflater = LayoutInflater
				.from(context);
		final View progressDialogView = inflater.inflate(
				LayoutIds.file_dialog_progress, null);
		listItem.size();
		percentText = progressDialogView
				.findViewById(ViewIds4.progress_horizen_percent);
		percentNumberText = progressDialogView
				.findViewById(ViewIds4.progress_horizen_percent_number);
		fileCountBar = progressDialogView
				.findViewById(ViewIds4.progress_count_horizen_progressbar);
		fileProgressBar = progressDialogView
				.findViewById(ViewIds4.progress_file_horizen_progressbar);
		final TextView totalCount = progressDialogView
				.findViewById(ViewIds4.progress_horizen_percent_total);
		// The total sits beside the restored count, so 3 of 10 reads as "3" followed by "/10".
		totalCount.setText("/" + listItem.size());
		currentFileText = progressDialogView
				.findViewById(ViewIds4.tv_current_file);

		// dialog
		final DisplayMetrics metrics = activity.getResources()
				.getDisplayMetrics();
		// Kept on the activity so onPreExecute, onPostExecute and onCancelled can reach the same
		// dialog.
		activity.progressDialog = new Dialog(context);
		activity.progressDialog.setContentView(progressDialogView);
		activity.progressDialog.getWindow()
				.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Back presses and outside taps cannot close the dialog, so it stays until onPostExecute
		// or onCancelled dismisses it.
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		// Width is 13/14 of the screen: 1080 px gives 1080*13/14 = 1002 px after integer division.
		activity.progressDialog
				.getWindow()
				.setLayout(
						metrics.widthPixels * 13 / 14,
						ViewGroup.LayoutParams.WRAP_CONTENT);
		activity.progressDialog.setCancelable(false);
	}

	@Override
	public final Void doInBackground(final Void... params) {
		if (isCancelled()) {
			return null;
		}
		// With an empty key nothing is restored; onPostExecute still runs and reports 0.
		if (restoreActivity.key.equals("")) {
			return null;
		}

		// The cipher is keyed from the activity's key. isAvailable fails when the native crypto
		// library cannot be used, and then the task returns without touching any file.
		final Crypto crypto = new Crypto(new CryptoKeyParams(
				restoreActivity.activity, restoreActivity.key),
				new SystemNativeCryptoLibrary());
		// Check whether the crypto functionality is available
		if (!crypto.isAvailable()) {
			return null;
		}
		boolean error;
		// For each item, value is the encrypted stored path, source the original destination, name
		// the label shown, and target the key of its database row.
		for (int i = 0; i < restoreActivity.selectedFiles.size(); i++) {
			error = false;
			final File sourceFile = new File(
					restoreActivity.selectedFiles.get(i).value);
			final File desFile = new File(
					restoreActivity.selectedFiles.get(i).source);
			currentFileName = restoreActivity.selectedFiles.get(i).name;
			final long fileSizeInBytes = sourceFile.length();
			try {

				final Entity entity = new Entity("");

				// Init source
				final OutputStream fileinputstream = new BufferedOutputStream(
						new FileOutputStream(desFile));
				final BufferedOutputStream bufferedoutputstream = new BufferedOutputStream(
						fileinputstream);
				final FileInputStream fileinputstream1 = new FileInputStream(
						sourceFile);

				// Init cryp stream
				final InputStream cipherin = crypto.getCipherInputStream(
						fileinputstream1, entity);
				long totalBytesRead = 0L;
				final byte[] buffer = new byte[8 * 1024];
				int read;
				// The encrypted source length is the 100% reference for the file bar, and the
				// overall bar adds this file's share to the finished ones. Example: 4 files, i =
				// 2, 50% done gives 50/4 + 200/4 = 12 + 50 = 62.
				do {
					read = cipherin.read(buffer);
					totalBytesRead = totalBytesRead + read;
					final int progressPercentage;
					// An empty source file would divide by zero, so it counts as complete.
					if (fileSizeInBytes > 0)
						progressPercentage = (int) (totalBytesRead * 100 / fileSizeInBytes);
					else
						progressPercentage = 100;
					final int progress_count = (int) ((progressPercentage / restoreActivity.selectedFiles
							.size()) + (i
							* 100 / restoreActivity.selectedFiles.size()));
					// Only positive reads are written. The end-of-stream read ends the loop but
					// still publishes progress once.
					if (read > 0)
						bufferedoutputstream.write(buffer, 0, read);
					publishProgress(progressPercentage, progress_count,
							restoredCount);
					// Cancel in background
					if (isCancelled()) {
						return null;
					}
				} while (read > 0);
				// Closing the output first flushes its buffered bytes to desFile before the source
				// is deleted below.
				bufferedoutputstream.close();
				cipherin.close();
				fileinputstream1.close();
				fileinputstream.close();
				restoredCount++;
				// The stored copy and its database row go only after the whole file is written.
				// The overall bar then snaps to restoredCount*100/size, e.g. 2 of 4 gives 50.
				sourceFile.delete();
				FileDao.getInstance(
						restoreActivity.getApplicationContext())
						.deleteByName(restoreActivity.selectedFiles.get(i).target);
				final int progress_count = (int) ((restoredCount
						* 100 / restoreActivity.selectedFiles.size()));
				publishProgress(100, progress_count, restoredCount);
				AppUtils2.scanFile(restoreActivity.activity,
						desFile);
			} catch (final RuntimeException e) {
				error = true;
				e.printStackTrace();
			} catch (final Exception e) {
				error = true;
				e.printStackTrace();
			}
			// Fallback: the item is decrypted again from the start into a folder under the
			// external storage root, named by the item's name. This copy loop does not check for
			// cancellation.
			if (error) {
				// restore to storage
				new File(Environment.getExternalStorageDirectory()
						.getAbsolutePath() + "/BkavRestore/").mkdirs();

				final File desFileInternal = new File(
						Environment.getExternalStorageDirectory()
								.getAbsolutePath()
								+ "/BkavRestore/"
								+ restoreActivity.selectedFiles.get(i).name);
				try {

					final Entity entity = new Entity("");

					// Init source
					final OutputStream fileinputstream = new BufferedOutputStream(
							new FileOutputStream(desFileInternal));
					final BufferedOutputStream bufferedoutputstream = new BufferedOutputStream(
							fileinputstream);
					final FileInputStream fileinputstream1 = new FileInputStream(
							sourceFile);

					// Init cryp stream
					final InputStream cipherin = crypto.getCipherInputStream(
							fileinputstream1, entity);
					long totalBytesRead = 0L;

					final byte[] buffer = new byte[8 * 1024];
					int read;
					do {
						read = cipherin.read(buffer);
						totalBytesRead = totalBytesRead + read;
						final int progressPercentage;
						if (fileSizeInBytes > 0)
							progressPercentage = (int) (totalBytesRead * 100 / fileSizeInBytes);
						else
							progressPercentage = 100;
						final int progress_count = (int) ((progressPercentage / restoreActivity.selectedFiles
								.size()) + (i
								* 100 / restoreActivity.selectedFiles.size()));
						if (read > 0)
							bufferedoutputstream.write(buffer, 0, read);
						publishProgress(progressPercentage, progress_count,
								restoredCount);

					} while (read > 0);
					bufferedoutputstream.close();
					cipherin.close();
					fileinputstream1.close();
					fileinputstream.close();
					restoredCount++;
					sourceFile.delete();
					FileDao.getInstance(
							restoreActivity.getApplicationContext())
							.deleteByName(restoreActivity.selectedFiles.get(i).target);
					final int progress_count = (int) ((restoredCount * 100 / restoreActivity.selectedFiles
							.size()));
					// Same bookkeeping as the primary path, so a fallback restore counts like a
					// normal one.
					publishProgress(100, progress_count, restoredCount);
					AppUtils2.scanFile(restoreActivity.activity,
							desFileInternal);
				} catch (final RuntimeException e) {
					e.printStackTrace();
				} catch (final Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	@Override
	public final void onPreExecute() {
		// Shows the dialog built in the constructor; the isShowing check keeps a second show from
		// happening.
		final Dialog progressDialog = restoreActivity.progressDialog;
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
		}
		super.onPreExecute();

	}

	@Override
	public final void onProgressUpdate(final Integer... progresses) {
		// Index 0 is the current file's percent, 1 the overall percent, 2 the number of restored
		// items.
		fileProgressBar.setProgress(progresses[0]);
		fileCountBar.setProgress(progresses[1]);
		percentText.setText(progresses[1] + "%");

		currentFileText.setText(currentFileName);
		percentNumberText.setText("" + progresses[2]);
		super.onProgressUpdate(progresses);
	}

	@Override
	public final void onPostExecute(final Void result) {
		final Dialog progressDialog = restoreActivity.progressDialog;
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		// Reloads the list from storage and falls back to an empty list when loadFiles yields
		// null, so the size check below never sees null.
		restoreActivity.items = restoreActivity
				.loadFiles(restoreActivity.getApplicationContext());
		if (restoreActivity.items == null) {
			restoreActivity.items = new ArrayList<FileItem3>();
		}
		restoreActivity.adapter.notifyDataSetChanged();
		restoreActivity.selectedFiles.clear();
		BackupHelper.startAutoBackup(restoreActivity.activity);
		Toast.makeText(
				restoreActivity.activity,
				(restoredCount) + " "
						+ restoreActivity.getString(LockStringIds.file_restore_complete),
				Toast.LENGTH_SHORT).show();
		// An empty list shows the description layout in place of the list view.
		if (restoreActivity.adapter.isEmpty()
				|| restoreActivity.items.size() == 0) {
			restoreActivity.descriptionLayout.setVisibility(View.VISIBLE);
			restoreActivity.listView.setVisibility(View.GONE);
		} else {
			restoreActivity.descriptionLayout.setVisibility(View.GONE);
			restoreActivity.listView.setVisibility(View.VISIBLE);

		}
		super.onPostExecute(result);
	}

	@Override
	public final void onCancelled() {
		final Dialog progressDialog = restoreActivity.progressDialog;
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onCancelled();
	}

	/**
	 * cancel(true) makes isCancelled() true, so doInBackground stops at its next check and
	 * onCancelled runs in place of onPostExecute.
	 */
	@Override
	public final void onCancel(final DialogInterface dialog) {
		this.cancel(true);

	}

}
