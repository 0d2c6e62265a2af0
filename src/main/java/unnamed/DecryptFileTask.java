/*
 * Decrypts one stored file into a clear copy in the app's cache directory on a worker thread,
 * shows progress in a dialog, and then opens that copy. Each constructor fixes the mode (0 for a
 * FilePrivateActivity, 1 for a FolderPrivateActivity), builds the progress dialog, stores it in
 * the activity's progressDialog field and prepares an empty temp file. AsyncTask then calls
 * onPreExecute to show the dialog and doInBackground to decrypt, with each chunk reported through
 * publishProgress to the progress bar. A normal finish dismisses the dialog and opens the copy; a
 * cancel deletes the copy and dismisses the dialog instead.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braverex.safebox.file.FilePrivateActivity;
import com.braverex.safebox.file.FolderPrivateActivity;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * AsyncTask is used as a raw type, so the framework calls the Object-typed callbacks, which
 * forward to the typed overloads below.
 */
public final class DecryptFileTask extends AsyncTask implements DialogInterface.OnCancelListener {
    public final Activity activity;
    /**
     * Set only by the constructors, to 0 or 1; every callback casts activity to
     * FilePrivateActivity for 0 and to FolderPrivateActivity otherwise, so mode and activity type
     * must agree.
     */
    public final int mode;
    /**
     * Lives in the dialog view inflated by the constructor; its maximum is the byte length of the
     * encrypted source file.
     */
    public final ProgressBar progressBar;
    public final File sourceFile;
    /**
     * Cache path "<cacheDir>/.bsbtempfile/<name without .bk>", created empty by the constructor,
     * filled by decryptToTempFile and removed in onCancelled or on a failed second attempt.
     */
    public final File tempFile;

    /**
     * Runs on the worker thread from doInBackground. It decrypts with the activity's current key
     * and, only on a checked exception, tries once more with the key read from stored settings; if
     * that also fails the copy is deleted and cancel(false) routes the task to onCancelled instead
     * of onPostExecute.
     */
    public final void decryptToTempFile() {
        File tempFile = this.tempFile;
        File sourceFile = this.sourceFile;
        switch (this.mode) {
            case 0:
                // With the task already cancelled or an empty key, nothing is written and the
                // method returns, leaving the empty temp file from the constructor.
                if (!isCancelled() && !((FilePrivateActivity) this.activity).key.equals("")) {
                    try {
                        Crypto crypto = new Crypto(new CryptoKeyParams(((FilePrivateActivity) this.activity).activity, ((FilePrivateActivity) this.activity).key), new SystemNativeCryptoLibrary());
                        // When the native library is not available, no exception is thrown and
                        // nothing is written, so the task still finishes through onPostExecute.
                        if (crypto.isAvailable()) {
                            Entity entity = new Entity("");
                            // FileOutputStream truncates the temp file, so each attempt writes the
                            // copy from its first byte.
                            OutputStream outFile = new BufferedOutputStream(new FileOutputStream(tempFile));
                            OutputStream outPut = new BufferedOutputStream(outFile);
                            // Bytes are decrypted as they are read from this stream; reading ends
                            // when read returns -1.
                            InputStream cipherInputStream = crypto.getCipherInputStream(new FileInputStream(sourceFile), entity);
                            byte[] buffer = new byte[8192];
                            int readBytes;
                            long readBytesTotal = 0;
                            do {
                                readBytes = cipherInputStream.read(buffer);
                                // On the final pass read returns -1 and that value is added too;
                                // e.g. 20000 clear bytes report 8192, 16384, 20000 and then 19999.
                                readBytesTotal += (long) readBytes;
                                if (readBytes > 0) {
                                    outPut.write(buffer, 0, readBytes);
                                }
                                // publishProgress hands the total to the UI thread, where
                                // onProgressUpdate(Object[]) casts it back to Integer[] and sets
                                // the bar.
                                publishProgress(new Integer[]{Integer.valueOf((int) readBytesTotal)});
                                // Checked after every chunk, so cancel(true) from onCancel stops
                                // the copy between 8192-byte reads.
                                if (isCancelled()) {
                                    break;
                                }
                            } while (readBytes > 0);
                            // Closing the outer buffer flushes both buffered layers into the temp
                            // file before onPostExecute opens it.
                            outPut.close();
                            cipherInputStream.close();
                            outFile.close();
                            cipherInputStream.close();
                        }
                    } catch (RuntimeException e) {
                        // Runtime errors are only logged: there is no retry and no cancel, so
                        // onPostExecute still opens whatever part of the copy was written.
                        e.printStackTrace();
                    } catch (Exception e) {
                        // retry with the key kept in the configuration
                        try {
                            // The second attempt differs from the first only in its key, taken
                            // from config with an empty default.
                            Crypto crypto = new Crypto(new CryptoKeyParams(((FilePrivateActivity) this.activity).activity, ((FilePrivateActivity) this.activity).config.getString(null, "")), new SystemNativeCryptoLibrary());
                            if (crypto.isAvailable()) {
                                Entity entity = new Entity("");
                                OutputStream outFile = new BufferedOutputStream(new FileOutputStream(tempFile));
                                OutputStream outPut = new BufferedOutputStream(outFile);
                                InputStream cipherInputStream = crypto.getCipherInputStream(new FileInputStream(sourceFile), entity);
                                byte[] buffer = new byte[8192];
                                int readBytes;
                                long readBytesTotal = 0;
                                do {
                                    readBytes = cipherInputStream.read(buffer);
                                    readBytesTotal += (long) readBytes;
                                    if (readBytes > 0) {
                                        outPut.write(buffer, 0, readBytes);
                                    }
                                    publishProgress(new Integer[]{Integer.valueOf((int) readBytesTotal)});
                                    if (isCancelled()) {
                                        break;
                                    }
                                } while (readBytes > 0);
                                outPut.close();
                                cipherInputStream.close();
                                outFile.close();
                                cipherInputStream.close();
                            }
                        } catch (Exception retryError) {
                            // the file cannot be decrypted, so nothing is opened
                            retryError.printStackTrace();
                            // Removing the partial copy before cancel(false) keeps a
                            // half-decrypted file out of the cache; the task then ends in
                            // onCancelled, which deletes the copy again and dismisses the dialog.
                            tempFile.delete();
                            cancel(false);
                        }
                    }
                }
                return;
            default:
                // Folder mode repeats the file-mode steps, but its read loop has no cancellation
                // check, so once started it reads to the end of the stream; a cancel still leads
                // to onCancelled afterwards.
                if (!isCancelled() && !((FolderPrivateActivity) this.activity).key.equals("")) {
                    try {
                        Crypto crypto = new Crypto(new CryptoKeyParams(((FolderPrivateActivity) this.activity).activity, ((FolderPrivateActivity) this.activity).key), new SystemNativeCryptoLibrary());
                        if (crypto.isAvailable()) {
                            Entity entity = new Entity("");
                            BufferedOutputStream outFile = new BufferedOutputStream(new FileOutputStream(tempFile));
                            OutputStream outPut = new BufferedOutputStream(outFile);
                            InputStream cipherInputStream = crypto.getCipherInputStream(new FileInputStream(sourceFile), entity);
                            byte[] buffer = new byte[8192];
                            int readBytes;
                            long readBytesTotal = 0;
                            do {
                                readBytes = cipherInputStream.read(buffer);
                                readBytesTotal += (long) readBytes;
                                if (readBytes > 0) {
                                    outPut.write(buffer, 0, readBytes);
                                }
                                publishProgress(new Integer[]{Integer.valueOf((int) readBytesTotal)});
                            } while (readBytes > 0);
                            outPut.close();
                            cipherInputStream.close();
                        }
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        // retry with the key kept in the configuration
                        try {
                            if (!((FolderPrivateActivity) this.activity).key.equals("")) {
                                // The stored-settings key here comes from the PreferenceStore
                                // singleton for the activity rather than from an activity field.
                                Crypto crypto = new Crypto(new CryptoKeyParams(((FolderPrivateActivity) this.activity).activity, PreferenceStore.getInstance(((FolderPrivateActivity) this.activity).activity).getString(null, "")), new SystemNativeCryptoLibrary());
                                if (crypto.isAvailable()) {
                                    Entity entity = new Entity("");
                                    BufferedOutputStream outFile = new BufferedOutputStream(new FileOutputStream(tempFile));
                                    OutputStream outPut = new BufferedOutputStream(outFile);
                                    InputStream cipherInputStream = crypto.getCipherInputStream(new FileInputStream(sourceFile), entity);
                                    byte[] buffer = new byte[8192];
                                    int readBytes;
                                    long readBytesTotal = 0;
                                    do {
                                        readBytes = cipherInputStream.read(buffer);
                                        readBytesTotal += (long) readBytes;
                                        if (readBytes > 0) {
                                            outPut.write(buffer, 0, readBytes);
                                        }
                                        publishProgress(new Integer[]{Integer.valueOf((int) readBytesTotal)});
                                    } while (readBytes > 0);
                                    outPut.close();
                                    cipherInputStream.close();
                                }
                            }
                        } catch (RuntimeException retryError) {
                            e.printStackTrace();
                        } catch (Exception retryError) {
                            e.printStackTrace();
                            // Same outcome as in file mode: the copy is dropped and the task
                            // finishes through onCancelled, so nothing is opened.
                            tempFile.delete();
                            cancel(false);
                        }
                    }
                }
                return;
        }
    }

    /**
     * Runs on the UI thread for each published value; values[0] is the running byte total, which
     * the bar measures against the encrypted file length set in the constructor.
     */
    public final void onProgressUpdate(Integer... values) {
        switch (this.mode) {
            case 0:
                this.progressBar.setProgress(values[0].intValue());
                super.onProgressUpdate(values);
                return;
            default:
                this.progressBar.setProgress(values[0].intValue());
                super.onProgressUpdate(values);
                return;
        }
    }

    /**
     * Called on the UI thread after cancel(), in place of onPostExecute, whether the cancel came
     * from the dialog or from a failed decryption.
     */
    @Override
    public final void onCancelled() {
        // the clear copy is not opened, so it is not kept
        this.tempFile.delete();
        // The dialog is dismissed only when it exists and is showing, so a second cancel or a
        // dialog never shown causes no dismiss call.
        switch (this.mode) {
            case 0:
                FilePrivateActivity filePrivateActivity = (FilePrivateActivity) this.activity;
                if (!(filePrivateActivity.progressDialog == null || !filePrivateActivity.progressDialog.isShowing())) {
                    filePrivateActivity.progressDialog.dismiss();
                }
                super.onCancelled();
                return;
            default:
                FolderPrivateActivity folderPrivateActivity = (FolderPrivateActivity) this.activity;
                if (!(folderPrivateActivity.progressDialog == null || !folderPrivateActivity.progressDialog.isShowing())) {
                    folderPrivateActivity.progressDialog.dismiss();
                }
                super.onCancelled();
                return;
        }
    }

    /**
     * Runs on the UI thread before doInBackground and shows the dialog that the constructor built
     * and stored on the activity.
     */
    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            case 0:
                FilePrivateActivity filePrivateActivity = (FilePrivateActivity) this.activity;
                // A null dialog or one already showing is left as it is.
                if (!(filePrivateActivity.progressDialog == null || filePrivateActivity.progressDialog.isShowing())) {
                    filePrivateActivity.progressDialog.show();
                }
                super.onPreExecute();
                return;
            default:
                FolderPrivateActivity folderPrivateActivity = (FolderPrivateActivity) this.activity;
                if (!(folderPrivateActivity.progressDialog == null || folderPrivateActivity.progressDialog.isShowing())) {
                    folderPrivateActivity.progressDialog.show();
                }
                super.onPreExecute();
                return;
        }
    }

    /**
     * Folder-mode constructor: dialogContext inflates the progress layout and hosts the dialog,
     * while folderPrivateActivity supplies the cache directory and screen width and receives the
     * dialog in its progressDialog field.
     */
    public DecryptFileTask(FolderPrivateActivity folderPrivateActivity, FolderPrivateActivity dialogContext, BackupEntry backupEntry) {
        this.mode = 1;
        this.activity = folderPrivateActivity;
        View dialogView = View.inflate(dialogContext, Layouts.file_dialog_horizental_progress, null);
        TextView percentView = (TextView) dialogView.findViewById(Ids.progress_horizen_percent);
        TextView percentNumberView = (TextView) dialogView.findViewById(Ids.progress_horizen_percent_number);
        this.progressBar = (ProgressBar) dialogView.findViewById(Ids.progress_horizen_progressbar);
        ((TextView) dialogView.findViewById(Ids.progress_horizen_percent_total)).setVisibility(8);
        // 8 is View.GONE, so only the progress bar stays visible in the dialog.
        percentView.setVisibility(8);
        percentNumberView.setVisibility(8);
        this.sourceFile = new File(backupEntry.path);
        String name = this.sourceFile.getName();
        // The stored name loses every ".bk", e.g. "photo.jpg.bk" becomes "photo.jpg", so the copy
        // keeps its real extension when opened.
        if (name.contains(".bk")) {
            name = name.replace(".bk", "");
        }
        this.tempFile = new File(folderPrivateActivity.getCacheDir().getAbsolutePath() + "/.bsbtempfile/" + name);
        // Any leftover copy with the same name is deleted first, so createNewFile starts from an
        // empty file; deleteOnExit also asks for removal when the process exits normally.
        this.tempFile.delete();
        try {
            this.tempFile.getParentFile().mkdirs();
            this.tempFile.createNewFile();
            this.tempFile.deleteOnExit();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The bar counts encrypted bytes, and the (int) cast here matches the one applied to each
        // reported total.
        this.progressBar.setMax((int) this.sourceFile.length());
        int width = folderPrivateActivity.getResources().getDisplayMetrics().widthPixels;
        folderPrivateActivity.progressDialog = new Dialog(dialogContext);
        StringUtils.setWindowBackground(folderPrivateActivity.progressDialog, android.R.color.transparent);
        folderPrivateActivity.progressDialog.setContentView(dialogView);
        // Not cancelable, so the back key and outside touches cannot close the dialog while
        // decryption runs.
        folderPrivateActivity.progressDialog.setCancelable(false);
        // 16 is Gravity.CENTER_VERTICAL, placing the dialog in the middle of the screen height.
        folderPrivateActivity.progressDialog.getWindow().setGravity(16);
        StringUtils.setWindowSize(width, 13, 14, folderPrivateActivity.progressDialog.getWindow(), -2);
        folderPrivateActivity.progressDialog.setCancelable(false);
    }

    /**
     * Runs on the worker thread; params are ignored and the null result is passed on to
     * onPostExecute.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0:
                decryptToTempFile();
                return null;
            default:
                decryptToTempFile();
                return null;
        }
    }

    /**
     * Because the class uses a raw AsyncTask, the framework calls this overload; publishProgress
     * always builds an Integer[], so the cast to the typed overload holds.
     */
    @Override
    public final void onProgressUpdate(Object[] values) {
        switch (this.mode) {
            case 0:
                onProgressUpdate((Integer[]) values);
                return;
            default:
                onProgressUpdate((Integer[]) values);
                return;
        }
    }

    /**
     * File-mode constructor: the same steps as the folder one, except the source path comes from
     * fileItem.value and mode is 0.
     */
    public DecryptFileTask(FilePrivateActivity filePrivateActivity, FilePrivateActivity dialogContext, FileItem3 fileItem) {
        this.mode = 0;
        this.activity = filePrivateActivity;
        View dialogView = View.inflate(dialogContext, Layouts.file_dialog_horizental_progress, null);
        TextView percentView = (TextView) dialogView.findViewById(Ids.progress_horizen_percent);
        TextView percentNumberView = (TextView) dialogView.findViewById(Ids.progress_horizen_percent_number);
        this.progressBar = (ProgressBar) dialogView.findViewById(Ids.progress_horizen_progressbar);
        ((TextView) dialogView.findViewById(Ids.progress_horizen_percent_total)).setVisibility(8);
        percentView.setVisibility(8);
        percentNumberView.setVisibility(8);
        this.sourceFile = new File(fileItem.value);
        String name = this.sourceFile.getName();
        if (name.contains(".bk")) {
            name = name.replace(".bk", "");
        }
        this.tempFile = new File(filePrivateActivity.getCacheDir().getAbsolutePath() + "/.bsbtempfile/" + name);
        this.tempFile.delete();
        try {
            this.tempFile.getParentFile().mkdirs();
            this.tempFile.createNewFile();
            this.tempFile.deleteOnExit();
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.progressBar.setMax((int) this.sourceFile.length());
        int width = filePrivateActivity.getResources().getDisplayMetrics().widthPixels;
        filePrivateActivity.progressDialog = new Dialog(dialogContext);
        StringUtils.setWindowBackground(filePrivateActivity.progressDialog, android.R.color.transparent);
        filePrivateActivity.progressDialog.setContentView(dialogView);
        filePrivateActivity.progressDialog.setCancelable(false);
        filePrivateActivity.progressDialog.getWindow().setGravity(16);
        StringUtils.setWindowSize(width, 13, 14, filePrivateActivity.progressDialog.getWindow(), -2);
        filePrivateActivity.progressDialog.setCancelable(false);
    }

    /**
     * Bridge from the raw callback to the Void overload; the result is the null returned by
     * doInBackground.
     */
    @Override
    public final void onPostExecute(Object result) {
        switch (this.mode) {
            case 0:
                onPostExecute((Void) result);
                return;
            default:
                onPostExecute((Void) result);
                return;
        }
    }

    /**
     * Runs on the UI thread only when the task was not cancelled: it closes the progress dialog
     * and then opens the decrypted copy.
     */
    public final void onPostExecute(Void result) {
        File tempFile = this.tempFile;
        switch (this.mode) {
            case 0:
                FilePrivateActivity filePrivateActivity = (FilePrivateActivity) this.activity;
                if (!(filePrivateActivity.progressDialog == null || !filePrivateActivity.progressDialog.isShowing())) {
                    filePrivateActivity.progressDialog.dismiss();
                }
                try {
                    // openFile may throw an IOException it does not declare
                    if (false) {
                        throw (IOException) null;
                    }
                    // File mode passes the activity itself as the context for opening the copy.
                    EmojiInputHelper.openFile((FilePrivateActivity) this.activity, tempFile);
                    break;
                } catch (IOException e) {
                    e.printStackTrace();
                    break;
                }
            default:
                FolderPrivateActivity folderPrivateActivity = (FolderPrivateActivity) this.activity;
                if (!(folderPrivateActivity.progressDialog == null || !folderPrivateActivity.progressDialog.isShowing())) {
                    folderPrivateActivity.progressDialog.dismiss();
                }
                try {
                    // openFile may throw an IOException it does not declare
                    if (false) {
                        throw (IOException) null;
                    }
                    // Folder mode passes the activity's own activity field rather than the
                    // FolderPrivateActivity.
                    EmojiInputHelper.openFile(((FolderPrivateActivity) this.activity).activity, tempFile);
                    break;
                } catch (IOException e2) {
                    e2.printStackTrace();
                    break;
                }
        }
        super.onPostExecute(result);
    }

    /**
     * Listener for a dialog cancel: cancel(true) interrupts the worker and sets the flag that the
     * file-mode read loop checks, and the task then ends in onCancelled.
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (this.mode) {
            case 0:
                cancel(true);
                return;
            default:
                cancel(true);
                return;
        }
    }
}
