package unnamed;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.file.FilePrivateActivity;
import com.braverex.safebox.file.FilePrivateImportActivity;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Moves the selected files into the private file store: each is encrypted with the box key into
 * the private directory as its name plus ".bk", recorded in the file database with the path it
 * came from, and then deleted from its folder. A non-cancelable dialog shows the progress.
 */
public final class ImportFilesTask extends AsyncTask<Void, Integer, Void> {
    public final FilePrivateImportActivity importActivity;
    public final ArrayList<FileImportItem> items;
    public final Dialog progressDialog;
    public final TextView percentText, percentNumberText, currentFileText;
    public final ProgressBar fileProgressBar, fileCountBar;
    public int importedCount;
    public String currentFileName;

    public ImportFilesTask(FilePrivateImportActivity activity, FilePrivateImportActivity context,
                           ArrayList<FileImportItem> items) {
        this.importActivity = activity;
        this.items = new ArrayList<>(items);
        View progressView = LayoutInflater.from(context).inflate(LayoutIds.file_dialog_progress, null);
        this.percentText = progressView.findViewById(ViewIds4.progress_horizen_percent);
        this.percentNumberText = progressView.findViewById(ViewIds4.progress_horizen_percent_number);
        this.fileCountBar = progressView.findViewById(ViewIds4.progress_count_horizen_progressbar);
        this.fileProgressBar = progressView.findViewById(ViewIds4.progress_file_horizen_progressbar);
        ((TextView) progressView.findViewById(ViewIds4.progress_horizen_percent_total)).setText("/" + this.items.size());
        this.currentFileText = progressView.findViewById(ViewIds4.tv_current_file);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        this.progressDialog = new Dialog(context);
        this.progressDialog.setContentView(progressView);
        this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.progressDialog.setCancelable(false);
        this.progressDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        this.progressDialog.getWindow().setLayout(metrics.widthPixels * 13 / 14, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onPreExecute() {
        this.progressDialog.show();
    }

    @Override
    public Void doInBackground(Void... params) {
        // Without the box key nothing could be read back, so nothing is imported.
        if (this.importActivity.key.equals("")) {
            return null;
        }
        Crypto crypto = new Crypto(new CryptoKeyParams(this.importActivity, this.importActivity.key),
                new SystemNativeCryptoLibrary());
        if (!crypto.isAvailable()) {
            return null;
        }
        File privateDir = AppUtils.getPrivateFileDir(this.importActivity);
        if (privateDir == null) {
            return null;
        }
        int count = this.items.size();
        for (int i = 0; i < count && !isCancelled(); i++) {
            FileImportItem item = this.items.get(i);
            File source = new File(item.path);
            this.currentFileName = item.name;
            File dest = new File(privateDir, item.name + ".bk");
            if (dest.exists()) {
                dest = new File(privateDir, System.currentTimeMillis() + "_" + item.name + ".bk");
            }
            if (!encrypt(crypto, source, dest, i, count)) {
                dest.delete();
                continue;
            }
            FileDao.getInstance(this.importActivity.getApplicationContext());
            FileDao.openDatabase();
            ContentValues values = new ContentValues();
            String[] columns = FileDao.columns;
            values.put(columns[1], item.name);
            values.put(columns[2], dest.getName());
            values.put(columns[3], source.getAbsolutePath());
            values.put(columns[4], dest.getAbsolutePath());
            values.put(columns[5], item.date);
            values.put(columns[6], String.valueOf(source.length()));
            values.put(columns[7], 1);
            FileDao.database.insert("file", null, values);
            AppUtils2.deleteFileAndNotify(this.importActivity, source);
            this.importedCount++;
            publishProgress(100, this.importedCount * 100 / count, this.importedCount);
        }
        return null;
    }

    /**
     * Encrypts source into dest; false on any failure, leaving source in place.
     */
    private boolean encrypt(Crypto crypto, File source, File dest, int index, int count) {
        long size = source.length();
        try {
            OutputStream out = new BufferedOutputStream(new FileOutputStream(dest));
            OutputStream cipherOut = crypto.getCipherOutputStream(out, new Entity(""));
            InputStream in = new BufferedInputStream(new FileInputStream(source));
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) > 0) {
                    cipherOut.write(buffer, 0, read);
                    done += read;
                    int percent = size > 0 ? (int) (done * 100 / size) : 100;
                    publishProgress(percent, percent / count + index * 100 / count, this.importedCount);
                }
            } finally {
                in.close();
                cipherOut.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onProgressUpdate(Integer... progresses) {
        this.fileProgressBar.setProgress(progresses[0]);
        this.fileCountBar.setProgress(progresses[1]);
        this.percentText.setText(progresses[1] + "%");
        this.currentFileText.setText(this.currentFileName);
        this.percentNumberText.setText("" + progresses[2]);
    }

    @Override
    public void onPostExecute(Void result) {
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        Toast.makeText(this.importActivity, this.importedCount + " "
                + this.importActivity.getString(LockStringIds.file_import_complete), Toast.LENGTH_LONG).show();
        BackupHelper.startAutoBackup(this.importActivity);
        this.importActivity.startActivity(new Intent(this.importActivity, FilePrivateActivity.class));
        this.importActivity.finish();
    }

    @Override
    public void onCancelled() {
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }
}
