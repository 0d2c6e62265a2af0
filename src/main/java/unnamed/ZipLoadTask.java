package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braverex.safebox.file.FolderZipOpen;

import java.io.File;

/**
 * Extracts one entry of the archive browser's zip into the app's cache "/.temp" behind a
 * non-cancelable progress dialog, then opens the extracted file.
 */
public final class ZipLoadTask extends AsyncTask<Object, Integer, File> {
    public final FolderZipOpen activity;
    public final FileItem fileItem;
    public final Dialog progressDialog;
    public final TextView percentLabel;
    public final TextView percentNumberLabel;
    public final ProgressBar progressBar;
    public final TextView totalLabel;
    public final TextView fileNameLabel;
    public int percent;
    public long totalBytes;
    public String doneText = "";
    public String currentFile;

    public ZipLoadTask(FolderZipOpen activity, Context context, FileItem fileItem) {
        this.activity = activity;
        this.fileItem = fileItem;
        View view = View.inflate(context, R.layout.file_dialog_horizental_progress, null);
        this.percentLabel = view.findViewById(R.id.progress_horizen_percent);
        this.percentNumberLabel = view.findViewById(R.id.progress_horizen_percent_number);
        this.progressBar = view.findViewById(R.id.progress_horizen_progressbar);
        this.totalLabel = view.findViewById(R.id.progress_horizen_percent_total);
        this.fileNameLabel = view.findViewById(R.id.progress_horizen_currentfile);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        this.progressDialog = new Dialog(context);
        this.progressDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        this.progressDialog.setContentView(view);
        this.progressDialog.setCancelable(false);
        this.progressDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        this.progressDialog.getWindow().setLayout(screenWidth * 13 / 14, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected final void onPreExecute() {
        if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
    }

    /** Null when nothing was extracted, so nothing is opened. */
    @Override
    protected final File doInBackground(Object... params) {
        if (isCancelled()) {
            return null;
        }
        try {
            File destFolder = new File(this.activity.getCacheDir() + "/.temp");
            destFolder.mkdirs();
            ZipArchive zip = this.activity.zipFile;
            zip.setPassword(this.activity.passphrase);
            // Extraction runs on the archive's own thread while its progress is polled here.
            zip.runInThread = true;
            ProgressTracker tracker = zip.progressMonitor;
            zip.extractFile(this.fileItem, destFolder.getAbsolutePath());
            while (tracker.state == 1 && !isCancelled()) {
                this.doneText = AppUtils.formatSize(tracker.bytesDone);
                this.percent = tracker.percent;
                this.totalBytes = tracker.totalBytes;
                this.currentFile = tracker.message;
                publishProgress(this.percent);
                SystemClock.sleep(50);
            }
            File outFile = new File(destFolder, this.fileItem.fileName);
            return tracker.exception == null && outFile.exists() ? outFile : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected final void onProgressUpdate(Integer... values) {
        this.progressBar.setProgress(values[0]);
        this.fileNameLabel.setText(this.currentFile);
        this.percentLabel.setText(this.percent + "%");
        this.percentNumberLabel.setText(this.doneText);
        this.totalLabel.setText("/" + AppUtils.formatSize(this.totalBytes));
    }

    @Override
    protected final void onCancelled() {
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    protected final void onPostExecute(File file) {
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        if (file != null) {
            try {
                EmojiInputHelper.openFile(this.activity, file);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
