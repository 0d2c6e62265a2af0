/*
 * Runs one of two background jobs, chosen by kind. Kind 0 reads contact rows from the database for
 * ContactPrivateActivity, decrypts each name and hands each row to the UI thread. Kind 1 deletes a
 * list of image entries for ImagePrivateActivity behind a progress dialog, then resets the grid
 * and starts a reload. The meaning of the shared fields depends on kind. In kind 0, payload holds
 * a Cursor, context a Context and holder a Dialog. In kind 1 they hold a ProgressDialog, an
 * ArrayList and a WeakReference. Each AsyncTask callback branches on kind, and onPostExecute hands
 * off to applyResult.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.contact.ContactPrivateActivity;
import com.braverex.safebox.image.ImagePrivateActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

public final class DataLoadTask extends AsyncTask {
    public int processedCount;
    public Object payload;
    public final Activity activity;
    public final Object context;
    public final Object holder;
    public int kind;

    /**
     * Runs on the UI thread after doInBackground finishes. It refreshes the owning activity's
     * layouts from the result the background step left behind.
     */
    public final void applyResult(Void result) {
        switch (this.kind) {
            case 0: {
                ContactPrivateActivity contactActivity = (ContactPrivateActivity) this.activity;
                // Contacts arrive one at a time through onProgressUpdate, so the list is sorted
                // only once, after all rows have been added.
                Collections.sort(contactActivity.contacts, new EntryComparator(this, 3));
                contactActivity.isLoading = false;
                if (contactActivity.adapter.isEmpty()) {
                    contactActivity.descriptionLayout.setVisibility(0);
                    contactActivity.listView.setVisibility(8);
                    if (contactActivity.editMode == 1) {
                        contactActivity.editMode = 0;
                        contactActivity.restoreDeleteLayout.setVisibility(8);
                    }
                    contactActivity.addEditLayout.setVisibility(0);
                } else {
                    if (contactActivity.editMode == 1) {
                        contactActivity.restoreDeleteLayout.setVisibility(0);
                        contactActivity.addEditLayout.setVisibility(8);
                    } else {
                        contactActivity.restoreDeleteLayout.setVisibility(8);
                        contactActivity.addEditLayout.setVisibility(0);
                    }
                    contactActivity.descriptionLayout.setVisibility(8);
                    contactActivity.listView.setVisibility(0);
                }
                // Once the pages loaded reach the row count from the first query, the list's
                // scroll listener is detached.
                if (contactActivity.loadedPages >= contactActivity.loadedCount) {
                    contactActivity.listView.setOnScrollListener(null);
                }
                if (((Dialog) this.holder) != null && ((Dialog) this.holder).isShowing()) {
                    ((Dialog) this.holder).dismiss();
                }
                // Sends an empty message so the activity's handler can react to the finished load.
                contactActivity.updateHandler.sendMessage(contactActivity.updateHandler.obtainMessage());
                // When dayExpired is zero or less, the help-add view accepts clicks only below 100
                // stored contacts. For example, 99 contacts leaves it clickable and 100 does not.
                if (contactActivity.dayExpired <= 0) {
                    contactActivity.contactStore.getClass();
                    if (ContactLookup.getContactCount() >= 100) {
                        contactActivity.findViewById(ViewIds4.ll_add_edit_help_add).setClickable(false);
                    } else {
                        contactActivity.findViewById(ViewIds4.ll_add_edit_help_add).setClickable(true);
                    }
                } else {
                    contactActivity.findViewById(ViewIds4.ll_add_edit_help_add).setClickable(true);
                }
                super.onPostExecute(result);
                break;
            }
            default: {
                ImagePrivateActivity imageActivity = (ImagePrivateActivity) this.activity;
                // Closes the deletion progress dialog first, so it is gone before the grid is
                // reset.
                if (((ProgressDialog) this.payload) != null && ((ProgressDialog) this.payload).isShowing()) {
                    ((ProgressDialog) this.payload).dismiss();
                }
                imageActivity.restoreButton.setEnabled(false);
                imageActivity.deleteButton.setEnabled(false);
                imageActivity.restoreButton.setText(imageActivity.getResources().getString(LockStringIds.button_restore));
                imageActivity.editMode = 0;
                if (imageActivity.detailAdapter.isEmpty()) {
                    imageActivity.emptyLayout.setVisibility(0);
                    imageActivity.gridView.setVisibility(8);
                    if (imageActivity.editMode == 1) {
                        imageActivity.editMode = 0;
                        imageActivity.restoreLayout.setVisibility(8);
                    }
                    imageActivity.addEditLayout.setVisibility(0);
                } else {
                    if (imageActivity.editMode == 1) {
                        imageActivity.restoreLayout.setVisibility(0);
                        imageActivity.addEditLayout.setVisibility(8);
                    } else {
                        imageActivity.restoreLayout.setVisibility(8);
                        imageActivity.addEditLayout.setVisibility(0);
                    }
                    imageActivity.emptyLayout.setVisibility(8);
                    imageActivity.gridView.setVisibility(0);
                }
                imageActivity.detailAdapter.notifyDataSetChanged();
                // The toast uses the weakly held activity and is skipped if that activity has been
                // collected or is finishing.
                if (((WeakReference) this.holder).get() != null && !((Activity) ((WeakReference) this.holder).get()).isFinishing()) {
                    Toast.makeText((Context) ((WeakReference) this.holder).get(), this.processedCount + " " + imageActivity.getResources().getString(LockStringIds.image_count_deleted), 0).show();
                }
                // Clears the pending and selected lists and detaches the adapter before
                // BackgroundTask3 reloads the data. Then the grid switches to two columns with the
                // thumbnail adapter.
                imageActivity.pendingItems.clear();
                imageActivity.selectedPaths.clear();
                imageActivity.gridView.setAdapter(null);
                imageActivity.loadTask = new BackgroundTask3(imageActivity);
                imageActivity.loadTask.execute(new Void[0]);
                imageActivity.viewMode = 1;
                imageActivity.gridView.setNumColumns(2);
                imageActivity.gridView.setAdapter(imageActivity.thumbAdapter);
                if (imageActivity.pendingItems.size() == 0) {
                    imageActivity.bannerLogo.setVisibility(8);
                }
                super.onPostExecute(result);
                break;
            }
        }
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        Void[] result;
        switch (this.kind) {
            case 0: {
                Long[] ids = (Long[]) params;
                ContactPrivateActivity contactActivity = (ContactPrivateActivity) this.activity;
                contactActivity.isLoading = true;
                try {
                    // The query runs only while loadedCount is still zero, which stores the total
                    // row count. Any exception is swallowed and leaves payload null, so the read
                    // step below is skipped.
                    if (contactActivity.loadedCount == 0) {
                        contactActivity.contactStore.getClass();
                        ContactLookup.openDatabase();
                        this.payload = (Cursor) ContactLookup.database.rawQuery("SELECT _id, display_name, phone_number FROM contact WHERE user_id = 1", null);
                        contactActivity.loadedCount = ((Cursor) this.payload).getCount();
                    }
                } catch (Exception e) {
                }
                if (contactActivity.loadedCount > contactActivity.loadedPages && ((Cursor) this.payload) != null) {
                    try {
                        int columnIndex = ((Cursor) this.payload).getColumnIndex(ContactLookup.columns[0]);
                        int columnIndex2 = ((Cursor) this.payload).getColumnIndex("phone_number");
                        int columnIndex3 = ((Cursor) this.payload).getColumnIndex("display_name");
                        // processedCount takes the cursor's full count and is added to loadedPages
                        // afterwards. For example, 25 rows move loadedPages from 0 to 25, which
                        // equals loadedCount, so applyResult detaches the scroll listener.
                        this.processedCount = ((Cursor) this.payload).getCount();
                        if (this.processedCount > 0) {
                            while (((Cursor) this.payload).moveToNext()) {
                                long j = ((Cursor) this.payload).getLong(columnIndex);
                                String string = ((Cursor) this.payload).getString(columnIndex2);
                                String string2 = ((Cursor) this.payload).getString(columnIndex3);
                                // If the name lookup throws, str stays empty rather than null
                                // before decryption.
                                String str = "";
                                try {
                                    // A missing or empty display name falls back to
                                    // AppUtils.getContactName, looked up by the phone number.
                                    if (string2 == null || string2.equals("")) {
                                        string2 = AppUtils.getContactName(contactActivity, string);
                                    }
                                    str = string2;
                                } catch (Exception e2) {
                                }
                                try {
                                    // If decryption fails, the stack trace is printed and str
                                    // keeps the undecrypted name.
                                    str = AnimationBase.decryptAes(str, AppUtils.getKey((Context) this.context));
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                }
                                RecordEntry recordEntry = new RecordEntry(j, str, string);
                                // Each row is published on its own, so onProgressUpdate adds it to
                                // the list on the UI thread while reading continues.
                                publishProgress(new RecordEntry[]{recordEntry});
                            }
                        }
                        ((Cursor) this.payload).close();
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
                contactActivity.loadedPages = (this.processedCount + contactActivity.loadedPages) | 0;
                // Reset so that the next run, and the addition to loadedPages, start from zero.
                this.processedCount = 0;
                return null;
            }
            default: {
                Void[] voids = (Void[]) params;
                // A task cancelled before this point deletes nothing and returns null at once.
                if (!isCancelled()) {
                    ImagePrivateActivity imagePrivateActivity = (ImagePrivateActivity) this.activity;
                    ImageDao dao = ImageDao.getInstance(imagePrivateActivity.getApplicationContext());
                    ArrayList arrayList = (ArrayList) this.context;
                    int i = 0;
                    int size = arrayList.size();
                    while (true) {
                        int i2 = i;
                        if (i2 < size && !isCancelled()) {
                            try {
                                // The index works out to size - 1 - i2, so entries are handled
                                // from last to first. For example, with three entries the order is
                                // 2, 1, 0.
                                ImageEntry imageEntry = (ImageEntry) arrayList.get((i2 * (-1)) + ((size - 2) + 1));
                                dao.getClass();
                                // If no record exists under the entry's key, the lookup is retried
                                // with ".bk" appended to the key.
                                ImageRecord record = ImageDao.find(imageEntry.key);
                                if (record == null) {
                                    record = ImageDao.find(imageEntry.key + ".bk");
                                }
                                // The file at the record's filePath is removed only when deleting
                                // the entry's own path succeeds.
                                if (AppUtils.deleteFile(new File(imageEntry.path))) {
                                    File file = new File(record.filePath);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                }
                                // The database record is removed whether or not either file
                                // deletion succeeded.
                                if (record != null) {
                                    ImageDao.deleteRecord(record);
                                }
                                // The counter rises only when the steps above did not throw. It
                                // drives the dialog, whose maximum is the list size, and the count
                                // in the final toast.
                                this.processedCount++;
                                publishProgress(new Integer[]{this.processedCount});
                            } catch (Exception e6) {
                            }
                            i = i2 + 1;
                        } else {
                            break;
                        }
                    }
                    // Runs after the loop ends, including when cancellation stopped it part way.
                    BackupHelper.startAutoRestore(imagePrivateActivity.activity);
                    result = null;
                }
                else {
                    result = null;
                }
                return result;
            }
        }
    }

    @Override // android.os.AsyncTask
    public final void onCancelled() {
        switch (this.kind) {
            case 1:
                // Cancelling skips onPostExecute, so the kind 1 progress dialog is dismissed here
                // instead.
                if (((ProgressDialog) this.payload) != null && ((ProgressDialog) this.payload).isShowing()) {
                    ((ProgressDialog) this.payload).dismiss();
                }
                super.onCancelled();
                return;
            default:
                super.onCancelled();
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        switch (this.kind) {
            case 0:
                // Both kinds hand off to applyResult, which branches on kind itself.
                applyResult((Void) obj);
                return;
            default:
                applyResult((Void) obj);
                return;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        switch (this.kind) {
            case 0:
                super.onPreExecute();
                return;
            default:
                // Only kind 1 shows its dialog before the work starts. It is shown only if it is
                // not already showing.
                if (((ProgressDialog) this.payload) != null && !((ProgressDialog) this.payload).isShowing()) {
                    ((ProgressDialog) this.payload).show();
                }
                super.onPreExecute();
                return;
        }
    }

    @Override // android.os.AsyncTask
    public final void onProgressUpdate(Object[] params) {
        switch (this.kind) {
            case 0: {
                ContactPrivateActivity contactActivity = (ContactPrivateActivity) this.activity;
                // Runs on the UI thread for each row that doInBackground publishes. The adapter is
                // notified after each addition.
                contactActivity.contacts.add(((RecordEntry[]) params)[0]);
                contactActivity.adapter.notifyDataSetChanged();
                super.onProgressUpdate(params);
                return;
            }
            default:
                ((ProgressDialog) this.payload).setProgress(((Integer[]) params)[0].intValue());
                super.onProgressUpdate(params);
                return;
        }
    }

    /**
     * Sets up the kind 1 deletion task. The dialog's maximum equals the number of entries, and the
     * user can cancel it. The second activity is held weakly and is used only for the final toast.
     */
    public DataLoadTask(ImagePrivateActivity activity, ImagePrivateActivity imagePrivateActivity, ArrayList arrayList) {
        this.kind = 1;
        this.activity = activity;
        this.context = arrayList;
        this.holder = new WeakReference(imagePrivateActivity);
        String string = imagePrivateActivity.getResources().getString(LockStringIds.image_delete_loading);
        this.processedCount = 0;
        this.payload = new ProgressDialog(imagePrivateActivity);
        ((ProgressDialog) this.payload).setMessage(string);
        ((ProgressDialog) this.payload).setProgressStyle(1);
        ((ProgressDialog) this.payload).setProgressDrawable(activity.getResources().getDrawable(DrawableIds3.progress_dialog_style));
        ((ProgressDialog) this.payload).setMax(arrayList.size());
        ((ProgressDialog) this.payload).setProgress(0);
        ((ProgressDialog) this.payload).setCancelable(true);
    }

    /**
     * The int argument is ignored. This simply delegates to the two-argument constructor.
     */
    public DataLoadTask(ContactPrivateActivity contactPrivateActivity, Context context, int i) {
        this(contactPrivateActivity, context);
    }

    /**
     * Sets up the kind 0 loading task. It builds a non-cancelable dialog from the progress-bar
     * layout, with a transparent window background and the loading text as its title.
     */
    public DataLoadTask(ContactPrivateActivity contactPrivateActivity, Context context) {
        this.kind = 0;
        this.activity = contactPrivateActivity;
        this.payload = null;
        String string = context.getResources().getString(LockStringIds.box_loading);
        View inflate = View.inflate(context, LayoutIds.dialog_progressbar, null);
        TextView textView = (TextView) inflate.findViewById(ViewIds4.tvTitle);
        this.context = context;
        this.holder = new Dialog(context);
        textView.setText(string + " ");
        ((Dialog) this.holder).getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        ((Dialog) this.holder).setContentView(inflate);
        ((Dialog) this.holder).setCancelable(false);
    }

}
