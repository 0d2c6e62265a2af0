/*
 * Runs one of four background jobs behind a progress dialog, chosen by mode: importing call logs
 * for numbers (mode 0), importing call logs and message threads for contacts (mode 1), restoring
 * private images to public folders (mode 2), and moving videos into private storage with
 * encryption (mode 3). Each constructor sets the mode and fills the untyped fields with objects
 * whose types differ by mode. onPreExecute shows the dialog. doInBackground then hands off to
 * importItems (modes 0 and 3, reading the list given to execute) or processItems (modes 1 and 2,
 * reading the list stored at construction). Published progress reaches updateProgress through
 * onProgressUpdate, and onPostExecute hands off to onTaskFinished to report counts and update or
 * close the host screen.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.call.CallLogPrivateImportActivity;
import com.braverex.safebox.image.ImagePrivateActivity;
import com.braverex.safebox.video.VideoPrivateActivity;
import com.braverex.safebox.video.VideoPrivateImportActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * One task shared by the call log (mode 0), contact (mode 1), image (mode 2) and
 * video (mode 3) import screens; the fields hold different objects per mode.
 */
public final class ImportTask extends AsyncTask {
    /**
     * Picks the branch in every switch and is set once by the constructor: 0 call log, 1 contact,
     * 2 image, 3 video.
     */
    public final int mode;
    /**
     * The screen that launched the task; onPreExecute, onCancelled and onTaskFinished cast it back
     * to its own type for mode-specific UI work.
     */
    public final Object host;
    /**
     * An Activity in modes 0, 2 and 3, used as the Context for file work and toasts; in mode 1 it
     * holds the dialog title string.
     */
    public final Object activity;
    /**
     * The Dialog in modes 0 and 2 and a ProgressDialog in mode 1; in mode 3 it holds Resources,
     * and the dialog that is shown lives in the host's own dialog field.
     */
    public final Object dialog;
    /**
     * The list to work on in modes 0 and 2, the contact numbers copied from totalView in mode 1,
     * and the title TextView in mode 3; mode 0 hands it back to the host as number_list.
     */
    public Object items;
    /**
     * A WeakReference to the owner in modes 0 and 2, Resources in mode 1 and the loading string in
     * mode 3; the weak reference is read again at each use.
     */
    public final Object contextRef;
    /**
     * The horizontal ProgressBar in modes 0, 2 and 3; the dialog message string in mode 1.
     */
    public final Object progressBar;
    /**
     * Percent TextView in modes 0, 2 and 3; in mode 1 it holds the contact Activity, which is the
     * Context for every provider call there.
     */
    public final Object percentView;
    /**
     * Count TextView in modes 0, 2 and 3; null in mode 1, so the Handler branch in onTaskFinished
     * does not run there.
     */
    public final Object numberView;
    /**
     * Shows "/total" in modes 0, 2 and 3; in mode 1 it holds the list of numbers to import.
     */
    public final Object totalView;
    /**
     * Items finished so far; written on the background thread and read by updateProgress and the
     * finish toasts.
     */
    public int doneCount;
    /**
     * Item count, progress maximum and percent divisor in modes 0, 2 and 3; in mode 1 it starts at
     * 0 and counts the imported message threads.
     */
    public int total;

    /**
     * Mode 1: builds a cancelable ProgressDialog whose title and message come from string
     * resources, and keeps the number list for processItems; there are no horizontal progress
     * views, so updateProgress only forwards to the superclass.
     */
    public ImportTask(ContactTaskHolder holder, Activity contact, ArrayList list) {
        mode = 1;
        host = holder;
        contextRef = contact.getResources();
        activity = ((Resources) contextRef).getString(LockStringIds.contact_import_calllog_sms);
        progressBar = ((Resources) contextRef).getString(LockStringIds.box_loading);
        numberView = null;
        percentView = contact;
        doneCount = 0;
        total = 0;
        totalView = list;
        // Both preference flags are set true here at construction, before the task is executed.
        PreferenceStore store = PreferenceStore.getInstance(contact);
        store.putBoolean2("add_delete_call_log_from_app", true);
        store.putBoolean2("add_delete_sms_from_app", true);
        dialog = new ProgressDialog(contact);
        ((ProgressDialog) dialog).setTitle((CharSequence) activity);
        ((ProgressDialog) dialog).setMessage((CharSequence) progressBar);
        ((ProgressDialog) dialog).setProgressStyle(0);
        ((ProgressDialog) dialog).setProgressDrawable(contact.getResources().getDrawable(DrawableIds3.progress_dialog_style));
        ((ProgressDialog) dialog).setCancelable(true);
    }

    /**
     * Mode 0: inflates the horizontal progress layout, binds its views into the shared fields and
     * sizes a non-cancelable Dialog; the list stored here is only handed back to the host, while
     * the numbers imported come from execute's argument.
     */
    public ImportTask(CallLogPrivateImportActivity cpia, CallLogPrivateImportActivity owner, ArrayList list) {
        mode = 0;
        host = cpia;
        // The owner is held weakly, yet the activity field below keeps a strong reference to the
        // same object.
        contextRef = new WeakReference<>(owner);
        activity = (Activity) ((WeakReference<?>) contextRef).get();
        items = list;
        doneCount = 0;
        View contentView = View.inflate(cpia.self, LayoutIds.dialog_progress_horizen, null);
        percentView = (TextView) contentView.findViewById(ViewIds4.progress_horizen_percent);
        numberView = (TextView) contentView.findViewById(ViewIds4.progress_horizen_percent_number);
        progressBar = (ProgressBar) contentView.findViewById(ViewIds4.progress_horizen_progressbar);
        totalView = (TextView) contentView.findViewById(ViewIds4.progress_horizen_percent_total);
        StringBuilder sb = new StringBuilder("/");
        // Fills the total TextView from the list size, after the "/" in the builder, so it reads
        // as the denominator beside the count view.
        StringUtils.setTotalText((ArrayList) items, sb, (TextView) totalView);
        ((TextView) contentView.findViewById(ViewIds4.progress_horizen_title)).setText(owner.getString(LockStringIds.box_loading));
        int witdth = cpia.getResources().getDisplayMetrics().widthPixels;
        total = ((ArrayList) items).size();
        ((ProgressBar) progressBar).setMax(total);
        // The dialog width is 13/14 of the screen width in integer pixels: a 1080-pixel screen
        // gives 13*1080/14 = 1002.
        dialog = new Dialog(cpia.self);
        ((Dialog) dialog).getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        ((Dialog) dialog).setContentView(contentView);
        ((Dialog) dialog).setCancelable(false);
        ((Dialog) dialog).getWindow().setGravity(16);
        ((Dialog) dialog).getWindow().setLayout((13 * witdth) / 14, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((Dialog) dialog).setCancelable(false);
    }

    /**
     * Mode 2: the same dialog setup as mode 0, but on the owner context and with the total text
     * built inline; paths must hold ImageEntry objects because processItems casts items to that
     * type.
     */
    public ImportTask(ImagePrivateActivity ipa, ImagePrivateActivity owner, ArrayList paths) {
        mode = 2;
        host = ipa;
        contextRef = new WeakReference<>(owner);
        activity = owner;
        doneCount = 0;
        items = paths;
        View contentView = View.inflate(owner, LayoutIds.dialog_progress_horizen, null);
        total = paths.size();
        percentView = ((TextView) contentView.findViewById(ViewIds4.progress_horizen_percent));
        numberView = ((TextView) contentView.findViewById(ViewIds4.progress_horizen_percent_number));
        progressBar = ((ProgressBar) contentView.findViewById(ViewIds4.progress_horizen_progressbar));
        totalView = ((TextView) contentView.findViewById(ViewIds4.progress_horizen_percent_total));
        ((TextView) totalView).setText("/" + Integer.toString(paths.size()));
        int witdth = ipa.getResources().getDisplayMetrics().widthPixels;
        ((ProgressBar) progressBar).setMax(total);
        dialog = new Dialog(owner);
        ((Dialog) dialog).getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        ((Dialog) dialog).setContentView(contentView);
        ((Dialog) dialog).setCancelable(false);
        ((Dialog) dialog).getWindow().setGravity(16);
        ((Dialog) dialog).getWindow().setLayout((13 * witdth) / 14, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((Dialog) dialog).setCancelable(false);
    }

    /**
     * Mode 3: uses the final fields as scratch (Resources in dialog, the loading string in
     * contextRef, the title view in items) and installs the Dialog on the host's dialog field,
     * which onPreExecute, onCancelled and onTaskFinished read back.
     */
    public ImportTask(VideoPrivateImportActivity vpia, VideoPrivateImportActivity owner, ArrayList paths) {
        mode = 3;
        host = vpia;
        activity = owner;
        dialog = owner.getResources();
        contextRef = ((Resources) dialog).getString(LockStringIds.box_loading);
        doneCount = 0;
        View contentView = View.inflate(owner, LayoutIds.dialog_progress_horizen, null);
        percentView = ((TextView) contentView.findViewById(ViewIds4.progress_horizen_percent));
        numberView = ((TextView) contentView.findViewById(ViewIds4.progress_horizen_percent_number));
        progressBar = ((ProgressBar) contentView.findViewById(ViewIds4.progress_horizen_progressbar));
        totalView = ((TextView) contentView.findViewById(ViewIds4.progress_horizen_percent_total));
        StringUtils.setTotalText(paths, new StringBuilder("/"), (TextView) totalView);
        items = ((TextView) contentView.findViewById(ViewIds4.progress_horizen_title));
        ((TextView) items).setText((CharSequence) contextRef);
        int witdth = vpia.getResources().getDisplayMetrics().widthPixels;
        total = paths.size();
        ((ProgressBar) progressBar).setMax(total);
        // Stored on the host rather than on this task, so the host and the task work with the same
        // Dialog.
        vpia.dialog = new Dialog(owner);
        StringUtils.setBackgroundResource(vpia.dialog, android.R.color.transparent);
        vpia.dialog.setContentView(contentView);
        vpia.dialog.setCancelable(false);
        vpia.dialog.getWindow().setGravity(16);
        StringUtils.setWindowLayout(witdth, 13, 14, vpia.dialog.getWindow(), -2);
        vpia.dialog.setCancelable(false);
    }

    /**
     * Background work for modes 0 and 3, fed by the list passed to execute; modes 1 and 2 never
     * call it, and any other mode does nothing.
     */
    public final void importItems(ArrayList... args) {
        switch (mode) {
        case 0:
            if (!isCancelled()) {
                // args[0] is read as FileEntry objects whose name is the number; the list kept in
                // items is not used here.
                ArrayList<?> numbers = args[0];
                // The try wraps the whole loop, so the first exception ends the import and the
                // remaining numbers are left as they were; doneCount then reflects only the
                // numbers already processed.
                try {
                    for (Object o : numbers) {
                        String number = ((FileEntry) o).name;
                        // The owner is taken from the weak reference again on each iteration.
                        AppState.importCallLog((Context) ((WeakReference<?>) contextRef).get(), number);
                        // Counted whatever importCallLog returns, unlike mode 1, which counts only
                        // positive results.
                        doneCount += 1;
                        publishProgress(new Integer[]{doneCount});
                    }
                } catch (Exception e) {
                }
            }
            break;
        case 3:
            if (!isCancelled()) {
                ArrayList<?> paths = args[0];
                int count = paths.size();
                VideoEntry entry;
                GalleryItem item;
                File privateFile = null;
                File sourceFile = null;
                String privatePath = null;
                String privateThumb = null;
                File thumnailFile = null;
                File privateDir = null;
                VideoDao dao = VideoDao.getInstance(((VideoPrivateImportActivity) host).getApplicationContext());
                // Cancellation is checked before each item, so the loop can stop between items;
                // items already moved stay where they are.
                for (int i = 0; i < count && !isCancelled(); i++) {
                    try {
                        // Walks the list from the end: with count 3, i = 0, 1, 2 gives pos 2, 1,
                        // 0.
                        int pos = count - i - 1;
                        item = (GalleryItem) paths.get(pos);
                        sourceFile = new File(item.summary);
                        // summary is the source path; the private copy keeps the gallery title as
                        // its file name inside the private video folder.
                        privateFile = new File(AppUtils.getPrivateVideoDir((Context) activity), item.title);

                        // Skipped without progress when a private file of that name already exists
                        // or the source is gone, so an earlier import of the same name is never
                        // overwritten.
                        if (privateFile.exists() || !sourceFile.exists()) {
                            continue;
                        }

                        // A failed move publishes -1; updateProgress passes that value to the bar,
                        // while the text still uses doneCount.
                        if (!AppUtils.moveFile(sourceFile, privateFile)) {
                            publishProgress(new Integer[]{-1});
                            continue;
                        }

                        // The same key is used again below to undo the encryption when no file key
                        // can be derived.
                        byte[] vector = AppUtils.getKey((Context) activity);
                        if (!AppUtils.encryptFile(privateFile, vector)) {
                            // When encryption fails the moved file is moved back to its source
                            // folder and is not recorded.
                            AppUtils.moveFile(privateFile, sourceFile);
                            continue;
                        }

                        // key thumnail
                        privateThumb = AppUtils.getFileKey(privateFile);
                        // The file key is stored in the entry and also names the thumbnail file;
                        // without it, the encryption and the move are rolled back.
                        if (privateThumb != null) {
                            // lay thumbnail
                            privatePath = VideoPrivateImportActivity.getVideoThumbnailPath((VideoPrivateImportActivity) host, item.id);
                            // Duration is read from startTime and size from endTime, as the
                            // gallery item stores them.
                            long duration = item.startTime;
                            long size = item.endTime;
                            if (privatePath != null) {
                                // chep thumbnail vo app
                                privateDir = ((Context) activity).getDir("video_thumbnail", 0);
                                // The thumbnail is named by the first 13 characters of the key
                                // plus .jpg; a key shorter than 13 characters throws, and the
                                // catch below then skips the item.
                                thumnailFile = new File(privateDir, privateThumb.substring(0, 13) + ".jpg");

                                // The source thumbnail is deleted only after a successful copy; if
                                // the copy fails, the entry gets a single space as its thumbnail
                                // path.
                                boolean isCopy = AppUtils.copyFile(new File(privatePath), thumnailFile);
                                if (isCopy) {
                                    new File(privatePath).delete();
                                }

                                if (isCopy) {
                                    entry = new VideoEntry(item.title, privateThumb, sourceFile.getParent(), thumnailFile
                                            .getAbsolutePath(), sourceFile.lastModified(), AppUtils.formatSize(size), AppUtils.formatDuration(duration));
                                } else {
                                    entry = new VideoEntry(item.title, privateThumb, sourceFile.getParent(), " ", sourceFile.lastModified(), AppUtils.formatSize(size),
                                            AppUtils.formatDuration(duration));
                                }

                            } else {
                                entry = new VideoEntry(item.title, privateThumb, sourceFile.getParent(), " ", sourceFile.lastModified(),
                                        AppUtils.formatSize(size), AppUtils.formatDuration(duration));
                            }

                            // luu vo db
                            if (dao != null && dao.insert(entry)) {
                                // Progress and the media rescan of the original path happen only
                                // when the database insert succeeds.
                                doneCount += 1;
                                //update Media item restore
                                AppUtils2.scanFile(((Context) activity).getApplicationContext(), new File(item.summary));
                                publishProgress(new Integer[]{doneCount});
                            }

                            // Listeners are notified after each item that reaches this point,
                            // whether or not it was inserted, and once more after the loop.
                            AppUtils2.notifyDataChanged((Context) activity);
                        } else {
                            // no thumbnail key: undo the encryption
                            AppUtils.decryptInPlace(privateFile, vector);
                            // Decrypting first and then moving back returns the source file to the
                            // state it had before this item.
                            AppUtils.moveFile(privateFile, sourceFile);
                        }
                    } catch (RuntimeException ex) {
                        // Errors are printed per item, and the loop goes on to the next item.
                        ex.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                AppUtils2.notifyDataChanged((Context) activity);
                // Started once after the loop, even when no item was imported.
                BackupHelper.startAutoBackup((Context) activity);
            }
            break;
        }
    }

    /**
     * Background work for modes 1 and 2, which read their lists from fields set by the constructor
     * and ignore execute's arguments.
     */
    public final void processItems() {
        switch (mode) {
        case 1:
            if (!isCancelled()) {
                // Takes the number list stored in totalView at construction.
                items = (ArrayList<?>) totalView;
                for (int count = 0; count < ((ArrayList<?>) items).size(); count++) {
                    String number = (String) ((ArrayList<?>) items).get(count);
                    // doneCount counts numbers whose call log import returns a positive result, so
                    // it becomes the call log figure in the final toast.
                    int result1 = AppState.importCallLog((Context) percentView, number);
                    if (result1 > 0) {
                        doneCount += 1;
                    }

                    // threadId is the thread found for the number through ApiUrls, and thread_Id
                    // is the one known to the shared conversation helper. When the helper already
                    // has a thread, messages are imported into it; otherwise a new one is created
                    // from the first row's snippet and msg_count.
                    int threadId = ApiUrls.getThreadId((Context) percentView, number);
                    int thread_Id = ContactTaskHolder.conversationHelper.getThreadId((String) ((ArrayList<?>) items).get(count));
                    if (thread_Id > 0) {
                        int res = ApiUrls.importThread((Context) percentView, threadId, thread_Id);
                        if (res > 0) {
                            // total counts the conversations moved, and the source thread is
                            // deleted only after a positive import result.
                            total += 1;
                            ApiUrls.deleteThread((Context) percentView, threadId);
                        }
                    } else {
                        // When this cursor has no first row, the number's messages are not
                        // imported.
                        Cursor cursor = ApiUrls.queryThread((Context) percentView, threadId);
                        if (cursor.moveToFirst()) {
                            String snippet = cursor.getString(cursor.getColumnIndex("snippet"));
                            int messageCount = cursor.getInt(cursor.getColumnIndex("msg_count"));
                            int result2 = (int) ContactTaskHolder.conversationHelper.createThread(messageCount,
                                    (Context) percentView, snippet);
                            int result = ApiUrls.importThread((Context) percentView, threadId, result2);
                            if (result > 0) {
                                total += 1;
                                ApiUrls.deleteThread((Context) percentView, threadId);
                            }
                        }
                    }
                }
            }
            break;
        case 2:
            Activity mActivity = (Activity) activity;
            if (!isCancelled()) {
                @SuppressWarnings("unchecked")
                ArrayList<ImageEntry> entries = (ArrayList<ImageEntry>) items;
                ImagePrivateActivity currentActivity = (ImagePrivateActivity) host;
                ImageDao dao = ImageDao.getInstance(currentActivity.getApplicationContext());
                File entryFile;
                ImageRecord record;
                File sourceFilePath = null;
                String sdcardPath = null;
                String destFilePathName = null;

                int count = entries.size();
                ImageEntry entry;
                // Walks the list in reverse, as mode 3 does, and checks cancellation between
                // items.
                for (int i = 0; i < count && !isCancelled(); i++) {
                    try {
                        int pos = count - i - 1;
                        entry = entries.get(pos);
                        // The stored record supplies the original folder and file name. Without
                        // one, the picture goes to the public Pictures folder under the first 17
                        // characters of the entry name; a 20-character name keeps only its first
                        // 17.
                        record = dao.findByName(entries.get(pos).name);
                        // Lay thong tin tu DB
                        if (record != null) {
                            sdcardPath = record.folderPath;
                            destFilePathName = record.fileName;
                        } else {
                            sdcardPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                            destFilePathName = entry.name.substring(0, 17);
                        }

                        // The internal card is checked before the external one, and only the first
                        // available card whose path appears in the folder trims it.
                        if (currentActivity.internalSdCard != null
                                && currentActivity.internalSdCard.available
                                && sdcardPath.contains(currentActivity.internalSdCard
                                        .getPath())) {
                            // The stored folder (the picture's full parent path) is taken from the
                            // card path on.
                            sdcardPath = sdcardPath.substring(sdcardPath.indexOf(currentActivity.internalSdCard
                                    .getPath()));
                        } else if (currentActivity.externalSdCard != null
                                && currentActivity.externalSdCard.available
                                && sdcardPath.contains(currentActivity.externalSdCard
                                        .getPath())) {
                            sdcardPath = sdcardPath.substring(sdcardPath.indexOf(currentActivity.externalSdCard
                                    .getPath()));
                        }

                        entryFile = new File(entry.path);
                        // Decrypts the private file with the host's storage key into a new file; a
                        // null or missing result skips the entry without counting it.
                        sourceFilePath = AppUtils.decryptToFile(mActivity, new File(entry.path), currentActivity.storageKey);

                        File destFilePathStr = AppUtils.createFile(sdcardPath, destFilePathName);

                        if (sourceFilePath != null && sourceFilePath.exists()
                                && destFilePathStr != null) {
                            // bo qua trong TH file tren vat ly da ton tai
                            if (destFilePathStr.exists()) {
                                // The destination already exists, so the decrypted copy is deleted
                                // and the record dropped; the existing file is kept as it is.
                                if (record != null) {
                                    ImageDao.delete(record);
                                }

                                sourceFilePath.delete();

                                //Update Media
                                AppUtils2.scanMedia(currentActivity, destFilePathStr);
                            } else// Copy file tu Private -> path cu & update DB
                            {
                                // Three attempts, in order: a plain move, then moveFileCompat,
                                // then a move into the default restore folder with .bk removed
                                // from the name. After either of the first two succeeds, the
                                // private folder, the record and the encrypted entry file are
                                // removed.
                                if (AppUtils.moveFile(sourceFilePath, destFilePathStr)) {
                                    if (record != null) {
                                        //xoa lai folder private va xoa file bk trong privateFile
                                        File folder = new File(record.privatePath);
                                        if (folder.exists()) {
                                            folder.delete();
                                        }
                                        ImageDao.delete(record);

                                        entryFile.delete();
                                    }

                                    //Update Media
                                    AppUtils2.scanMedia(currentActivity, destFilePathStr);
                                } else {

                                    boolean isExisted = AppUtils.moveFileCompat(mActivity,
                                            sourceFilePath, destFilePathStr);
                                    if (isExisted) {
                                        if (record != null) {
                                            //xoa lai folder private va xoa file bk trong privateFile
                                            File folder = new File(record.privatePath);
                                            if (folder.exists()) {
                                                folder.delete();
                                            }
                                            ImageDao.delete(record);

                                            entryFile.delete();
                                        }

                                        //Update Media
                                        AppUtils2.scanMedia(currentActivity, destFilePathStr);
                                    } else {
                                        // context, folder, display name image without bk
                                        destFilePathStr = AppUtils.createFile(AppUtils.getDefaultRestoreDir(),
                                                entry.name.replace(".bk", ""));
                                        // In this last fallback, the private folder and the record
                                        // are removed, and the media scan runs, only when the move
                                        // succeeds and a record exists.
                                        if (AppUtils.moveFile(sourceFilePath, destFilePathStr) && record != null) {
                                            File folder = new File(record.privatePath);
                                            if (folder.exists()) {
                                                folder.delete();
                                            }
                                            ImageDao.delete(record);

                                            //Update Media
                                            AppUtils2.scanMedia(currentActivity, destFilePathStr);
                                        }
                                    }
                                }
                            }

                            // Counted once the decrypted file and the destination exist, whichever
                            // branch ran and whether or not its move succeeded.
                            doneCount += 1;
                            publishProgress(new Integer[]{doneCount});
                        }
                    } catch (Exception ex) {
                        // entries that fail to restore are skipped
                    }
                }

                // Runs once after the loop on the host's activity, even when nothing was restored.
                AppUtils2.notifyDataChanged(currentActivity.activity);
                BackupHelper.startAutoBackup(currentActivity.activity);
            }
            break;
        }
    }

    /**
     * Applies a published value on the UI thread. The percent uses integer division on doneCount,
     * not on the published value: 3 of 8 gives 3*100/8 = 37, shown as 37%. Mode 1 has no progress
     * views and only forwards the call.
     */
    public final void updateProgress(Integer... pos) {
        switch (mode) {
        case 0:
            ((ProgressBar) progressBar).setProgress(pos[0].intValue());
            ((TextView) percentView).setText(doneCount * 100 / total + "%");
            ((TextView) numberView).setText(Integer.toString(doneCount));
            super.onProgressUpdate(pos);
            break;
        case 1:
            super.onProgressUpdate(pos);
            break;
        case 2:
            ((ProgressBar) progressBar).setProgress(pos[0].intValue());
            ((TextView) percentView).setText(doneCount * 100 / total + "%");
            ((TextView) numberView).setText(Integer.toString(doneCount));
            super.onProgressUpdate(pos);
            break;
        case 3:
            ((ProgressBar) progressBar).setProgress(pos[0].intValue());
            ((TextView) percentView).setText(doneCount * 100 / total + "%");
            ((TextView) numberView).setText(Integer.toString(doneCount));
            super.onProgressUpdate(pos);
            break;
        }
    }

    /**
     * Sends every mode to onTaskFinished; the result is the null returned by doInBackground.
     */
    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
        case 0:
            onTaskFinished((Void) result);
            break;
        case 1:
            onTaskFinished((Void) result);
            break;
        case 2:
            onTaskFinished((Void) result);
            break;
        case 3:
            onTaskFinished((Void) result);
            break;
        }
    }

    /**
     * The finishing step on the UI thread. It is not reached after cancellation, because AsyncTask
     * then calls onCancelled instead.
     */
    public final void onTaskFinished(Void result) {
        switch (mode) {
        case 0:
            if (dialog != null && ((Dialog) dialog).isShowing()) {
                ((Dialog) dialog).dismiss();
            }

            // The toast shows only while the activity is not finishing, but the host is finished
            // right afterwards in either case.
            if (activity != null && !((Activity) activity).isFinishing()) {
                Toast.makeText((Context) ((WeakReference<?>) contextRef).get(), doneCount + " "
                        + ((Activity) activity).getResources().getString(LockStringIds.call_log_count_imported), Toast.LENGTH_SHORT).show();
            }
            //update Media
            new MediaRefreshTask((Context) ((WeakReference<?>) contextRef).get(), 1).execute(new Void[]{null, null, null});

            // The stored list goes back to the caller as number_list with RESULT_OK, and then the
            // screen closes.
            Intent returnIntent = new Intent();
            returnIntent.putStringArrayListExtra("number_list", (ArrayList<String>) items);
            ((CallLogPrivateImportActivity) host).setResult(android.app.Activity.RESULT_OK, returnIntent);
            ((CallLogPrivateImportActivity) host).finish();

            super.onPostExecute(result);
            break;
        case 1:
            Context context = (Context) percentView;
            // Reports doneCount as call logs and total as conversations, before the dialog is
            // dismissed.
            Toast.makeText(context, doneCount + " " + context.getResources().getString(LockStringIds.call_log_calllog) + ", "
                    + total + " " + context.getResources().getString(LockStringIds.message_conversation) + " " + context.getResources().getString(LockStringIds.imported), Toast.LENGTH_LONG).show();

            if (dialog != null && ((ProgressDialog) dialog).isShowing()) {
                ((ProgressDialog) dialog).dismiss();
            }

            Message msg;
            if (numberView != null) {
                msg = ((Handler) numberView).obtainMessage();
                msg.arg1 = 1995;
                ((Handler) numberView).sendMessage(msg);
            }

            //update Media
            new MediaRefreshTask(context, 1).execute(new Void[]{null, null, null});
            // Clears the flag raised in onPreExecute.
            ContactTaskHolder.contactMode = false;

            super.onPostExecute(result);
            break;
        case 2:
            Dialog mDialog = (Dialog) dialog;
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }

            ((ImagePrivateActivity) host).restoreButton.setEnabled(false);
            ((ImagePrivateActivity) host).deleteButton.setEnabled(false);
            ((ImagePrivateActivity) host).restoreButton.setText(((ImagePrivateActivity) host).getResources().getString(LockStringIds.button_restore));
            ((ImagePrivateActivity) host).editMode = 0;

            // After the buttons and edit mode are reset, the empty layout or the grid is shown
            // depending on whether the adapter still has items.
            if (((ImagePrivateActivity) host).detailAdapter.isEmpty()) {
                ((ImagePrivateActivity) host).emptyLayout.setVisibility(View.VISIBLE);
                ((ImagePrivateActivity) host).gridView.setVisibility(View.GONE);
                if (((ImagePrivateActivity) host).editMode == 1) {
                    ((ImagePrivateActivity) host).editMode = 0;
                    ((ImagePrivateActivity) host).restoreLayout.setVisibility(View.GONE);
                }
                ((ImagePrivateActivity) host).addEditLayout.setVisibility(View.VISIBLE);
            } else {
                if (((ImagePrivateActivity) host).editMode == 1) {
                    ((ImagePrivateActivity) host).restoreLayout.setVisibility(View.VISIBLE);
                    ((ImagePrivateActivity) host).addEditLayout.setVisibility(View.GONE);
                } else {
                    ((ImagePrivateActivity) host).restoreLayout.setVisibility(View.GONE);
                    ((ImagePrivateActivity) host).addEditLayout.setVisibility(View.VISIBLE);
                }

                ((ImagePrivateActivity) host).emptyLayout.setVisibility(View.GONE);
                ((ImagePrivateActivity) host).gridView.setVisibility(View.VISIBLE);
            }

            ((ImagePrivateActivity) host).detailAdapter.notifyDataSetChanged();

            // The toast is skipped when the weakly held activity is gone or finishing.
            Activity mActivity = (Activity) ((WeakReference<?>) contextRef).get();
            if (mActivity != null && !mActivity.isFinishing()) {
                Toast.makeText((Activity) activity,
                        doneCount
                                + " "
                                + ((ImagePrivateActivity) host).getResources().getString(
                                        LockStringIds.image_count_restore), Toast.LENGTH_SHORT).show();
            }

            // Clears the pending and selected items, then reloads the grid through a new
            // BackgroundTask3 in a two-column view with the thumbnail adapter.
            ArrayList<?> pendingItems = ((ImagePrivateActivity) host).pendingItems;
            pendingItems.clear();
            ((ImagePrivateActivity) host).selectedPaths.clear();
            ((ImagePrivateActivity) host).gridView.setAdapter(null);
            ((ImagePrivateActivity) host).loadTask = new BackgroundTask3(((ImagePrivateActivity) host));
            ((ImagePrivateActivity) host).loadTask.execute(new Void[0]);
            ((ImagePrivateActivity) host).viewMode = 1;
            ((ImagePrivateActivity) host).gridView.setNumColumns(2);
            ((ImagePrivateActivity) host).gridView.setAdapter(((ImagePrivateActivity) host).thumbAdapter);

            if (pendingItems.size() == 0) {
                ((ImagePrivateActivity) host).bannerLogo.setVisibility(View.GONE);
            }

            super.onPostExecute(result);
            break;
        case 3:
            // Refreshes media, then either opens the video list in a new task or returns the count
            // as a result, depending on fromActivity; the import screen closes in both cases.
            new MediaRefreshTask((Context) activity, 1).execute(new Void[]{null, null, null});

            VideoPrivateImportActivity vpia = (VideoPrivateImportActivity) host;
            if (vpia.dialog != null && vpia.dialog.isShowing()) {
                vpia.dialog.dismiss();
            }

            if (!vpia.fromActivity) {
                Intent intent = new Intent(vpia, VideoPrivateActivity.class);
                intent.putExtra("extra_number_video_import", doneCount);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                vpia.startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.putExtra("extra_number_video_import", doneCount);
                vpia.setResult(Activity.RESULT_OK, intent);
            }
            vpia.finish();

            super.onPostExecute(result);
            break;
        }
    }

    /**
     * Shows the dialog if it is not already showing; mode 1 also sets
     * ContactTaskHolder.contactMode, which onTaskFinished clears.
     */
    @Override
    public final void onPreExecute() {
        switch (mode) {
        case 0:
            if (dialog != null && !((Dialog) dialog).isShowing()) {
                ((Dialog) dialog).show();
            }

            super.onPreExecute();
            break;
        case 1:
            if (dialog != null && !((ProgressDialog) dialog).isShowing()) {
                ((ProgressDialog) dialog).show();
            }

            ContactTaskHolder.contactMode = true;

            super.onPreExecute();
            break;
        case 2:
            Dialog mDialog = (Dialog) dialog;
            if (mDialog != null && !mDialog.isShowing()) {
                mDialog.show();
            }
            super.onPreExecute();
            break;
        case 3:
            VideoPrivateImportActivity vpia = (VideoPrivateImportActivity) host;
            if (vpia.dialog != null && !vpia.dialog.isShowing()) {
                vpia.dialog.show();
            }

            super.onPreExecute();
            break;
        }
    }

    /**
     * Only dismisses the dialog; there is no toast, result or host update as in onTaskFinished.
     */
    @Override
    public final void onCancelled() {
        switch (mode) {
        case 0:
            if (dialog != null && ((Dialog) dialog).isShowing()) {
                ((Dialog) dialog).dismiss();
            }

            super.onCancelled();
            break;
        case 1:
            if (dialog != null && ((ProgressDialog) dialog).isShowing()) {
                ((ProgressDialog) dialog).dismiss();
            }

            super.onCancelled();
            break;
        case 2:
            Dialog mDialog = (Dialog) dialog;
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            super.onCancelled();
            break;
        case 3:
            VideoPrivateImportActivity vpia = (VideoPrivateImportActivity) host;
            if (vpia.dialog != null && vpia.dialog.isShowing()) {
                vpia.dialog.dismiss();
            }
            super.onCancelled();
            break;
        }
    }

    /**
     * Every publishProgress call in this class passes an array created as Integer[], so the cast
     * holds in each mode.
     */
    @Override
    public final void onProgressUpdate(Object[] values) {
        switch (mode) {
        case 0:
            updateProgress((Integer[]) values);
            break;
        case 1:
            updateProgress((Integer[]) values);
            break;
        case 2:
            updateProgress((Integer[]) values);
            break;
        case 3:
            updateProgress((Integer[]) values);
            break;
        }
    }

    /**
     * Runs off the UI thread. Modes 0 and 3 need the list passed as the first argument to execute,
     * while modes 1 and 2 use state from the constructor. The method always returns null.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        Void result = null;
        switch (mode) {
        case 0:
            importItems((ArrayList[]) params);
            break;
        case 1:
            processItems();
            break;
        case 2:
            processItems();
            break;
        case 3:
            importItems((ArrayList[]) params);
            break;
        }

        return result;
    }
}
