/*
 * Moves chosen gallery images into private storage, reporting progress in a dialog owned by the
 * import activity. For each item, doInBackground prepares a thumbnail through prepareThumbnail,
 * which leaves its result in the shared thumbnailFile and thumbnailDir fields. It then encrypts
 * the source with a com.facebook.crypto Crypto through encryptFile, which streams progress, moves
 * the thumbnail, writes a row to the "image" table, and deletes the original. onPreExecute and
 * onPostExecute show and dismiss that dialog. onPostExecute then either opens ImagePrivateActivity
 * or returns the imported count as a result, and finishes the import activity. importedCount is
 * changed on the worker thread and read on the UI thread in onProgressUpdate.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braverex.safebox.image.ImagePrivateActivity;
import com.braverex.safebox.image.ImagePrivateImportActivity;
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
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ImageImportTask extends AsyncTask implements
        DialogInterface.OnCancelListener {
    /**
     * Overall bar: its max is totalCount, and its progress is the importedCount value sent by
     * encryptFile.
     */
    public final ProgressBar countProgressBar;
    /**
     * Per-file bar: its max is the source length sent with the -1 marker, and its progress is the
     * bytes read so far.
     */
    public final ProgressBar fileProgressBar;
    /**
     * Shows importedCount as a whole-number percentage of totalCount.
     */
    public final TextView percentText;
    /**
     * Shows importedCount as a plain number.
     */
    public final TextView percentNumberText;
    /**
     * Size of the constructor's list. An empty list runs no loop pass and publishes nothing, so
     * the percentage division is never reached.
     */
    public final int totalCount;
    /**
     * prepareThumbnail points this at the thumbnail cache; doInBackground then resets it to the
     * private image_thumbnail directory that receives the moved thumbnail.
     */
    public File thumbnailDir;
    /**
     * Thumbnail of the current item as found or written by prepareThumbnail; it stays null when
     * nothing was produced.
     */
    public File thumbnailFile;
    /**
     * Weak reference, so the UI callbacks can skip dialog calls once the host has been collected
     * or is finishing.
     */
    public final WeakReference activityRef;
    /**
     * Incremented after each successful encryption and decremented when the database insert fails;
     * it is sent as count progress and as the result extra.
     */
    public int importedCount;
    public final Activity hostActivity;
    public final ImagePrivateImportActivity importActivity;

    public ImageImportTask(ImagePrivateImportActivity importActivity,
                           ImagePrivateImportActivity hostActivity,
                           ArrayList items) {
        this.importActivity = importActivity;
        this.hostActivity = hostActivity;
        this.activityRef = new WeakReference(hostActivity);
        this.importedCount = 0;

        View progressView = View.inflate(hostActivity, LayoutIds.file_dialog_progress, null);
        this.totalCount = items.size();
        this.percentText = (TextView) progressView
                .findViewById(ViewIds4.progress_horizen_percent);
        this.percentNumberText = (TextView) progressView
                .findViewById(ViewIds4.progress_horizen_percent_number);
        this.countProgressBar = (ProgressBar) progressView
                .findViewById(ViewIds4.progress_count_horizen_progressbar);
        this.fileProgressBar = (ProgressBar) progressView
                .findViewById(ViewIds4.progress_file_horizen_progressbar);

        TextView totalText = (TextView) progressView
                .findViewById(ViewIds4.progress_horizen_percent_total);
        StringBuilder totalBuilder = new StringBuilder();
        totalBuilder.append("/");
        totalBuilder.append(Integer.toString(items.size()));
        // Shows the total as "/N", for example "/5" for five items, beside the running count.
        totalText.setText(totalBuilder.toString());

        DisplayMetrics windowDisplay = importActivity.getResources()
                .getDisplayMetrics();
        int displayWidth = windowDisplay.widthPixels;
        this.countProgressBar.setMax(this.totalCount);

        // Stored on the import activity rather than in this task, so the activity and the
        // callbacks here share one dialog.
        importActivity.progressDialog = new Dialog(hostActivity);
        StringUtils.setWindowBackground(importActivity.progressDialog,
                                        android.R.color.transparent);
        importActivity.progressDialog.setContentView(progressView);
        importActivity.progressDialog.setCancelable(false);

        Window dialogWindow = importActivity.progressDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        // Sizes the window from the display width using 13 and 14; the height wraps its content.
        StringUtils.setDialogSize(displayWidth,
                                  13, 14,
                                  dialogWindow,
                                  ViewGroup.LayoutParams.WRAP_CONTENT);
        importActivity.progressDialog.setCancelable(false);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // The first execute argument is the list of GalleryItem objects to import.
        ArrayList items = ((ArrayList[]) params)[0];
        int itemCount = items.size();

        ImageDao imageDao = ImageDao.getInstance(importActivity
                .getApplicationContext());
        // The key bytes become the text given to CryptoKeyParams; when that text is empty, the
        // method returns before any item is touched and onPostExecute still runs with a count of
        // 0.
        byte[] secretKey = AppUtils.getKey(importActivity);
        String keyText = new String(secretKey);

        if (keyText.equals("")) {
            return null;
        }

        CryptoKeyParams keyParams = new CryptoKeyParams(hostActivity, keyText);
        SystemNativeCryptoLibrary nativeLibrary =
                new SystemNativeCryptoLibrary();
        Crypto crypto = new Crypto(keyParams, nativeLibrary);

        // Without the native crypto library nothing is imported, with the same result as an empty
        // key.
        if (!crypto.isAvailable()) {
            return null;
        }

        for (int loop = 0; loop < itemCount; loop++) {
            try {
                // Cancellation is checked once per item, before any file work, so the item in
                // progress always runs to its end.
                if (isCancelled()) {
                    return null;
                }

                // Items are taken from the end backward: with three items the order is index 2,
                // then 1, then 0.
                GalleryItem item = (GalleryItem) items.get(itemCount - 1 - loop);
                // summary is used as the source path, and title as the file name of the encrypted
                // copy in the private image directory.
                String filePath = item.summary;
                String fileName = item.title;
                File sourceFile = new File(filePath);
                File tempCacheDir = AppUtils.getPrivateImageDir(hostActivity);
                File outputFile = new File(tempCacheDir, fileName);

                // Sources whose name contains ".bk" are skipped without being counted.
                if (sourceFile.getName().contains(".bk")) {
                    continue;
                }

                File thumbnailTarget;
                thumbnailTarget = null;
                thumbnailFile = thumbnailTarget;
                thumbnailDir = hostActivity.getDir("image_thumbnail",
                                                   Context.MODE_PRIVATE);
                // Any exception inside this block deletes the encrypted output and keeps the
                // source; the outer catch only logs failures that happen before it.
                try {
                    // Get original thumbnail path from MediaStore
                    String originalThumbnailPath =
                            ImagePrivateImportActivity.queryThumbnailPath(importActivity,
                                                                           item.id);

                    // Prepare thumbnail
                    prepareThumbnail(item, outputFile);
                    // prepareThumbnail left this pointing at the cache; the moved thumbnail goes
                    // into the private image_thumbnail directory instead.
                    thumbnailDir = hostActivity.getDir("image_thumbnail",
                                                       Context.MODE_PRIVATE);

                    // Update progress: set max file bar
                    int fileSize = (int) sourceFile.length();
                    // The -1 marker makes onProgressUpdate set the per-file bar's max rather than
                    // its progress; the length is narrowed to int.
                    publishProgress(new Integer[]{
                            Integer.valueOf(-1),
                            Integer.valueOf(fileSize)
                    });

                    // Encrypt file
                    boolean encrypted = encryptFile(sourceFile, outputFile, crypto);
                    // If encryption failed, the rest of the item is skipped: the source stays and
                    // the count is unchanged.
                    if (!encrypted) {
                        continue;
                    }

                    // Counted before the insert, so the database catch below can undo it.
                    importedCount++;

                    // Save thumbnail record
                    BoxUtils.saveThumbnailRecord(importActivity, filePath,
                                                   originalThumbnailPath);

                    // Try to read encoded name and move thumbnail
                    String encodedName = AppUtils.readEncodedName(outputFile);
                    // The thumbnail is moved and the row written only when an encoded name can be
                    // read; otherwise the source is still deleted below.
                    if (encodedName != null) {
                        // The thumbnail is named after the encoded name minus its last three
                        // characters; for example, a 20-character name gives a 17-character file
                        // name.
                        File savedThumb =
                                new File(thumbnailDir,
                                         encodedName.substring(0,
                                                                encodedName.length() - 3));
                        AppUtils.moveFile(thumbnailFile, savedThumb);

                        // Update database
                        File parentDir = sourceFile.getParentFile();
                        String relativePath = parentDir.getAbsolutePath();
                        String storageRoot = Environment
                                .getExternalStorageDirectory()
                                .getAbsolutePath();
                        relativePath.replace(storageRoot, "");

                        if (importActivity.internalStorage != null) {
                            relativePath.replace(importActivity.internalStorage.getPath(),
                                                 "");
                        }
                        if (importActivity.externalStorage != null) {
                            relativePath.replace(importActivity.externalStorage
                                                         .getPath(), "");
                        }

                        // The moved thumbnail's path is what column 4 stores.
                        String finalPath = savedThumb.getAbsolutePath();
                        // The first 13 characters of the encoded name are parsed as the stored
                        // date. A shorter name or a non-numeric prefix throws, and the
                        // RuntimeException catch then ends the item.
                        long dateTaken = Long.parseLong(encodedName.substring(0, 13));
                        String phoneNo = importActivity.prefs.getPhoneNumber();

                        if (imageDao != null) {
                            // The static database must be open before insertOrThrow uses it.
                            ImageDao.ensureOpen();
                            try {
                                ContentValues row = new ContentValues();
                                row.put(ImageDao.COLUMNS[1], fileName);
                                row.put(ImageDao.COLUMNS[2], encodedName);
                                row.put(ImageDao.COLUMNS[3], relativePath);
                                row.put(ImageDao.COLUMNS[4], finalPath);
                                row.put(ImageDao.COLUMNS[5],
                                        Long.valueOf(dateTaken));
                                row.put("phoneNo", phoneNo);
                                // A failed insert ends this item: the encrypted output is
                                // removed and the source file is kept.
                                ImageDao.database.insertOrThrow("image", null, row);
                            } catch (Exception dbError) {
                                // Undone before rethrowing, so importedCount counts only images
                                // whose row was stored.
                                importedCount--;
                                throw new RuntimeException(dbError);
                            }
                        }
                    }

                    // Delete original file and cleanup
                    sourceFile.delete();
                    // Reached only after every step above succeeded; the media scan is passed the
                    // now-deleted source.
                    AppUtils2.scanMediaFile(hostActivity, sourceFile);
                } catch (RuntimeException runtimeError) {
                    // Both catch branches delete the encrypted output and log the error.
                    outputFile.delete();
                    runtimeError.printStackTrace();
                } catch (Exception error) {
                    outputFile.delete();
                    error.printStackTrace();
                }
            } catch (Exception error) {
                error.printStackTrace();
            }
        }

        // Reached only when the loop ends without cancellation or an early return.
        AppUtils2.broadcastMediaScan(hostActivity);
        BackupHelper.startAutoRestore(hostActivity);
        return null;
    }

    /**
     * Finds or builds a thumbnail bitmap for the item and leaves its File in thumbnailFile. A new
     * file is named after outputFile in the thumbnail cache; an exception thrown before the
     * assignment leaves thumbnailFile null.
     */
    public final void prepareThumbnail(GalleryItem item, File outputFile) {
        thumbnailFile = null;
        thumbnailDir = AppUtils.getThumbnailCacheDir(hostActivity);

        int imageId = item.id;
        String originalThumbnailPath =
                ImagePrivateImportActivity.queryThumbnailPath(importActivity,
                                                               imageId);

        try {
            // A MediaStore thumbnail path that no longer exists on disk is treated as missing.
            if ((originalThumbnailPath != null) &&
                    !new File(originalThumbnailPath).exists()) {
                originalThumbnailPath = null;
            }

            // The item's level is passed to the loaders as its orientation.
            int orientation = item.level;

            if (originalThumbnailPath != null) {
                // With an existing thumbnail, a nonzero orientation saves a rotated copy into the
                // cache. Orientation 0 uses the existing file itself, so that file is what
                // doInBackground later passes to moveFile.
                if (orientation != 0) {
                    Bitmap bitmap =
                            BoxUtils.loadRotatedBitmap(new File(originalThumbnailPath),
                                                        orientation);
                    thumbnailFile = new File(thumbnailDir, outputFile.getName());
                    // When rotation yields no bitmap, thumbnailFile is still set but nothing is
                    // written to it.
                    if (bitmap != null) {
                        AppUtils.saveBitmap(bitmap, thumbnailFile);
                    }
                } else {
                    thumbnailFile = new File(originalThumbnailPath);
                }
                return;
            }

            // Without a stored thumbnail, a nonzero orientation rotates the source image;
            // otherwise a MINI_KIND thumbnail is requested from MediaStore. A null result from
            // either falls back to loadFallbackBitmap on the source.
            Bitmap bitmap = null;
            if (orientation != 0) {
                bitmap = BoxUtils.loadRotatedBitmap(new File(item.summary),
                                                      orientation);
            } else {
                bitmap =
                        MediaStore.Images.Thumbnails.getThumbnail(
                                hostActivity.getContentResolver(),
                                imageId,
                                MediaStore.Images.Thumbnails.MINI_KIND,
                                null);
            }

            if (bitmap == null) {
                bitmap = BoxUtils.loadFallbackBitmap(new File(item.summary));
            }

            thumbnailFile = new File(thumbnailDir, outputFile.getName());
            AppUtils.saveBitmap(bitmap, thumbnailFile);
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Streams sourceFile through a Crypto cipher stream into destFile in 8192-byte reads. After
     * each read it publishes the bytes read so far and importedCount; it returns false, after
     * logging, on any exception.
     */
    public final boolean encryptFile(File sourceFile,
                                 File destFile,
                                 Crypto crypto) {
        try {
            Entity entity = new Entity("");
            byte[] buffer = new byte[8192];

            OutputStream fos = new BufferedOutputStream(
                    new FileOutputStream(destFile));
            OutputStream cipherStream =
                    crypto.getCipherOutputStream(fos, entity);
            FileInputStream fis = new FileInputStream(sourceFile);
            InputStream bis = new BufferedInputStream(fis);

            long totalRead = 0;
            int bytesRead;

            // The loop stops after the read that returns no bytes, and that last pass still
            // publishes an update.
            do {
                bytesRead = bis.read(buffer);
                totalRead += bytesRead;
                if (bytesRead > 0) {
                    cipherStream.write(buffer, 0, bytesRead);
                }
                publishProgress(new Integer[]{
                        Integer.valueOf((int) totalRead),
                        Integer.valueOf(importedCount)
                });
            } while (bytesRead > 0);

            bis.close();
            cipherStream.close();
            fos.close();
            fis.close();

            return true;
        } catch (Exception error) {
            error.printStackTrace();
            return false;
        }
    }

    @Override
    public final void onCancelled() {
        // Dismisses the shared dialog only while the host is alive and not finishing. Unlike
        // onPostExecute, it neither reports a count nor finishes the import activity.
        if (activityRef != null) {
            Activity activity = (Activity) activityRef.get();
            if ((activity != null) && !activity.isFinishing() &&
                    (importActivity.progressDialog != null) &&
                    importActivity.progressDialog.isShowing()) {
                importActivity.progressDialog.dismiss();
            }
        }
        super.onCancelled();
    }

    @Override
    public final void onPostExecute(Object result) {
        // Dialog cleanup is guarded by the weak reference and ignores exceptions, but the
        // navigation below runs in every case.
        Activity activity = (Activity) activityRef.get();
        if ((activity != null) && !activity.isFinishing()) {
            try {
                if ((importActivity.progressDialog != null) &&
                        importActivity.progressDialog.isShowing()) {
                    importActivity.progressDialog.dismiss();
                }
                importActivity.progressDialog = null;
            } catch (Exception e) {
                // ignore
            }
        }

        // When fromActivity is false, ImagePrivateActivity opens in a new task with the count;
        // when true, RESULT_OK and the count go back to the caller. Either way the import activity
        // finishes.
        if (!importActivity.fromActivity) {
            Intent galleryIntent =
                    new Intent(importActivity, ImagePrivateActivity.class);
            galleryIntent.putExtra("extra_number_image_import",
                                    importedCount);
            galleryIntent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            importActivity.startActivity(galleryIntent);
        } else {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("extra_number_image_import",
                                   importedCount);
            importActivity.setResult(Activity.RESULT_OK,
                                       resultIntent);
        }
        importActivity.finish();
        super.onPostExecute(result);
    }

    @Override
    public final void onPreExecute() {
        Activity activity = (Activity) activityRef.get();
        if ((activity != null) && !activity.isFinishing() &&
                (importActivity.progressDialog != null) &&
                !importActivity.progressDialog.isShowing()) {
            importActivity.progressDialog.show();
        }
        super.onPreExecute();
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
        Integer[] progress = (Integer[]) values;
        int progressIndex = ((Integer) progress[0]).intValue();

        // -1 is the marker sent before each file, carrying that file's length as the new max.
        if (progressIndex == -1) {
            fileProgressBar.setMax(((Integer) progress[1]).intValue());
        } else {
            // progress[0] is the bytes read of the current file, and progress[1] is the imported
            // count.
            fileProgressBar.setProgress(((Integer) progress[0]).intValue());
            countProgressBar.setProgress(((Integer) progress[1]).intValue());

            StringBuilder percentBuilder = new StringBuilder();
            // Integer division: 3 imported of 8 gives 300 / 8 = 37, shown as "37%".
            percentBuilder.append(
                    (importedCount * 100) / totalCount).append("%");
            percentText.setText(percentBuilder.toString());

            StringBuilder countBuilder = new StringBuilder();
            countBuilder.append(Integer.toString(importedCount));
            percentNumberText.setText(countBuilder.toString());
        }

        super.onProgressUpdate(values);
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancels the task with interruption when the dialog reports a cancel, although the dialog
        // built here is non-cancelable.
        cancel(true);
    }
}
