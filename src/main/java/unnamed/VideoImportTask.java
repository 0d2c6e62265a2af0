/*
 * Imports the selected gallery videos in the background while a modal progress dialog is shown.
 * Each item is moved into the private video directory and encrypted. A content hash is then taken,
 * the thumbnail is copied, a VideoEntry is inserted through VideoDao, and the original is deleted.
 * Progress updates refresh the dialog's bar, percentage and count. When the work finishes, the
 * dialog is dismissed, a toast shows how many videos were imported, and the activity is finished.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.video.SendActionVideoImportActivity;

import java.io.File;
import java.util.ArrayList;

public final class VideoImportTask extends AsyncTask<ArrayList<GalleryItem>, Integer, Void> {
    public final Context context;
    public final SendActionVideoImportActivity activity;
    public int importedCount;
    public final int totalCount;
    public final Dialog dialog;
    public final ProgressBar progressBar;
    public final TextView percentText;
    public final TextView countText;

    public VideoImportTask(SendActionVideoImportActivity activity, SendActionVideoImportActivity context, ArrayList<GalleryItem> items) {
        this.activity = activity;
        this.context = context;
        importedCount = 0;
        View contentView = View.inflate(context, LayoutIds.dialog_progress_horizen, null);
        percentText = contentView.findViewById(ViewIds.progress_horizen_percent);
        countText = contentView.findViewById(ViewIds.progress_horizen_percent_number);
        progressBar = contentView.findViewById(ViewIds.progress_horizen_progressbar);
        TextView totalText = contentView.findViewById(ViewIds.progress_horizen_percent_total);
        // The total label is filled by StringUtils.setTotalText, starting from a "/" prefix.
        StringUtils.setTotalText(items, new StringBuilder("/"), totalText);
        ((TextView)contentView.findViewById(ViewIds.progress_horizen_title)).setText(activity.getString(LockStringIds.box_loading));
        int contentWidth = activity.getResources().getDisplayMetrics().widthPixels;
        totalCount = items.size();
        // The bar's maximum is the number of items, so the counts published later map directly
        // onto it.
        progressBar.setMax(totalCount);
        dialog = new Dialog(context);
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // The dialog is 13/14 of the screen width. Example: 1080 px gives 13 * 1080 / 14 = 1002
        // px, as integer division truncates.
        dialog.getWindow().setLayout(13*contentWidth/14, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
    }

    @Override
    public final Void doInBackground(ArrayList<GalleryItem>... params) {
        if(isCancelled()) {
            return null;
        }
        // Only the first list passed to execute is processed.
        ArrayList<GalleryItem> items = params[0];
        int count = items.size();
        SendActionVideoImportActivity activity = this.activity;
        VideoDao videoDao = VideoDao.getInstance(activity.getApplicationContext());
        // Items are processed from last to first
        for (int i = 0; i < count; i++) {
            // Example: with 3 items, the index runs 2, 1, 0.
            int index = count - 1 - i;
            try {
                GalleryItem item = items.get(index);
                File srcFile = new File(item.summary);
                File dir = AppUtils.getPrivateVideoDir(context);
                File destFile = new File(dir, item.title);
                // An existing file with the same title in the private directory makes the item be
                // skipped without publishing anything.
                if(destFile.exists()) continue;
                if (!srcFile.exists()) continue;
                if (!AppUtils.moveFile(srcFile, destFile)) {
                    // A failed move publishes -1, which onProgressUpdate sets as the bar's
                    // progress, and then the next item is handled.
                    publishProgress(-1);
                    continue;
                }
                byte[] id = AppUtils.getKey(context);
                // If the encryption fails, the moved file is moved back to its source with no
                // record.
                if(!AppUtils.encryptFile(destFile, id)) {
                    // The file is encrypted in place with the key from AppUtils.getKey, and the
                    // same key is used if the file has to be decrypted again below.
                    AppUtils.moveFile(destFile, srcFile);
                    continue;
                }
                String hash = AppUtils.getFileKey(destFile);
                if (hash != null) {
                    long itemId = item.id;
                    String thumbnailPath = SendActionVideoImportActivity.getVideoThumbnailPath(activity, itemId);
                    File thumbnailFile = thumbnailPath == null ? null : new File(thumbnailPath);
                    long startTime = item.startTime;
                    long elapsedTime = item.endTime;
                    VideoEntry record;
                    if (thumbnailPath != null) {
                        if (thumbnailFile.exists()) {
                            File src = new File(thumbnailPath);
                            File dest = context.getDir("video_thumbnail", Context.MODE_PRIVATE);
                            // The copied thumbnail is named after the first 13 characters of the
                            // hash. A hash shorter than that makes substring throw, which the
                            // RuntimeException handler catches and prints, and the item gets no
                            // record.
                            String name = hash.substring(0, 13) + ".jpg";
                            File thumbnailDest = new File(dest, name);
                            boolean b = AppUtils.copyFile(src, thumbnailDest);
                            // The source thumbnail is deleted only after a successful copy. In
                            // every other case, the record's thumbnail field is a single space.
                            if (b) src.delete();
                            if (b) {
                                String title = item.title;
                                // The record's summary is the parent directory of the source file.
                                String summary = srcFile.getParent();
                                String thumbnail = thumbnailDest.getAbsolutePath();
                                long lastModified = srcFile.lastModified();
                                String size = AppUtils.formatSize(elapsedTime);
                                String duration = AppUtils.formatDuration(startTime);
                                record = new VideoEntry(title, hash, summary, thumbnail, lastModified, size, duration);
                            }
                            else {
                                String title = item.title;
                                String summary = srcFile.getParent();
                                long lastModified = srcFile.lastModified();
                                String size = AppUtils.formatSize(elapsedTime);
                                String duration = AppUtils.formatDuration(startTime);
                                record = new VideoEntry(title, hash, summary, " ", lastModified, size, duration);
                            }
                        }
                        else {
                            String title = item.title;
                            String summary = srcFile.getParent();
                            long lastModified = srcFile.lastModified();
                            String size = AppUtils.formatSize(elapsedTime);
                            String duration = AppUtils.formatDuration(startTime);
                            record = new VideoEntry(title, hash, summary, " ", lastModified, size, duration);
                        }
                    }
                    else {
                        String title = item.title;
                        String summary = srcFile.getParent();
                        long lastModified = srcFile.lastModified();
                        String size = AppUtils.formatSize(elapsedTime);
                        String duration = AppUtils.formatDuration(startTime);
                        record = new VideoEntry(title, hash, summary, " ", lastModified, size, duration);
                    }
                    if(videoDao != null) {
                        if(VideoDao.insertRecord(record)) {
                            // The count goes up and the original is deleted only when a VideoDao
                            // instance exists and insertRecord succeeds. Only successful inserts
                            // publish their count.
                            importedCount++;
                            BoxUtils.deleteOriginal(context.getApplicationContext(), item.summary);
                            publishProgress(importedCount);
                        }
                    }
                    // A media scan is broadcast for each hashed item and once more after the loop.
                    AppUtils2.broadcastMediaScan(context);
                }
                else {
                    // When no hash is made, the destination is decrypted again with the same id,
                    // and nothing is recorded.
                    AppUtils.decryptInPlace(destFile, id);
                }
            } catch (RuntimeException ex) {
                // Runtime failures are printed and other exceptions are ignored; either way, the
                // loop moves on to the next item.
                ex.printStackTrace();
            }
            catch (Exception ex) {
                // other failures skip the item
            }
        }
        AppUtils2.broadcastMediaScan(context);
        // After the whole list is processed, BackupHelper.startAutoCheck is started.
        BackupHelper.startAutoCheck(context);
        return null;
    }

    @Override
    public final void onCancelled() {
        // Cancelling only dismisses the dialog, with no toast, and the activity is not finished.
        if(dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onCancelled();
    }

    @Override
    public final void onPreExecute() {
        if(dialog != null && !dialog.isShowing()) dialog.show();
        super.onPreExecute();
    }

    @Override
    public final void onProgressUpdate(Integer... msgs) {
        int progress = msgs[0];
        // The bar takes the published value, while the texts are built from importedCount.
        progressBar.setProgress(progress);
        // The percentage is truncated by integer division. Example: 3 of 8 gives 300 / 8 = 37,
        // shown as "37%".
        String percentMessage = (importedCount*100)/totalCount + "%";
        percentText.setText(percentMessage);
        String countMessage = Integer.toString(importedCount);
        countText.setText(countMessage);
        super.onProgressUpdate(msgs);
    }

    @Override
    public final void onPostExecute(Void result) {
        if(dialog != null && dialog.isShowing()) dialog.dismiss();
        // The toast shows the count followed by the video_count_imported string, and the activity
        // is then finished.
        Toast.makeText(activity, importedCount + " " +
                activity.getResources().getString(LockStringIds.video_count_imported), Toast.LENGTH_SHORT).show();
        activity.finish();
        super.onPostExecute(result);
    }
}
