/*
 * Runs a batch of selected SMS conversations through a background task behind a modal horizontal
 * progress dialog. Mode 0 deletes each conversation and its messages from the app database, and
 * any other mode restores each thread through ApiUrls.restoreThreadMessages. The constructor
 * builds the dialog and stores it on the activity, and onPreExecute shows it. processItems runs
 * off the UI thread and publishes progress, which updateProgress turns into a bar position, a
 * percentage and a count. handleResult dismisses the dialog, refreshes the activity's list and
 * bars, reports the count in a toast and starts follow-up tasks.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.provider.Telephony;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.message.SmsPrivateActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Uses the raw AsyncTask form, so the Object-typed callbacks cast their arguments and forward them
 * to updateProgress and handleResult.
 */
public final class DefaultSmsContext extends AsyncTask {
    public final Context context;
    public final SmsPrivateActivity activity;
    public final Handler handler;
    public final ArrayList items;
    public final TextView percentText;
    public final TextView numberText;
    public final ProgressBar progressBar;
    // 0 deletes the selected conversations, any other value restores them
    public final int mode;
    /**
     * Item count taken at construction. It is the progress bar maximum and the denominator of the
     * percentage.
     */
    public final int totalCount;
    /**
     * Number of items actually deleted or restored so far. It is written on the background thread
     * and read by the progress and result callbacks.
     */
    public int processedCount;

    /**
     * Both branches build the same dialog and differ only in local names. activity supplies the
     * dialog field and the screen width, and context inflates views and reads strings. items must
     * hold SmsEntry objects, because processItems casts each one.
     */
    public DefaultSmsContext(SmsPrivateActivity activity, SmsPrivateActivity context, ArrayList items, SmsActionListener handler, int mode) {
       super();
       this.mode=mode;
       switch (mode){
           case 0: {
               this.activity=activity;
               this.items=items;
               String message = context.getResources().getString(LockStringIds.box_loading);
               this.context = context;
               this.handler = handler;
               // Set true while the batch is pending. handleResult is the only place in this class
               // that sets it back to false, and onCancelled does not touch it.
               PreferenceStore.getInstance(context).putBoolean2("add_delete_sms_from_app", true);
               processedCount = 0;
               View progressView = View.inflate(this.context, LayoutIds.dialog_progress_horizen, null);
               this.percentText = progressView.findViewById(ViewIds4.progress_horizen_percent);
               this.numberText = progressView.findViewById(ViewIds4.progress_horizen_percent_number);
               this.progressBar = progressView.findViewById(ViewIds4.progress_horizen_progressbar);
               TextView progressText = progressView.findViewById(ViewIds4.progress_horizen_percent_total);
               // The builder starts with a slash and is handed, with the item list, to
               // StringUtils.showTotalCount to fill the total label shown next to the running
               // count.
               StringBuilder sb = new StringBuilder("/");
               StringUtils.showTotalCount(items, sb, progressText);
               TextView title = progressView.findViewById(ViewIds4.progress_horizen_title);
               title.setText(message);
               int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
               int itemCount = items.size();
               // The bar maximum equals the item count, so published positions from 1 to size map
               // directly onto it.
               progressBar.setMax(itemCount);
               totalCount = itemCount;

               // The dialog is kept on the activity, so onPreExecute, onCancelled and handleResult
               // all reach the same instance. It is not cancelable, so it stays up until this task
               // dismisses it.
               this.activity.dialog = new Dialog(this.context);
               StringUtils.setWindowBackground(this.activity.dialog, android.R.color.transparent);
               this.activity.dialog.setContentView(progressView);
               this.activity.dialog.setCancelable(false);
               this.activity.dialog.getWindow().setGravity(16);
               StringUtils.setWindowWidth(screenWidth,13,14,this.activity.dialog.getWindow(),-2);
               this.activity.dialog.setCancelable(false);
               break;
           }
           default: {
               this.activity=activity;
               String message2 = context.getResources().getString(LockStringIds.box_loading);
               this.context = context;
               this.handler = handler;
               processedCount = 0;
               this.items=items;
               PreferenceStore prefs = PreferenceStore.getInstance(context);
               String restoreDatePrefKey = "add_delete_sms_from_app";
               boolean newRestoreDateValue = true;
               prefs.putBoolean2(restoreDatePrefKey,newRestoreDateValue);
               View progressView = View.inflate(this.context, LayoutIds.dialog_progress_horizen, null);
               this.percentText = progressView.findViewById(ViewIds4.progress_horizen_percent);
               this.numberText = progressView.findViewById(ViewIds4.progress_horizen_percent_number);
               this.progressBar = progressView.findViewById(ViewIds4.progress_horizen_progressbar);
               TextView progressText = progressView.findViewById(ViewIds4.progress_horizen_percent_total);
               StringBuilder sb = new StringBuilder("/");
               StringUtils.showTotalCount(items, sb, progressText);
               TextView title = progressView.findViewById(ViewIds4.progress_horizen_title);
               title.setText(message2);
               int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
               int itemCount = items.size();
               progressBar.setMax(itemCount);
               totalCount = itemCount;

               this.activity.dialog = new Dialog(this.context);
               StringUtils.setWindowBackground(this.activity.dialog, android.R.color.transparent);
               this.activity.dialog.setContentView(progressView);
               this.activity.dialog.setCancelable(false);
               this.activity.dialog.getWindow().setGravity(16);
               StringUtils.setWindowWidth(screenWidth,13,14,this.activity.dialog.getWindow(),-2);
               activity.dialog.setCancelable(false);
               break;
           }
       }
    }

    /**
     * Called from doInBackground on the worker thread. Cancellation is checked only once, before
     * the loop, so a cancel during the batch does not stop the remaining items.
     */
    public final void processItems() {
        switch (mode){
            case 0: {
                if (!isCancelled()) {
                    int size = items.size();
                    int i = 0;
                    int deletedCount = processedCount;
                    // The sms rows of a thread are deleted only when its conversation row was
                    // deleted, and only those successes raise processedCount.
                    while (i < size) {
                        try {
                            SmsEntry smsEntry = (SmsEntry) items.get(i);
                            int threadId = smsEntry.threadId;
                            DatabaseHelper.getInstance(context);
                            DatabaseHelper.ensureDatabase();
                            String table = "conversation";
                            String where = "_id=?";
                            String[] whereArgs = new String[]{String.valueOf(threadId)};
                            int rowsDeleted = DatabaseHelper.database.delete(table, where, whereArgs);
                            if (rowsDeleted > 0) {
                                int threadId2 = smsEntry.threadId;
                                DatabaseHelper.getInstance(context);
                                DatabaseHelper.ensureDatabase();
                                String table2 = "sms";
                                String where2 = "thread_id=?";
                                String[] whereArgs2 = new String[]{String.valueOf(threadId2)};
                                DatabaseHelper.database.delete(table2, where2, whereArgs2);
                                deletedCount++;
                                processedCount = deletedCount;
                            }
                            // The published position is i+1 whether or not a row was deleted. With
                            // 4 items of which 3 exist, the bar reaches 4 while the count shows 3
                            // and the percentage 75%.
                            int progress = i + 1;
                            publishProgress(new Integer[]{Integer.valueOf(progress)});
                        } catch (Exception unused) {
                        }
                        // Also reached after an exception, so one bad entry only loses its own
                        // progress publish and the loop moves on.
                        i++;
                    }
                }
                return;
            }
            default: {
                if(!isCancelled()) {
                    Iterator iterator = items.iterator();
                    while(iterator.hasNext()){
                        try {
                            // The flag is raised around each restore call and lowered in the
                            // finally block, so it is false again after every item, including one
                            // that throws.
                            BackupHelper2.restoreInProgress = true;
                            SmsEntry smsEntry = (SmsEntry)iterator.next();
                            int threadID = smsEntry.threadId;
                            // The restore is keyed by the entry's threadId. processedCount rises
                            // only when this call returns normally.
                            ApiUrls.restoreThreadMessages(this.context, threadID);
                            int i = processedCount;
                            processedCount = i + 1;
                            publishProgress(new Integer[]{Integer.valueOf(processedCount)});

                        } catch (RuntimeException runtimeException) {
                            // A RuntimeException ends the whole restore loop, while other
                            // exceptions skip only the current item. In both cases the finally
                            // block still clears restoreInProgress.
                            break;
                        } catch (Exception ignore) {
                        } finally {
                            BackupHelper2.restoreInProgress = false;
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        // The result is always null. onPostExecute hands it to handleResult, which passes it on to
        // the super call.
        processItems();
        return null;
    }

    @Override
    public final void onPreExecute() {
        switch (mode){
            case 0:
                Dialog dialog = this.activity.dialog;
                // Shows the dialog built in the constructor only if it exists and is not already
                // visible, so a repeated call does not show it twice.
                if (dialog != null && !dialog.isShowing()) {
                    this.activity.dialog.show();
                }
                super.onPreExecute();
                break;
            default:
                Dialog dialog2 = this.activity.dialog;
                if (dialog2 != null && !dialog2.isShowing()){
                    this.activity.dialog.show();
                }
                super.onPreExecute();
                break;
        }

    }

    /**
     * Runs on the UI thread with the value from publishProgress. The bar takes progress[0], while
     * both texts use processedCount; for example, 2 done of 8 gives 25% and "2". Integer division
     * rounds down, so 1 of 3 shows 33%.
     */
    public final void updateProgress(Integer... progress) {
        switch (mode){
            case 0:
                progressBar.setProgress(progress[0].intValue());
                percentText.setText((processedCount * 100 / totalCount) + "%");
                numberText.setText(Integer.toString(processedCount));
                super.onProgressUpdate(progress);
                break;
            default:
                progressBar.setProgress(progress[0].intValue());
                percentText.setText((processedCount * 100 / totalCount) + "%");
                numberText.setText(Integer.toString(processedCount));
                super.onProgressUpdate(progress);
                break;
        }
    }

    @Override
    public final void onProgressUpdate(Object[] objects) {
        // The cast holds because processItems only ever publishes Integer arrays.
        updateProgress((Integer[]) objects);
    }

    @Override
    public final void onCancelled() {
        // Mode 0 dismisses the progress dialog if it is showing. The restore mode only calls the
        // super method and leaves the dialog as it is.
        switch (mode){
            case 0:
                Dialog dialog = this.activity.dialog;
                if (dialog != null && dialog.isShowing()){
                    this.activity.dialog.dismiss();
                }
                super.onCancelled();
                break;
            default:
                super.onCancelled();
        }
    }

    public final void handleResult(Void result) {
        // Runs on the UI thread after processItems returns. An empty adapter swaps the list for
        // the description layout, and edit mode 1 is reset to 0 with the add/edit bar shown.
        // Otherwise the list is shown, and editMode 1 shows the restore bar while any other value
        // shows the add/edit bar.
        switch (mode){
            case 0:
                Dialog dialog = activity.dialog;
                if (dialog != null && dialog.isShowing()){activity.dialog.dismiss();}
                if (this.activity.adapter.isEmpty()){
                    this.activity.descriptionLayout.setVisibility(View.VISIBLE);
                    this.activity.listView.setVisibility(View.GONE);
                    if (this.activity.editMode == 1) {
                        this.activity.editMode = 0;
                        this.activity.addEditBar.setVisibility(View.VISIBLE);
                        this.activity.restoreBar.setVisibility(View.GONE);
                    }
                } else {
                    if (this.activity.editMode == 1){
                        this.activity.restoreBar.setVisibility(View.VISIBLE);
                        this.activity.addEditBar.setVisibility(View.GONE);
                    } else {
                        this.activity.restoreBar.setVisibility(View.GONE);
                        this.activity.addEditBar.setVisibility(View.VISIBLE);
                    }
                    this.activity.descriptionLayout.setVisibility(View.GONE);
                    this.activity.listView.setVisibility(View.VISIBLE);
                }
                this.activity.adapter.notifyDataSetChanged();
                // After the list is refreshed, an empty message obtained from the constructor's
                // handler is sent to it.
                Message msg = handler.obtainMessage();
                handler.sendMessage(msg);
                // The toast reports processedCount, the number of conversations actually deleted,
                // which can be lower than the number selected.
                Toast toast = Toast.makeText(context, processedCount + " " + context.getResources().getString(LockStringIds.message_count_deleted), 0);
                toast.show();
                PreferenceStore prefs = PreferenceStore.getInstance(context);
                String prefKey = "add_delete_sms_from_app";
                boolean prefValue = false;
                prefs.putBoolean2(prefKey,prefValue);
                // The activity's selection list is cleared before BackgroundTask3 and
                // MediaRefreshTask are started. Each execute call gets three null Void arguments.
                activity.items.clear();
                BackgroundTask3 backgroundTask = new BackgroundTask3(activity, activity);
                Void[] voidArray = new Void[]{null, null, null};
                backgroundTask.execute(voidArray);
                MediaRefreshTask mediaTask = new MediaRefreshTask(context, 1);
                Void[] mediaTaskParams = new Void[]{null, null, null};
                mediaTask.execute(mediaTaskParams);
                break;
            default:
                Dialog dialog2 = this.activity.dialog;
                if (dialog2 != null && dialog2.isShowing()){
                    this.activity.dialog.dismiss();
                }
                if (this.activity.adapter.isEmpty()){
                    this.activity.descriptionLayout.setVisibility(View.VISIBLE);
                    this.activity.listView.setVisibility(View.GONE);
                    if (this.activity.editMode == 1) {
                        this.activity.editMode = 0;
                        this.activity.addEditBar.setVisibility(View.VISIBLE);
                        this.activity.restoreBar.setVisibility(View.GONE);
                    }
                } else {
                    if (this.activity.editMode == 1) {
                        this.activity.restoreBar.setVisibility(View.VISIBLE);
                        this.activity.addEditBar.setVisibility(View.GONE);
                    }else{
                        this.activity.restoreBar.setVisibility(View.GONE);
                        this.activity.addEditBar.setVisibility(View.VISIBLE);
                    }
                    this.activity.descriptionLayout.setVisibility(View.GONE);
                    this.activity.listView.setVisibility(View.VISIBLE);
                }
                this.activity.adapter.notifyDataSetChanged();
                Message msg2 = handler.obtainMessage();
                handler.sendMessage(msg2);
                Toast toast2 = Toast.makeText(context, processedCount + " " + context.getResources().getString(LockStringIds.message_count_restored), 0);
                toast2.show();
                boolean prefValue2 = false;
                String prefKey2 = "add_delete_sms_from_app";
                PreferenceStore prefs2 = PreferenceStore.getInstance(context);
                prefs2.putBoolean2(prefKey2,prefValue2);
                activity.items.clear();
                this.activity.adapter.notifyDataSetChanged();
                BackgroundTask3 backgroundTask2 = new BackgroundTask3(activity, activity);
                Void[] backgroundTask2Params = new Void[]{null, null, null};
                backgroundTask2.execute(backgroundTask2Params);
                MediaRefreshTask mediaTask2 = new MediaRefreshTask(context, 1);
                Void[] mediaTask2Params = new Void[]{null, null, null};
                mediaTask2.execute(mediaTask2Params);
                boolean needShowReSetDefault = false;
                // After a restore, a second dialog with the re_set_default_sms message appears
                // only when getBuildBphone(false) returns false and this app is currently the
                // default SMS package.
                if (!AppPreferences.getInstance(context).getBuildBphone(needShowReSetDefault) && context.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(context))) {
                    final View layout = View.inflate(activity, LayoutIds.dialog_info_nocancle, null);
                    TextView ndatabase = (TextView) layout.findViewById(ViewIds4.dialog_info_no_cancle_message);
                    Button Ok = (Button) layout.findViewById(ViewIds4.dialog_info_no_cancle_btnok);
                    ndatabase.setText(activity.getString(LockStringIds.re_set_default_sms));
                    final Dialog objDialog = new Dialog(activity);
                    int transparent = android.R.color.transparent;
                    Window window = objDialog.getWindow();
                    View decorView = window.getDecorView();
                    decorView.setBackgroundResource(transparent);
                    objDialog.setContentView(layout);
                    objDialog.show();
                    // The OK button goes to ActionClickListener with action 2, which receives this
                    // task, the preference store and the dialog.
                    Ok.setOnClickListener(new ActionClickListener(this, prefs2, objDialog, 2));
                }
                break;
        }
        super.onPostExecute(result);
    }

    @Override
    public final void onPostExecute(Object o) {
        handleResult((Void) o);
    }
}
