/*
 * Loads the device call log into CallLogPrivateImportActivity twenty rows at a time on a
 * background thread. doInBackground counts all calls once, then reads the next page at the
 * activity's offset and publishes each row. onProgressUpdate appends each row to the activity's
 * list and refreshes the adapter on the UI thread. onPostExecute clears the loading flag, stops
 * paging once every call has been read, and shows a no-log dialog if the list is still empty.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.CallLog;

import com.braverex.safebox.call.CallLogPrivateImportActivity;

import java.lang.ref.WeakReference;

public final class CallLogImportTask extends AsyncTask {
    public final CallLogPrivateImportActivity activity;
    public final WeakReference activityRef;
    public final Activity hostActivity;

    public CallLogImportTask(CallLogPrivateImportActivity value, Activity me) {
        super();
        this.activity = value;
        this.activityRef = new WeakReference<>(me);
        // hostActivity is taken once here; later it is checked for null and isFinishing before a
        // dialog is shown.
        this.hostActivity = (Activity) this.activityRef.get();
    }

    @Override
    public final Object doInBackground(Object[] values) {
        Long[] value = (Long[]) values;
        // Set to true while a page loads and cleared in onPostExecute.
        this.activity.allLoaded = true;
        ContentResolver resolver = this.activity.getContentResolver();
        // The next page of the phone's calls, newest first: the number in name, the cached
        // contact name in path, and the time, duration and type of the call.
        Cursor cursor = null;
        try {
            // The total count is queried only while loadedCount is 0, and onPostExecute compares
            // offset against it.
            if (this.activity.loadedCount == 0) {
                cursor = resolver.query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls._ID}, null, null, null);
                this.activity.loadedCount = cursor == null ? 0 : cursor.getCount();
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Page size and offset travel in the sort-order string, so each query returns up to 20
            // rows after skipping offset rows.
            cursor = resolver.query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME,
                    CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.TYPE}, null, null,
                    CallLog.Calls.DATE + " DESC limit 20 offset " + this.activity.offset);
            while (cursor != null && cursor.moveToNext() && !isCancelled()) {
                // offset advances once per row read, not once per page, so a page cut short by
                // cancellation moves it only by the rows it processed.
                this.activity.offset++;
                FileEntry entry = new FileEntry(cursor.getString(0), cursor.getLong(2), cursor.getLong(3), cursor.getInt(4), 0);
                entry.path = cursor.getString(1);
                entry.number = entry.name;
                entry.date = entry.firstTime;
                entry.callType = cursor.getInt(4);
                publishProgress(new FileEntry[]{entry});
            }
        } catch (SecurityException e) {
            AppUtils.writeDebugLog("CallLogImportTask: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final void onPostExecute(Object values) {
        Void value = (Void) values;
        this.activity.allLoaded = false;
        // For example, with 45 calls the pages at offsets 0, 20 and 40 bring offset to 45, and the
        // scroll listener is then removed.
        if (this.activity.offset >= this.activity.loadedCount) {
            this.activity.callLogList.setOnScrollListener(null);
        }
        if (this.activity.callLogAdapter.isEmpty() && this.hostActivity != null && !this.hostActivity.isFinishing()) {
            Dialog dialog = new Dialog((Context) this.activityRef.get());
            BoxUtils.showMessageDialog((Context) this.activityRef.get(), dialog, this.activity.getString(LockStringIds.call_log_no_log), new ActionClickListener3(9, this, dialog));
        }
        super.onPostExecute(value);
    }

    @Override
    public final void onProgressUpdate(Object[] objArr) {
        FileEntry[] callLogs = (FileEntry[]) objArr;
        this.activity.callLogs.add(callLogs[0]);
        this.activity.callLogAdapter.notifyDataSetChanged();
        super.onProgressUpdate(callLogs);
    }
}
