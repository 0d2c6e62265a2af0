/*
 * Deletes the activity's selected files on a background thread behind a horizontal progress
 * dialog. The constructor builds the dialog and stores it on the activity, onPreExecute shows it,
 * doInBackground removes each file and its database record while publishing a running count, and
 * onProgressUpdate refreshes the bar and the percent. onPostExecute dismisses the dialog, reloads
 * and redraws the list, clears the selection, starts a backup and reports the count. A dialog
 * cancel cancels the task, and onCancelled then only dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.file.FilePrivateActivity;

import java.io.File;
import java.util.ArrayList;

public final class DeleteFilesTask extends AsyncTask<Void, Integer, Void> implements DialogInterface.OnCancelListener
{
    /**
     * Activity whose selectedFiles, items, adapter, views and progressDialog every callback reads
     * or replaces.
     */
    public final FilePrivateActivity activity;
    /**
     * Deletions done so far, raised on the background thread and read by the progress and
     * completion callbacks.
     */
    public int deletedCount = 0;
    public final TextView percentText;
    public final TextView percentNumberText;
    public final ProgressBar progressBar;
    /**
     * Size of the constructor's list, used as the progress maximum and the percent denominator.
     */
    public final int total;
    
    /**
     * Inflates the progress layout with dialogActivity and shows the total, then builds a
     * non-cancelable transparent dialog stored on activity.progressDialog so later callbacks can
     * show and dismiss it.
     */
    public DeleteFilesTask(final FilePrivateActivity activity, final FilePrivateActivity dialogActivity, final ArrayList list) {
        this.activity = activity;
        final View inflate = View.inflate(dialogActivity, LayoutIds.file_dialog_horizental_progress, null);
        this.percentText = (TextView)inflate.findViewById(ViewIds4.progress_horizen_percent);
        this.percentNumberText = (TextView)inflate.findViewById(ViewIds4.progress_horizen_percent_number);
        this.progressBar = (ProgressBar)inflate.findViewById(ViewIds4.progress_horizen_progressbar);
        final TextView textView2 = (TextView)inflate.findViewById(ViewIds4.progress_horizen_percent_total);
        this.total = list.size();
        textView2.setText("" + this.total);
        this.progressBar.setMax(list.size());
        final int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
        DialogHelper.applyBackground((activity.progressDialog = new Dialog(dialogActivity)), android.R.color.transparent);
        activity.progressDialog.setContentView(inflate);
        activity.progressDialog.setCancelable(false);
        // Gravity value 16 is Gravity.CENTER_VERTICAL.
        activity.progressDialog.getWindow().setGravity(16);
        DialogHelper.applyWidth(widthPixels, 13, 14, activity.progressDialog.getWindow(), -2);
        activity.progressDialog.setCancelable(false);
    }
    
    @Override
    protected final Void doInBackground(final Void... params) {
        // Cancellation is checked once before the loop, so the loop itself runs every entry once
        // started.
        if (!this.isCancelled()) {
            for (int i = 0; i < this.activity.selectedFiles.size(); i++) {
                // The entry's value is the path deleted from disk and its target is the name
                // removed through FileDao; the count advances whatever delete returns.
                new File(((FileItem3)this.activity.selectedFiles.get(i)).value).delete();
                FileDao.getInstance(this.activity.getApplicationContext());
                FileDao.deleteByName(((FileItem3)this.activity.selectedFiles.get(i)).target);
                this.publishProgress(++this.deletedCount);
            }
        }
        return null;
    }
    
    @Override
    protected final void onCancelled() {
        final Dialog dialog = this.activity.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        super.onCancelled();
    }
    
    @Override
    protected final void onPostExecute(final Void result) {
        final FilePrivateActivity activity = this.activity;
        final Dialog dialog = activity.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // A null reload becomes an empty list so the size check below can be made.
        if ((activity.items = activity.loadFiles(activity.getApplicationContext())) == null) {
            activity.items = new ArrayList<>();
        }
        activity.adapter.notifyDataSetChanged();
        activity.selectedFiles.clear();
        BackupHelper.startAutoBackup(activity.activity);
        Toast.makeText(activity.activity, this.deletedCount + " " + activity.getString(StringIds.file_delete_complete), Toast.LENGTH_SHORT).show();
        // The list is shown only when both the adapter and items are non-empty; otherwise the
        // description layout replaces it.
        if (!activity.adapter.isEmpty() && activity.items.size() != 0) {
            activity.descriptionLayout.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
        } else {
            activity.descriptionLayout.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
        }
        super.onPostExecute(result);
    }
    
    @Override
    protected final void onPreExecute() {
        final Dialog dialog = this.activity.progressDialog;
        if (dialog != null && !dialog.isShowing()) {
            this.activity.progressDialog.show();
        }
        super.onPreExecute();
    }
    
    @Override
    protected final void onProgressUpdate(final Integer... values) {
        this.progressBar.setProgress(values[0]);
        // Integer division truncates: 2 of 3 deleted gives 200 / 3 = 66%.
        this.percentText.setText(this.deletedCount * 100 / this.total + "%");
        this.percentNumberText.setText(Integer.toString(this.deletedCount));
        super.onProgressUpdate(values);
    }
    
    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        // cancel(true) makes onCancelled run on the UI thread instead of onPostExecute.
        this.cancel(true);
    }
}
