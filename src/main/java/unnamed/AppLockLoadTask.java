/*
 * Loads the rows of the "lockapp" table on a background thread while a non-cancelable progress
 * dialog is shown, then rebuilds the locker screen's list. onPreExecute shows the dialog;
 * doInBackground turns each row into an entry through AppLockDatabase.buildEntry, stores the list
 * straight into the activity's appItems and publishes one progress tick; onPostExecute dismisses
 * the dialog, sorts the list, installs a new MultiTypeRowAdapter and switches the visible layouts.
 * The activity's fields are state shared between the worker thread that writes appItems and the UI
 * thread that reads them.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.braverex.safebox.applock.AppLockerActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class AppLockLoadTask extends AsyncTask implements DialogInterface.OnCancelListener {
    public final AppLockerActivity activity;
    public final Context context;
    public final Dialog progressDialog;

    public AppLockLoadTask(final AppLockerActivity appLockerActivity, final Context context) {
        this.activity = appLockerActivity;
        this.context = context;
        // Inflated without a parent; the title shows the loading string followed by one space.
        View view = View.inflate(context, LayoutIds.dialog_progressbar, null);
        TextView title = (TextView) view.findViewById(ViewIds4.tvTitle);
        this.progressDialog = new Dialog(context);
        title.setText(String.valueOf(appLockerActivity.getResources().getString(LockStringIds.lock_loading)) + " ");
        // A transparent decor background means only the inflated layout's own drawing is visible.
        this.progressDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        this.progressDialog.setContentView(view);
        // Back presses cannot close it, so the dialog goes away only through the dismiss in
        // onPostExecute.
        this.progressDialog.setCancelable(false);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        AppLockerActivity appLockerActivity = this.activity;

        Context ctx = this.context;
        ArrayList entryList = new ArrayList();
        // Must run before the query, because the static database field is used directly below.
        AppLockDatabase.ensureDatabaseOpen();

        Cursor cursor = null;
        try {
            // No selection, grouping or order is passed, so every row is read in storage order;
            // the display order comes from the sort in onPostExecute.
            cursor = AppLockDatabase.database.query("lockapp", AppLockDatabase.COLUMNS, null, null, null, null, null, null);
            PackageManager packageManager = ctx.getPackageManager();
            AppLockItem lockItem = null;
            while (cursor.moveToNext()) {
                // When buildEntry returns null for a row, that row is skipped, so the list can be
                // shorter than the cursor.
                lockItem = AppLockDatabase.buildEntry(packageManager, cursor);
                if (lockItem != null) {
                    entryList.add((Object) lockItem.toEntry());
                }
            }
        } catch (Exception e) {
            // A failure partway through is only logged; entries added before it are kept and still
            // published.
            e.printStackTrace();
        } finally {
            // The cursor stays null if the query itself throws; finally closes it on both the
            // success and failure paths.
            if (cursor != null) {
                cursor.close();
            }
        }

        // Written from the worker thread and replaces the whole list, even when it is empty after
        // a failure.
        appLockerActivity.appItems = entryList;
        // Runs onProgressUpdate on the UI thread, refreshing the current adapter before
        // onPostExecute swaps in a new one.
        publishProgress(new Void[0]);
        return null;
    }

    @Override
    public final void onPostExecute(Object object) {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        // Only a non-empty list is sorted; EntryComparator receives this task and mode 1.
        if (this.activity.appItems != null && this.activity.appItems.size() > 0) {
            Collections.sort(this.activity.appItems,
                    new EntryComparator(this, 1));
        }
        this.activity.adapter.notifyDataSetChanged();
        // A new adapter over appItems, using row_lock_app rows and 6 as its last argument,
        // replaces the old one.
        this.activity.adapter = new MultiTypeRowAdapter(this.activity, this.context, LayoutIds.row_lock_app, this.activity.appItems, 6);
        this.activity.listView.setAdapter(this.activity.adapter);
        // Empty list: show the description and hide the list (0 is VISIBLE, 8 is GONE), leave edit
        // mode by setting 1 back to 0 and hiding the edit bar, and store false under
        // key_protect_has_app.
        if (this.activity.adapter.isEmpty()) {
            this.activity.descriptionLayout.setVisibility(0);
            this.activity.listView.setVisibility(8);
            if (this.activity.editMode == 1) {
                this.activity.editMode = 0;
                this.activity.editLayout.setVisibility(8);
            }
            this.activity.addHelpLayout.setVisibility(0);
            this.activity.prefs.putBoolean2("key_protect_has_app", false);
        } else {
            // Non-empty list: edit mode 1 shows the edit bar and hides the add-help layout; any
            // other mode does the reverse.
            if (this.activity.editMode == 1) {
                this.activity.editLayout.setVisibility(0);
                this.activity.addHelpLayout.setVisibility(8);
            } else {
                this.activity.editLayout.setVisibility(8);
                this.activity.addHelpLayout.setVisibility(0);
            }
            this.activity.descriptionLayout.setVisibility(8);
            this.activity.listView.setVisibility(0);
            this.activity.prefs.putBoolean2("key_protect_has_app", true);
        }
        super.onPostExecute(object);
    }

    @Override
    public final void onPreExecute() {
        if (this.progressDialog != null && !this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
        super.onPreExecute();
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
        this.activity.adapter.notifyDataSetChanged();
        super.onProgressUpdate((Void[]) values);
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancels the task with thread interruption when a dialog reports cancellation.
        cancel(true);
    }

    @Override
    public final void onCancelled() {
        super.onCancelled();
    }
}
