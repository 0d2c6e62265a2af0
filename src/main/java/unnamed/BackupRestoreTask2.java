/*
 * Restores a backup from a file path on a background thread while a progress dialog that cannot be
 * cancelled is shown, then reports the outcome in a second dialog. The constructor inflates the
 * progress layout and builds the dialog. onPreExecute shows it. doInBackground runs
 * BackupHelper.restoreBackup and keeps the added and removed counts in fields. onPostExecute
 * dismisses the dialog and shows either a summary built from those counts or a failure message.
 * The count fields are written on the worker thread and read on the main thread only after the
 * task has finished.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class BackupRestoreTask2 extends AsyncTask {
    public final String backupPath;
    public final Activity activity;
    public final Dialog progressDialog;
    public int addedCount;
    public int removedCount;

    @Override
    public final void onPreExecute() {
        // Shows the dialog only while the activity is still running and the dialog is not already
        // up.
        if (activity != null && !activity.isFinishing()) {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
        super.onPreExecute();
    }

    @Override
    public final Object doInBackground(Object[] params1) {
        Void[] params = (Void[]) params1;
        Integer result = null;
        try {
            // restoreBackup returns four counts; only indices 2 and 3 outlive this method, for the
            // summary dialog.
            int[] restoreInfo = BackupHelper.restoreBackup(activity, backupPath);
            int msgCount = restoreInfo[0];
            int contactCount = restoreInfo[1];
            addedCount = restoreInfo[2];
            removedCount = restoreInfo[3];
            // The result is 1 when at least one count is positive. For example, {0,0,0,0}, or any
            // exception from the restore, leaves it null, and onPostExecute reports that as
            // failure.
            if (msgCount > 0 || contactCount > 0 || addedCount > 0 || removedCount > 0) {
                result = 1;
            }
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    public final void onPostExecute(Object result1) {
        Integer result = (Integer) result1;
        // When the activity is gone, no dialog is touched and no result is shown.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            super.onPostExecute(result1);
            return;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (result != null) {
            AppUtils2.showCustomDialog(activity, BackupHelper.buildBackupSummary(
                    activity,
                    activity.getString(LockStringIds.backup_restore_success),
                    addedCount, removedCount
            ));
        } else {
            AppUtils2.showCustomDialog(activity, activity.getString(LockStringIds.backup_restore_falure));
        }
        super.onPostExecute(result1);
    }

    public BackupRestoreTask2(Activity activity, String backupPath, boolean backupSms, boolean backupCallLog, boolean deleteFilesJunk, boolean deleteAppCache) {
        addedCount = 0;
        removedCount = 0;
        this.backupPath = backupPath;
        this.activity = new WeakReference<>(activity).get();
        View updateView = View.inflate(activity, LayoutIds.dialog_progressbar, null);
        TextView tvTitle = updateView.findViewById(ViewIds4.tvTitle);
        this.progressDialog = new Dialog(activity);
        tvTitle.setText(activity.getString(LockStringIds.backup_restoring) + " ");
        this.progressDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        this.progressDialog.setContentView(updateView);
        // Back presses and outside touches cannot close the dialog; only onPostExecute dismisses
        // it.
        this.progressDialog.setCancelable(false);
    }
}
