/*
 * Extraction starts on the activity's zip with runInThread set, and the tracker is then polled
 * every 50 ms while its state is 1. Each poll copies the tracker's counters into fields, and
 * onProgressUpdate reads those fields on the UI thread. Only the bar position travels in the
 * published array. After polling ends, the path of the extracted file is chosen as the result, and
 * onPostExecute dismisses the dialog and opens that file. onCancel cancels the task, and polling
 * stops at its next cancellation check.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braverex.safebox.file.FolderPrivateOpenActivity;

import java.io.File;
import java.io.IOException;

/**
 * Extracts one entry of the activity's zip into the app's cache "/.temp" behind a non-cancelable
 * progress dialog, then opens the extracted file.
 */
public final class FolderPrivateOpenTask extends AsyncTask implements DialogInterface.OnCancelListener {

    /**
     * Written by the poll loop and read by onProgressUpdate to build the percent label.
     */
    public int percent;
    public long  totalBytes;

    public String       doneText;
    public String       currentFile;
    /**
     * Set to true just before extraction starts, and cleared once any poll sees a nonzero percent.
     * It stays true only if progress never left zero.
     */
    public       boolean         ok          = false;
    public final Dialog     progressDialog;
    public final TextView   percentLabel;
    public final TextView   percentNumberLabel;
    public final FileItem fileItem;
    public final ProgressBar progressBar;
    public final TextView   totalLabel;
    public final TextView   fileNameLabel;
    public final FolderPrivateOpenActivity activity;

    /**
     * The context parameter inflates the layout and builds the Dialog, while activity supplies
     * resources, the cache dir, the zip and the passphrase.
     */
    public FolderPrivateOpenTask(FolderPrivateOpenActivity activity, FolderPrivateOpenActivity context, FileItem fileItem) {
        doneText = "";
        this.activity = activity;
        this.fileItem = fileItem;
        View view = View.inflate(
                context, R.layout.file_dialog_horizental_progress, null);
        percentLabel = view
                .findViewById(R.id.progress_horizen_percent);
        percentNumberLabel = view
                .findViewById(R.id.progress_horizen_percent_number);
        progressBar = view
                .findViewById(R.id.progress_horizen_progressbar);
        totalLabel = view
                .findViewById(R.id.progress_horizen_percent_total);
        fileNameLabel = view
                .findViewById(R.id.progress_horizen_currentfile);

        DisplayMetrics dm = activity.getResources()
                .getDisplayMetrics();
        int screenWidth = dm.widthPixels;

        progressDialog = new Dialog(context);
        progressDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        progressDialog.setContentView(view);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // The width is 13/14 of the screen, using integer division: on a 1080 px screen, 1080 * 13
        // / 14 = 1002 px.
        progressDialog.getWindow().setLayout((screenWidth * 13 / 14),
                LayoutParams.WRAP_CONTENT);
        progressDialog.setCancelable(false);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // A task cancelled before it starts returns null without touching the zip, so
        // onPostExecute opens nothing.
        if (isCancelled()) {
            return null;
        }
        try {
            File destFolder = new File(
                    activity.getCacheDir()
                            + "/.temp");
            // If the folder already exists, mkdirs does nothing and extraction still targets it.
            destFolder.mkdirs();

            activity.zipFile.setPassword(activity.passphrase);
            ok = true;
            // Once runInThread is set, the loop below polls the progress tracker for as long as
            // its state stays 1.
            activity.zipFile.runInThread = true;

            ProgressTracker t = activity.zipFile.progressMonitor;

            activity.zipFile.extractFile(fileItem, destFolder.getAbsolutePath());

            while (t.state == 1) {
                doneText = AppUtils.formatSize(t.bytesDone);

                percent = t.percent;
                totalBytes = t.totalBytes;
                currentFile = t.message;
                // The percent is published so that the UI thread repaints, and the labels pick up
                // the fields set just above.
                publishProgress(new Integer[]{percent});

                if (percent != 0) {
                    ok = false;
                }
                // A 50 ms sleep limits UI updates to about twenty per second.
                SystemClock.sleep(50);

                // Breaking out on cancel still falls through to the result check below.
                if (isCancelled()) {
                    break;
                }
            }
            // The path is the cache "/.temp" folder plus the entry's file name, for example
            // <cache>/.temp/report.pdf.
            File outFile = new File(destFolder.getAbsolutePath() + "/" + fileItem.fileName);
            // When the extraction failed, or progress never moved and the file is absent, null is
            // returned so nothing is opened; otherwise the path is returned even if the file is missing.
            if (t.exception != null || ok && !outFile.exists()) {
                return null;
            } else {
                return outFile;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            // A failure publishes -1, which onProgressUpdate passes to the bar while the labels
            // keep the last polled values. The method then returns null.
            publishProgress(new Integer[]{-1, -1});
        } catch (Exception e) {
            e.printStackTrace();
            publishProgress(new Integer[]{-1, -1});
        }
        return null;
    }

    @Override
    public final void onCancelled() {
        // The dialog is dismissed on cancel as well, so it does not outlive a cancelled task.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onCancelled();
    }

    @Override
    public final void onPostExecute(Object result) {
        // A null result, from cancellation, failure or a missing file, becomes a null file and
        // skips opening.
        File file = (File) result;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        try {
            if (file != null) {
                // Opening runs only for a non-null result; a failure is printed and otherwise
                // ignored.
                EmojiInputHelper.openFile(activity, file);
            }
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        }

        super.onPostExecute(file);
    }

    @Override
    public final void onPreExecute() {
        // The dialog is shown only if it is not already on screen.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        super.onPreExecute();
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
        Integer[] retValues = (Integer[]) values;
        // Only the first element is used. The -1 pair from a failure sets the bar to -1.
        int value = retValues[0];
        progressBar.setProgress(value);
        fileNameLabel.setText(currentFile);

        // A percent of 37 is shown as "37%".
        String percentString = percent + "%";
        percentLabel.setText(percentString);
        percentNumberLabel.setText(doneText);
        // A "/" is put in front of the total so that, next to percentNumberLabel, the two read as
        // done/total, e.g. "1.2 MB" then "/4.8 MB".
        String totalString = "/" + AppUtils.formatSize(totalBytes);
        totalLabel.setText(totalString);
        super.onProgressUpdate(retValues);
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // cancel(true) may interrupt the background thread.
        cancel(true);
    }

}
