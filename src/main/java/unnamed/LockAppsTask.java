/*
 * Inserts each checked app from the selection list into the lock database on a background thread.
 * A progress dialog is shown in onPreExecute and dismissed in onPostExecute. The number of checked
 * apps travels from doInBackground to onPostExecute as a Long, where it is formatted into a toast
 * before the selecting activity gets result -1 and is finished. Cancelling through onCancel calls
 * cancel(true).
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

import com.braverex.safebox.applock.SelectAppActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class LockAppsTask extends
    AsyncTask implements DialogInterface.OnCancelListener {
  public final SelectAppActivity appActivity;
  public final ArrayList selectedApps;
  public final WeakReference activityRef;
  public final Activity activity;
  public final ProgressDialog progressDialog;

  public LockAppsTask(SelectAppActivity ref,
      SelectAppActivity owner, ArrayList apps) {
    super();
    appActivity = ref;
    selectedApps = apps;
    this.activityRef = new WeakReference(owner);
    // Resolved once here, so the finishing checks in onPreExecute and onPostExecute use the owner
    // as it was at construction.
    this.activity = (Activity) activityRef.get();

    progressDialog = new ProgressDialog((Context) activityRef.get());
    String msg = ref.getString(LockStringIds.lock_locking);
    progressDialog.setMessage(msg);
  }

  @Override
  public final Object doInBackground(Object[] args) {
    Void[] params = (Void[]) args;
    int count = 0;
    Iterator iterator = selectedApps.iterator();

    while (iterator.hasNext()) {
      ListEntry item = (ListEntry) iterator.next();
      boolean checked = ((AppLockItem) item.data).checked;
      String packageName = ((AppLockItem) item.data).packageName;

      // Unchecked entries are skipped and not counted.
      if (checked) {
        AppLockDatabase.getInstance((Context) activityRef.get());
        AppLockDatabase.ensureDatabaseOpen();
        // Insert failures are swallowed, yet the preference is still set and the count still
        // incremented, so the toast reports checked apps rather than inserted rows.
        try {
          ContentValues values = new ContentValues();
          String[] COLUMNS = AppLockDatabase.COLUMNS;
          values.put(COLUMNS[1], packageName);
          values.put(COLUMNS[2], "0");
          AppLockDatabase.database.insertOrThrow("lockapp", null, values);
        } catch (Exception e) {
        }
        AppPreferences.getInstance(appActivity).putBoolean(packageName, true);
        ++count;
      }
    }
    // Boxed as a Long because onPostExecute casts its argument back to Long.
    return (long) count;
  }

  @Override
  public final void onPostExecute(Object value) {
    Long result = (Long) value;
    // Only the dismissal depends on the activity being alive; the toast, result and finish below
    // always run.
    if (activity != null && !activity.isFinishing()) {
      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
    }

    int messageId = LockStringIds.lock_locked_app;
    String message = String.format(appActivity.getString(messageId), String.valueOf(result.longValue()));
    Toast.makeText(appActivity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    // -1 is the value of Activity.RESULT_OK.
    appActivity.setResult(-1);

    AppUtils.notifyLockedAppsChanged(appActivity.getApplicationContext());
    appActivity.finish();
    super.onPostExecute(result);
  }

  @Override
  public final void onPreExecute() {
    if (activity != null && !activity.isFinishing()) {
      if (progressDialog != null && !progressDialog.isShowing()) {
        progressDialog.show();
      }
    }
    super.onPreExecute();
  }

  @Override
  public final void onProgressUpdate(Object[] progress) {
    Void[] values = (Void[]) progress;
    super.onProgressUpdate(values);
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    // After cancel, AsyncTask calls onCancelled instead of onPostExecute, so no toast is shown, no
    // result is set and the activity is not finished by this task.
    this.cancel(true);
  }

  @Override
  public final void onCancelled() {
    super.onCancelled();
  }
}
