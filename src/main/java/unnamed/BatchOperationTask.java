/*
 * Runs a batch over a list on a worker thread behind a non-cancelable horizontal progress dialog
 * stored on the calling activity: mode 0 deletes call log entries, mode 1 restores them, mode 2
 * deletes videos. The constructor builds the dialog; onPreExecute shows it; doInBackground hands
 * the first list to process, which counts finished items in processed and publishes progress;
 * updateProgress refreshes the bar and text; onPostExecute calls finish, which dismisses the
 * dialog, sets the activity's layouts, shows a count toast and, for call logs, reloads the list.
 * Call log batches set the "add_delete_call_log_from_app" preference to true on construction and
 * back to false in finish.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.call.CallLogPrivateActivity;
import com.braverex.safebox.video.VideoPrivateActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class BatchOperationTask extends AsyncTask {
    /**
     * Written on the worker thread in process and read on the UI thread for the percent text and
     * the final toast.
     */
    public int processed;
    /**
     * List size fixed at construction and the divisor of the percentage; an empty list publishes
     * no progress, so the zero divisor is never reached.
     */
    public final int total;
    public final Activity activity;
    public final TextView percentView;
    public final TextView percentNumberView;
    public final ProgressBar progressBar;
    /**
     * Taken at once from a new WeakReference and kept as a plain field; it supplies resources and
     * the finishing check done before each toast.
     */
    public final Activity weakActivity;
    public Resources resources;
    /**
     * 0 deletes call logs, 1 restores call logs, and 2, set only by the video constructor, deletes
     * videos; each callback switches on it.
     */
    public final int mode;

    /**
     * Call log variant. Builds the dialog before execute so onPreExecute only has to show it: the
     * bar's max and the total label come from the list size.
     */
    public BatchOperationTask(CallLogPrivateActivity activityPrivate, CallLogPrivateActivity activity, ArrayList list, int mode) {
        this.mode = mode;
        this.activity = activityPrivate;
        WeakReference weakReference = new WeakReference(activity);
        this.weakActivity = (Activity) weakReference.get();
        if (weakActivity != null) {
            resources = weakActivity.getResources();
        }
        String loadingText = resources.getString(LockStringIds.box_loading);
        processed = 0;
        Context _c = activityPrivate.self;
        // Marks that the app itself is changing call logs; finish in modes 0 and 1 sets it back to
        // false.
        PreferenceStore.getInstance(_c).putBoolean2("add_delete_call_log_from_app", true);
        View dialogView = View.inflate(activityPrivate, LayoutIds.dialog_progress_horizen, null);
        percentView = (TextView) dialogView.findViewById(ViewIds4.progress_horizen_percent);
        percentNumberView = (TextView) dialogView.findViewById(ViewIds4.progress_horizen_percent_number);
        ProgressBar dialogProgressBar = (ProgressBar) dialogView.findViewById(ViewIds4.progress_horizen_progressbar);
        this.progressBar = dialogProgressBar;
        StringBuilder sb = new StringBuilder("/");
        TextView totalTextView = (TextView) dialogView.findViewById(ViewIds4.progress_horizen_percent_total);
        // StringUtils.setTotalText receives the list together with this "/"-prefixed builder to
        // fill the total label.
        StringUtils.setTotalText(list, sb, totalTextView);
        ((TextView) dialogView.findViewById(ViewIds4.progress_horizen_title)).setText(loadingText);
        int displayWidth = activityPrivate.getResources().getDisplayMetrics().widthPixels;
        int size = list.size();
        this.total = size;
        // Progress is counted in items, e.g. a list of 20 gives a max of 20.
        dialogProgressBar.setMax(size);
        activityPrivate.progressDialog = new Dialog(activityPrivate.self);
        StringUtils.setWindowBackground(activityPrivate.progressDialog, android.R.color.transparent);
        activityPrivate.progressDialog.setContentView(dialogView);
        activityPrivate.progressDialog.setCancelable(false);
        // 16 is Gravity.CENTER_VERTICAL.
        activityPrivate.progressDialog
                .getWindow()
                .setGravity(16);
        Window w1 = activityPrivate.progressDialog.getWindow();
        // The restore dialog (mode 1) takes a wider share of the screen
        if (mode != 1) {
            StringUtils.setWindowSize(displayWidth, 6, 7, w1, -2);
        } else {
            StringUtils.setWindowSize(displayWidth, 13, 14, w1, -2);
        }
        activityPrivate.progressDialog.setCancelable(false);
    }

    /**
     * Video variant: always mode 2, resources come directly from the activity argument, and the
     * dialog goes into the activity's dialog field instead of progressDialog.
     */
    public BatchOperationTask(VideoPrivateActivity videoActivity, VideoPrivateActivity activity, ArrayList items) {
        this.mode = 2;
        this.activity = videoActivity;
        WeakReference weakReference = new WeakReference(activity);
        this.weakActivity = (Activity) weakReference.get();
        this.resources = activity.getResources();
        String loadingText = resources.getString(LockStringIds.box_loading);
        processed = 0;
        View dialogView = View.inflate(activity, LayoutIds.dialog_progress_horizen, null);
        percentView = (TextView) dialogView.findViewById(ViewIds4.progress_horizen_percent);
        percentNumberView = (TextView) dialogView.findViewById(ViewIds4.progress_horizen_percent_number);
        ProgressBar dialogProgressBar = (ProgressBar) dialogView.findViewById(ViewIds4.progress_horizen_progressbar);
        this.progressBar = dialogProgressBar;
        StringBuilder sb = new StringBuilder("/");
        TextView totalTextView = (TextView) dialogView.findViewById(ViewIds4.progress_horizen_percent_total);
        StringUtils.setTotalText(items, sb, totalTextView);
        ((TextView) dialogView.findViewById(ViewIds4.progress_horizen_title)).setText(loadingText);
        int displayWidth = videoActivity.getResources().getDisplayMetrics().widthPixels;
        int size = items.size();
        this.total = size;
        dialogProgressBar.setMax(size);
        // The dialog always uses the 6, 7 window size pair, with no wider restore layout.
        videoActivity.dialog = new Dialog(activity);
        StringUtils.setWindowBackground(videoActivity.dialog, android.R.color.transparent);
        videoActivity.dialog.setContentView(dialogView);
        videoActivity.dialog.setCancelable(false);
        videoActivity.dialog
                .getWindow()
                .setGravity(16);
        Window w1 = videoActivity.dialog.getWindow();
        StringUtils.setWindowSize(displayWidth, 6, 7, w1, -2);
        videoActivity.dialog.setCancelable(false);
    }

    @Override
    public final void onPreExecute() {
        // Modes 0 and 1 share the call log activity's progressDialog and mode 2 uses the video
        // activity's dialog; each is shown only if it exists and is not already showing.
        switch (mode) {
            case 0: {
                CallLogPrivateActivity log = (CallLogPrivateActivity) activity;
                if (log.progressDialog != null && !log.progressDialog.isShowing()) {
                    log.progressDialog.show();
                }
                super.onPreExecute();
                return;
            }
            case 1: {
                CallLogPrivateActivity log = (CallLogPrivateActivity) activity;
                if (log.progressDialog != null && !log.progressDialog.isShowing()) {
                    log.progressDialog.show();
                }
                super.onPreExecute();
                return;
            }
            default: {
                VideoPrivateActivity vid = (VideoPrivateActivity) activity;
                if (vid.dialog != null && !vid.dialog.isShowing()) {
                    vid.dialog.show();
                }
                super.onPreExecute();
                return;
            }
        }
    }

    @Override
    public final void onProgressUpdate(Object[] objArray) {
        // Every mode forwards to updateProgress, which expects the Integer arrays published by
        // process.
        switch (mode) {
            case 0:
                updateProgress((Integer[]) objArray);
                return;
            case 1:
                updateProgress((Integer[]) objArray);
                return;
            default:
                updateProgress((Integer[]) objArray);
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] objArray) {
        // Only the first list passed to execute is processed, and the result is always null;
        // callers pass it alone or in an ArrayList[] or a plain Object[].
        switch (mode) {
            case 0:
                process((ArrayList) objArray[0]);
                return null;
            case 1:
                process((ArrayList) objArray[0]);
                return null;
            default:
                process((ArrayList) objArray[0]);
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        // doInBackground always returns null, so the cast to Void is always on null; all result
        // handling is in finish.
        switch (mode) {
            case 0: {
                Void voidResult = (Void) obj;
                finish(voidResult);
                return;
            }
            case 1: {
                Void voidResult = (Void) obj;
                finish(voidResult);
                return;
            }
            default: {
                Void voidResult = (Void) obj;
                finish(voidResult);
                return;
            }
        }
    }

    @Override
    public final void onCancelled() {
        // Runs instead of onPostExecute after a cancel, so only the dialog is dismissed; finish's
        // layout changes, toast, reload and preference reset do not happen.
        switch (mode) {
            case 0:
                CallLogPrivateActivity callLog = (CallLogPrivateActivity) activity;
                if (callLog.progressDialog != null && callLog.progressDialog.isShowing()) {
                    callLog.progressDialog.dismiss();
                }
                super.onCancelled();
                return;
            case 1:
                CallLogPrivateActivity log2 = (CallLogPrivateActivity) activity;
                if (log2.progressDialog != null && log2.progressDialog.isShowing()) {
                    log2.progressDialog.dismiss();
                }
                super.onCancelled();
                return;
            default:
                VideoPrivateActivity vid = (VideoPrivateActivity) activity;
                if (vid.dialog != null && vid.dialog.isShowing()) {
                    vid.dialog.dismiss();
                }
                super.onCancelled();
                return;
        }
    }

    /**
     * Runs on the worker thread. Modes 0 and 1 check cancellation once before the loop; mode 2
     * checks before the loop and again after each successful item.
     */
    public final void process(ArrayList... listGroup) {
        switch (mode) {
            case 0:
                if (!isCancelled()) {
                    ArrayList items = (ArrayList) listGroup[0];
                    CallLogPrivateActivity cl = (CallLogPrivateActivity) activity;
                    Iterator it = items.iterator();
                    while (it.hasNext()) {
                        try {
                            FileEntry fe = (FileEntry) it.next();
                            String path = fe.name;
                            CallLogStore.delete(path);
                            processed = processed + 1;
                            // Any exception, including an interrupt during the 100 ms pause, ends
                            // the whole batch; items after the failing one stay untouched and
                            // processed counts only those before it.
                            Thread.sleep(100L);
                            publishProgress(new Integer[]{processed});
                        } catch (Exception ex) {
                            return;
                        }
                    }
                    return;
                }
                return;
            case 1:
                // Set before the work starts; only finish in mode 1 clears it, and that runs after
                // onPostExecute, not after a cancel.
                BoxUtils.restoreInProgress = true;
                try {
                    if (!isCancelled()) {
                        ArrayList paths = (ArrayList) listGroup[0];
                        CallLogPrivateActivity cl = (CallLogPrivateActivity) activity;
                        Iterator it = paths.iterator();
                        while (it.hasNext()) {
                            FileEntry fe = (FileEntry) it.next();
                            AppState.restoreCallLog(cl.self, fe.name);
                            // A 300 ms pause per item means, e.g., 50 items take at least 15
                            // seconds.
                            Thread.sleep(300L);
                            int idx = processed + 1;
                            processed = idx;
                            publishProgress(new Integer[]{idx});
                        }
                    }
                } catch (Exception ex) {
                }
                return;
            default:
                if (!isCancelled()) {
                    ArrayList items = (ArrayList) listGroup[0];
                    VideoPrivateActivity vpActivity = (VideoPrivateActivity) activity;
                    VideoDao dao = VideoDao.getInstance(vpActivity.getApplicationContext());
                    int count = items.size();

                    // Walk the list from the end
                    for (int i = 0; i < count; i++) {
                        // idx counts down from the end, e.g. count 3 visits indexes 2, 1, 0 while
                        // i goes 0, 1, 2.
                        int idx = count - 1 - i;
                        try {
                            VideoItem item = (VideoItem) items.get(idx);
                            VideoEntry entry = VideoDao.findByName(item.name);

                            // When no record matches the name, the name with ".bk" appended is
                            // looked up instead, and that suffixed name is set on the found entry
                            // before it is deleted.
                            if (entry == null) {
                                VideoEntry fallback = VideoDao.findByName(item.name + ".bk");
                                entry = fallback;
                                fallback.name = item.name + ".bk";
                            }
                            File videoFile = new File(item.path);
                            // processed counts only files actually removed from disk; the database
                            // record is deleted whether or not the file deletion succeeded.
                            if (AppUtils.deleteFile(videoFile)) {
                                int newProcessed = processed + 1;
                                processed = newProcessed;
                            }
                            VideoDao.delete(entry);
                            // The bar position takes the loop index i, e.g. 0 after the first
                            // item, while the percent and number text use processed.
                            publishProgress(new Integer[]{i});
                        } catch (Exception ex) {
                            continue;
                        }
                        if (isCancelled()) {
                            break;
                        }
                    }
                    // Runs after the loop even when it stopped on cancellation.
                    BackupHelper.startAutoCheck(vpActivity.self);
                }
                return;
        }
    }

    /**
     * Runs on the UI thread. The bar takes the published value, while both texts take processed;
     * the percent multiplies before integer division, e.g. 7 of 20 gives 700 / 20 = 35%.
     */
    public final void updateProgress(Integer... positions) {
        TextView numberTextView = percentNumberView;
        TextView percentTextView = percentView;
        int total = this.total;
        switch (mode) {
            case 0:
                progressBar.setProgress(positions[0].intValue());
                percentTextView.setText((processed * 100 / total) + "%");
                numberTextView.setText(Integer.toString(processed));
                super.onProgressUpdate(positions);
                return;
            case 1:
                progressBar.setProgress(positions[0].intValue());
                percentTextView.setText((processed * 100 / total) + "%");
                numberTextView.setText(Integer.toString(processed));
                super.onProgressUpdate(positions);
                return;
            default:
                progressBar.setProgress(positions[0].intValue());
                percentTextView.setText((processed * 100 / total) + "%");
                numberTextView.setText(Integer.toString(processed));
                super.onProgressUpdate(positions);
                return;
        }
    }

    /**
     * Called from onPostExecute on the UI thread once the batch finishes without being cancelled.
     */
    public final void finish(Void accumulator) {
        switch (mode) {
            case 0: {
                CallLogPrivateActivity cl = (CallLogPrivateActivity) activity;
                if (cl.progressDialog != null && cl.progressDialog.isShowing()) {
                    cl.progressDialog.dismiss();
                }
                // Visibility 0 is VISIBLE and 8 is GONE. An empty adapter shows the bottom info
                // layout, hides the list and takes the activity out of mode 1; otherwise the
                // restore/delete layout shows only while the activity is in mode 1.
                if (cl.callLogAdapter.isEmpty()) {
                    cl.bottomInfoLayout.setVisibility(0);
                    cl.callLogList.setVisibility(8);
                    if (cl.mode == 1) {
                        cl.mode = 0;
                        cl.restoreDeleteLayout.setVisibility(8);
                    }
                    cl.addEditLayout.setVisibility(0);
                } else {
                    if (cl.mode == 1) {
                        cl.restoreDeleteLayout.setVisibility(0);
                        cl.addEditLayout.setVisibility(8);
                    } else {
                        cl.restoreDeleteLayout.setVisibility(8);
                        cl.addEditLayout.setVisibility(0);
                    }
                    cl.bottomInfoLayout.setVisibility(8);
                    cl.callLogList.setVisibility(0);
                }
                cl.callLogAdapter.notifyDataSetChanged();
                // Sends an empty message to the activity's scrollListener handler after the
                // adapter has been told its data changed.
                Message msg = cl.scrollListener.obtainMessage();
                cl.scrollListener.sendMessage(msg);
                // Duration 0 is Toast.LENGTH_SHORT; e.g. processed 5 shows "5 " followed by the
                // deleted-count string.
                if (weakActivity != null && !weakActivity.isFinishing()) {
                    String deletedCount = cl.self.getResources().getString(LockStringIds.call_log_count_deleted);
                    Toast.makeText(cl.self, processed + " " + deletedCount, 0).show();
                }
                Context _c = cl.self;
                PreferenceStore.getInstance(_c).putBoolean2("add_delete_call_log_from_app", false);
                // Adapter, offset, loaded count and backing list are cleared before a new
                // FolderLoadTask starts, so the reload begins at offset 0.
                cl.callLogAdapter.clear();
                cl.offset = 0;
                cl.loadedCount = 0;
                cl.callLogs.clear();
                cl.loadTask = new FolderLoadTask(cl);
                cl.loadTask.execute(new Long[]{null, null, null});
                new MediaRefreshTask(cl.self, 1).execute(new Void[]{null, null, null});
                super.onPostExecute(accumulator);
                return;
            }
            case 1: {
                // onPostExecute runs on the main thread, so this 3 second sleep holds the UI
                // before the restore flag is cleared and the list refreshed.
                SystemClock.sleep(3000L);
                BoxUtils.restoreInProgress = false;
                CallLogPrivateActivity cl = (CallLogPrivateActivity) activity;
                cl.callLogAdapter.notifyDataSetChanged();
                if (cl.progressDialog != null && cl.progressDialog.isShowing()) {
                    cl.progressDialog.dismiss();
                }
                // Same layout rules as mode 0, except that with an empty adapter addEditLayout is
                // made visible only when leaving mode 1.
                if (cl.callLogAdapter.isEmpty()) {
                    cl.bottomInfoLayout.setVisibility(0);
                    cl.callLogList.setVisibility(8);
                    if (cl.mode == 1) {
                        cl.mode = 0;
                        cl.addEditLayout.setVisibility(0);
                        cl.restoreDeleteLayout.setVisibility(8);
                    }
                } else {
                    if (cl.mode == 1) {
                        cl.restoreDeleteLayout.setVisibility(0);
                        cl.addEditLayout.setVisibility(8);
                    } else {
                        cl.restoreDeleteLayout.setVisibility(8);
                        cl.addEditLayout.setVisibility(0);
                    }
                    cl.bottomInfoLayout.setVisibility(8);
                    cl.callLogList.setVisibility(0);
                }
                cl.callLogAdapter.notifyDataSetChanged();
                Message msg2 = cl.scrollListener.obtainMessage();
                cl.scrollListener.sendMessage(msg2);
                if (weakActivity != null && !weakActivity.isFinishing()) {
                    // The restore toast takes its string and context from weakActivity, where mode
                    // 0 uses cl.self.
                    String restoredCount = weakActivity.getResources().getString(LockStringIds.call_log_count_restored);
                    Toast.makeText(weakActivity, processed + " " + restoredCount, 0).show();
                }
                Context _c2 = cl.self;
                PreferenceStore.getInstance(_c2).putBoolean2("add_delete_call_log_from_app", false);
                // Unlike mode 0, the media refresh starts before the list is cleared and reloaded.
                new MediaRefreshTask(cl.self, 1).execute(new Void[]{null, null, null});
                cl.callLogAdapter.clear();
                cl.offset = 0;
                cl.loadedCount = 0;
                cl.callLogs.clear();
                cl.loadTask = new FolderLoadTask(cl);
                cl.loadTask.execute(new Long[]{null, null, null});
                super.onPostExecute(accumulator);
                return;
            }
            default: {
                // Video mode reloads no list and leaves the preference flag alone; after setting
                // the layouts it only sends an empty message to the activity's backListener
                // handler and shows the count toast.
                VideoPrivateActivity videoActivity = (VideoPrivateActivity) activity;
                if (videoActivity.dialog != null && videoActivity.dialog.isShowing()) {
                    videoActivity.dialog.dismiss();
                }
                if (videoActivity.adapter.isEmpty()) {
                    videoActivity.emptyLayout.setVisibility(0);
                    videoActivity.listView.setVisibility(8);
                    if (videoActivity.editMode == 1) {
                        videoActivity.editMode = 0;
                        videoActivity.restoreDeleteLayout.setVisibility(8);
                    }
                    videoActivity.addEditLayout.setVisibility(0);
                } else {
                    if (videoActivity.editMode == 1) {
                        videoActivity.restoreDeleteLayout.setVisibility(0);
                        videoActivity.addEditLayout.setVisibility(8);
                    } else {
                        videoActivity.restoreDeleteLayout.setVisibility(8);
                        videoActivity.addEditLayout.setVisibility(0);
                    }
                    videoActivity.emptyLayout.setVisibility(8);
                    videoActivity.listView.setVisibility(0);
                }
                Message vmsg = videoActivity.backListener.obtainMessage();
                videoActivity.backListener.sendMessage(vmsg);
                if (weakActivity != null && !weakActivity.isFinishing()) {
                    String deletedCount = videoActivity.getResources().getString(LockStringIds.video_count_deleted);
                    Toast.makeText(weakActivity, processed + " " + deletedCount, 0).show();
                }
                super.onPostExecute(accumulator);
                return;
            }
        }
    }
}
