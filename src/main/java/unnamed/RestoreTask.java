/*
 * Runs one of two long jobs behind a progress dialog; the constructor that is used decides which,
 * and the choice is kept in mode. Mode 0 extracts each selected folder's password-protected zip
 * into its original location, falls back to a restore directory on external storage if that fails,
 * then deletes the zip. Mode 1 deletes the selected messages one by one. Every AsyncTask callback
 * switches on mode: onPreExecute shows the dialog, doInBackground publishes what updateProgress
 * draws, and finish2 or onCancelled closes the dialog. Fields hold different types per mode, so
 * each cast must match the mode that set them.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.file.FolderPrivateActivity;
import com.braverex.safebox.message.BkavMessageActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public final class RestoreTask extends AsyncTask implements DialogInterface.OnCancelListener
{
    // Folder mode: name of the file being extracted; message mode: list of messages to delete.
    public Serializable items;
    /**
     * Folder mode counts the folders started, including ones whose extraction fails or is skipped,
     * and shows the count in the progress view and the final toast; message mode stores the number
     * of messages and divides by it to get the percentage.
     */
    public int processedCount;
    public final Activity activity;
    // Folder mode: per-file progress bar; message mode: the progress dialog.
    public final KeyEvent.Callback dialog;
    /**
     * The overall bar runs 0–100 across all folders in folder mode, and in message mode moves one
     * step per deleted message up to the message count.
     */
    public final ProgressBar progressBar;
    public final TextView percentView, percentNumberView;
    // Folder mode: current file label; message mode: the context.
    public final Object context;
    // 0 restores private folders, 1 deletes messages.
    public final int mode;

    /**
     * Builds the folder-restore dialog but stores it in the activity's progressDialog, not in
     * dialog; here dialog holds the per-file bar. Being non-cancelable, the dialog does not close
     * on the back key.
     */
    public RestoreTask(FolderPrivateActivity activity, FolderPrivateActivity context)
    {
        mode = 0;
        this.activity = activity;
        this.processedCount = 0;
        View view = View.inflate(context, LayoutIds.file_dialog_progress, null);
        this.percentView = (TextView) view.findViewById(ViewIds.progress_horizen_percent);
        this.percentNumberView = (TextView) view.findViewById(ViewIds.progress_horizen_percent_number);
        this.progressBar = (ProgressBar) view.findViewById(ViewIds.progress_count_horizen_progressbar);
        this.dialog = (ProgressBar) view.findViewById(ViewIds.progress_file_horizen_progressbar);
        TextView totalView = (TextView) view.findViewById(ViewIds.progress_horizen_percent_total);
        StringBuilder builder = new StringBuilder();
        builder.append("/");
        StringUtils.appendSizeAndShow(activity.selectedFolders, builder, totalView);
        // The current-file label is kept in context and shortens long paths in the middle.
        this.context = (TextView) view.findViewById(ViewIds.tv_current_file);
        ((TextView) this.context).setEllipsize(TextUtils.TruncateAt.MIDDLE);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        activity.progressDialog = new Dialog(context);
        StringUtils.setDialogBackground(activity.progressDialog, android.R.color.transparent);
        activity.progressDialog.setContentView(view);
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.getWindow().setGravity(16);
        StringUtils.setWindowSize(screenWidth, 13, 14, activity.progressDialog.getWindow(), -2);
        activity.progressDialog.setCancelable(false);
    }

    /**
     * Message mode: the dialog gets a "/N" total label and the bar a maximum of N, and
     * processedCount is set to N for the percentage.
     */
    public RestoreTask(BkavMessageActivity activity, BkavMessageActivity context, ArrayList items)
    {
        mode = 1;
        this.activity = activity;
        this.context = context;
        activity.resources = context.getResources();
        this.items = items;
        // Set true here and set back to false in finish2 once deletion ends.
        PreferenceStore.getInstance(context).putBoolean2("add_delete_sms_from_app", true);
        View view = View.inflate(context, LayoutIds.dialog_progress_horizen, null);
        this.percentView = (TextView) view.findViewById(ViewIds.progress_horizen_percent);
        this.percentNumberView = (TextView) view.findViewById(ViewIds.progress_horizen_percent_number);
        this.progressBar = (ProgressBar) view.findViewById(ViewIds.progress_horizen_progressbar);
        ((TextView) view.findViewById(ViewIds.progress_horizen_percent_total)).setText("/" + Integer.toString(((ArrayList) items).size()));
        // The dialog width becomes 13/14 of this; e.g. 1080 px gives 1002 px.
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        this.processedCount = ((ArrayList) items).size();
        this.progressBar.setMax(((ArrayList) items).size());
        this.dialog = new Dialog(context);
        ((Dialog) this.dialog).getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        ((Dialog) this.dialog).setContentView(view);
        ((Dialog) this.dialog).setCancelable(false);
        ((Dialog) this.dialog).getWindow().setGravity(16);
        ((Dialog) this.dialog).getWindow().setLayout(screenWidth * 13 / 14, -2);
        ((Dialog) this.dialog).setCancelable(false);
        // Cleared both in doInBackground's finally block and in finish2, so it ends false even
        // when deletion throws.
        BackupHelper2.isDeletingMessages = true;
    }

    /**
     * Shared completion path for onPostExecute; after a cancel, AsyncTask calls onCancelled
     * instead, so none of this runs then.
     */
    public final void finish2(Void result)
    {
        BkavMessageActivity activity;
        switch (this.mode)
        {
            default:
                activity = (BkavMessageActivity) this.activity;
                BackupHelper2.isDeletingMessages = false;
                BkavMessageActivity.adapter.notifyDataSetChanged();
                if (((Dialog) this.dialog) != null && ((Dialog) this.dialog).isShowing())
                {
                    ((Dialog) this.dialog).dismiss();
                }
                Context context = ((Context) this.context);
                PreferenceStore.getInstance(context).putBoolean2("add_delete_sms_from_app", false);
                // Starts a MediaRefreshTask with argument 1 for the same context once deletion is
                // done.
                new MediaRefreshTask(context, 1).execute(new Void[]
                {
                    null, null, null
                });
                // Closes the activity when no messages remain in its adapter.
                if (BkavMessageActivity.adapter.isEmpty())
                {
                    activity.finish();
                }
                super.onPostExecute(result);
                return;

            case 0:
                FolderPrivateActivity t = (FolderPrivateActivity) this.activity;
                if (t.progressDialog != null && t.progressDialog.isShowing())
                {
                    t.progressDialog.dismiss();
                }
                // Empties the list and starts a FolderLoadTask, kept on the activity, to fill it
                // again.
                t.items.clear();
                FolderLoadTask task = new FolderLoadTask(t);
                t.loadTask = task;
                t.loadTask.execute(new Void[0]);
                if (t.items == null)
                {
                    t.items = new ArrayList();
                }

                t.adapter.notifyDataSetChanged();
                // The selection is cleared only after the restore, because doInBackground read it
                // throughout.
                t.selectedFolders.clear();
                // Shows the empty-state description when nothing is listed, and the list
                // otherwise.
                if (t.adapter.isEmpty() || t.items.size() == 0)
                {
                    t.descriptionLayout.setVisibility(0);
                    t.listView.setVisibility(8);
                } else
                {
                    t.descriptionLayout.setVisibility(8);
                    t.listView.setVisibility(0);
                }
                // processedCount counts every folder attempted, so 3 selected folders with one
                // failed extraction still report 3.
                String message = processedCount + " " + t.getString(StringIds.folder_restore_complete);
                Toast.makeText(t.activity, message, 0).show();
                super.onPostExecute(result);
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] params)
    {
        switch (this.mode)
        {
            default:
                // The parameters are cast but not used; the work list is items from the
                // constructor.
                Long[] ids = (Long[]) params;
                try
                {
                    Iterator iterator = ((ArrayList) items).iterator();
                    int deletedCount = 0;
                    while (iterator.hasNext())
                    {
                        ChatMessage message = (ChatMessage) iterator.next();
                        // Every message leaves the shared messages list, but only messages of type
                        // 0 are also deleted through ApiUrls.deleteMessage.
                        BkavMessageActivity.messages.remove(message);
                        if (message.type == 0)
                        {
                            ApiUrls.deleteMessage(((Context) context), message.id);
                        }

                        deletedCount++;
                        // Publishes the running count 1, 2, 3 …, which updateProgress turns into a
                        // percentage of the total.
                        publishProgress(new Integer[]{deletedCount});
                    }
                    break;
                } catch (Exception e)
                {
                    // An exception stops the remaining deletions; messages already removed stay
                    // removed.
                    e.printStackTrace();
                    break;
                } finally
                {
                    BackupHelper2.isDeletingMessages = false;
                }

            case 0:
                Object[] vs = params;
                try
                {
                    Activity aContext = activity;
                    // A cancel before the first folder, or an empty key, ends the restore with
                    // nothing extracted.
                    if (isCancelled())
                    {
                        break;
                    }
                    if (((FolderPrivateActivity) aContext).key.equals(""))
                    {
                        break;
                    }
                    int i = 0;
                    // Walks the selected BackupEntry list by index i and ends when i reaches its
                    // size; each pass takes one folder from zip to extracted tree.
                    do
                    {
                        if (i >= ((FolderPrivateActivity) aContext).selectedFolders.size())
                        {
                            break;
                        }

                        processedCount++;
                        // folderName prefixes the current-file label; the entry's path is the zip,
                        // and mimeType/title is the directory it is extracted into.
                        String folderName = ((BackupEntry) ((FolderPrivateActivity) aContext).selectedFolders.get(i)).title + "/";
                        File zipFile = new File(((BackupEntry) ((FolderPrivateActivity) aContext).selectedFolders.get(i)).path);
                        File extractDir = new File(((BackupEntry) ((FolderPrivateActivity) aContext).selectedFolders.get(i)).mimeType + "/" + ((BackupEntry) ((FolderPrivateActivity) aContext).selectedFolders.get(i)).title);
                        boolean isCorrupted = false;
                        // A new ZipArchive per folder; its progressMonitor is read before
                        // extraction, so the same tracker is polled for both attempts.
                        ZipArchive zip = new ZipArchive(zipFile);
                        ProgressTracker mProgress = zip.progressMonitor;
                        try
                        {
                            zip.setPassword(((FolderPrivateActivity) aContext).key);
                        } catch (Exception e)
                        {
                            // The File built here is discarded. When setPassword throws, this
                            // folder is skipped and its zip is kept.
                            new File(extractDir.getAbsolutePath());
                            e.printStackTrace();
                            i++;
                            continue;
                        }
                        // With runInThread set, progress is read from the ProgressTracker in the
                        // loop below for as long as its state is 1.
                        zip.runInThread = true;
                        try
                        {
                            extractDir.mkdirs();
                            zip.extractAll(extractDir.getAbsolutePath());
                            while (mProgress.state == 1)
                            {
                                // Overall percent: each finished folder adds 100/size and the
                                // current one adds its share of percent; with 4 folders, i = 1 and
                                // 50% done gives 25 + 12 = 37.
                                int printSize = (i * 100) / ((FolderPrivateActivity) aContext).selectedFolders.size() + mProgress.percent / ((FolderPrivateActivity) aContext).selectedFolders.size();
                                // items carries the label text to updateProgress on the UI thread.
                                items = folderName + mProgress.message;
                                publishProgress(new Integer[]{mProgress.percent, printSize, processedCount});
                                // SystemClock.sleep ignores interrupts, so cancel(true) is noticed
                                // only through the isCancelled checks, at most 50 ms later.
                                SystemClock.sleep(50);
                                if (isCancelled())
                                {
                                    // Asks the extraction to stop before leaving the polling loop.
                                    mProgress.cancelAllTasks = true;
                                    break;
                                }
                            }

                            if (isCancelled())
                            {
                                // Removes the partly written current file, named by the tracker's
                                // message, and ends the whole restore.
                                File rmFile = new File(((BackupEntry) ((FolderPrivateActivity) aContext).selectedFolders.get(i)).mimeType + "/" + ((BackupEntry) ((FolderPrivateActivity) aContext).selectedFolders.get(i)).title + "/" + mProgress.message);
                                AppUtils2.deleteFileAndNotify(((FolderPrivateActivity) aContext).getApplicationContext(), rmFile);
                                break;
                            }
                            // The zip is deleted only after a successful, uncancelled extraction,
                            // then the output tree is scanned. A failure on the extraction thread
                            // is thrown here, as one of extractAll itself would be.
                            if (mProgress.exception != null)
                            {
                                throw mProgress.exception;
                            }
                            AppUtils2.deleteFileAndNotify(((FolderPrivateActivity) aContext).activity, zipFile);
                            AppUtils2.scanFilesRecursively(((FolderPrivateActivity) aContext).activity, extractDir);
                            isCorrupted = false;
                        } catch (RuntimeException e1)
                        {
                            e1.printStackTrace();
                            // Any exception from extraction, from the tracker or from the cleanup
                            // calls sends this folder to the fallback below.
                            isCorrupted = true;
                        } catch (Exception e1)
                        {
                            e1.printStackTrace();
                            isCorrupted = true;
                        }
                        // Extraction to the original location failed: fall back to the BkavRestore folder.
                        if (isCorrupted)
                        {
                            File externalDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/BkavRestore/");
                            externalDir.mkdirs();
                            try
                            {
                                // Extracts again into a directory named after the entry's title
                                // inside the fallback folder; the same zip object and tracker are
                                // reused.
                                extractDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/BkavRestore/" + ((BackupEntry) ((FolderPrivateActivity) aContext).selectedFolders.get(i)).title);
                                extractDir.mkdirs();
                                zip.extractAll(extractDir.getAbsolutePath());

                                // Same polling and label updates as in the first attempt.
                                while (mProgress.state == 1)
                                {
                                    int printSize2 = (i * 100) / ((FolderPrivateActivity) aContext).selectedFolders.size() + mProgress.percent / ((FolderPrivateActivity) aContext).selectedFolders.size();
                                    items = folderName + mProgress.message;
                                    publishProgress(new Integer[]{mProgress.percent, printSize2, processedCount});
                                    SystemClock.sleep(50);
                                    if (isCancelled())
                                    {
                                        break;
                                    }
                                }
                                if (isCancelled())
                                {
                                    // On cancel, removes the directory at the entry's original
                                    // mimeType/title location and stops the restore.
                                    File rmFile2 = new File(((BackupEntry) ((FolderPrivateActivity) aContext).selectedFolders.get(i)).mimeType + "/" + ((BackupEntry) ((FolderPrivateActivity) aContext).selectedFolders.get(i)).title);
                                    AppUtils2.deleteFileAndNotify(((FolderPrivateActivity) aContext).getApplicationContext(), rmFile2);
                                    break;
                                }
                                if (mProgress.exception != null)
                                {
                                    throw mProgress.exception;
                                }
                                AppUtils2.deleteFileAndNotify(((FolderPrivateActivity) aContext).activity, zipFile);
                                AppUtils2.scanFilesRecursively(((FolderPrivateActivity) aContext).activity, extractDir);
                            } catch (RuntimeException e1)
                            {
                                // A second failure is only printed; the zip is kept and the loop
                                // moves on to the next folder.
                                e1.printStackTrace();
                            } catch (Exception e2)
                            {
                                e2.printStackTrace();
                            }
                        }
                        i++;
                    } while (true);
                } catch (Exception e2)
                {
                    // An exception outside the per-folder handlers ends the restore for all
                    // remaining folders.
                    e2.printStackTrace();
                }
                return null;
        }

        return null;
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        switch (this.mode)
        {
            default:
                // Both modes cancel with interruption allowed; AsyncTask then calls onCancelled
                // instead of onPostExecute.
                cancel(true);
                return;

            case 0:
                cancel(true);
                return;
        }
    }

    @Override
    public final void onPostExecute(final Object result)
    {
        switch (this.mode)
        {
            default:
                // Both modes route to finish2, which switches on mode again.
                finish2((Void) result);
                return;

            case 0:
                finish2((Void) result);
                return;
        }
    }

    /**
     * Called from onProgressUpdate on the UI thread with the integers that doInBackground
     * published.
     */
    public final void updateProgress(Integer... values)
    {
        TextView percentNumberView = this.percentNumberView;
        TextView percentView = this.percentView;
        ProgressBar progressBar = this.progressBar;
        switch (this.mode)
        {
            default:
                progressBar.setProgress(values[0]);
                // Message mode: values[0] is the number deleted so far; with 4 messages and 3
                // deleted the text reads 75% and the bar sits at 3 of 4.
                percentView.setText(((values[0] * 100) / processedCount) + "%");
                percentNumberView.setText(Integer.toString(values[0]));
                super.onProgressUpdate(values);
                return;

            case 0:
                ((ProgressBar) this.dialog).setProgress(values[0]);
                // Folder mode: values[0] is the current file's percent for the small bar,
                // values[1] the overall percent and values[2] the folder number, while items is
                // the label text set just before publishing.
                progressBar.setProgress(values[1]);
                percentView.setText(values[1] + "%");
                ((TextView) this.context).setText((String) items);
                percentNumberView.setText("" + values[2]);
                super.onProgressUpdate(values);
                return;
        }
    }

    @Override
    public final void onPreExecute()
    {
        switch (this.mode)
        {
            default:
                // Message mode shows its own Dialog; folder mode shows the one its constructor put
                // on the activity.
                if (dialog != null)
                {
                    ((Dialog) dialog).show();
                }
                super.onPreExecute();
                return;

            case 0:
                FolderPrivateActivity t = (FolderPrivateActivity) activity;
                if (t.progressDialog != null && !t.progressDialog.isShowing())
                {
                    t.progressDialog.show();
                }
                super.onPreExecute();
                return;
        }
    }

    @Override
    public final void onCancelled()
    {
        switch (this.mode)
        {
            default:
                // Dismisses whichever dialog the mode uses; in folder mode the list is not
                // reloaded and the selection is kept.
                if (dialog != null && ((Dialog) dialog).isShowing())
                {
                    ((Dialog) dialog).dismiss();
                }
                super.onCancelled();
                return;

            case 0:
                FolderPrivateActivity t = (FolderPrivateActivity) activity;
                if (t.progressDialog != null && t.progressDialog.isShowing())
                {
                    t.progressDialog.dismiss();
                }
                super.onCancelled();
                return;
        }
    }

    @Override
    public final void onProgressUpdate(Object[] values)
    {
        // Progress arrives typed as Object[] and is cast back to the Integer[] that doInBackground
        // published.
        switch (this.mode)
        {
            default:
                updateProgress((Integer[]) values);
                return;

            case 0:
                updateProgress((Integer[]) values);
                return;
        }
    }
}
