/*
 * Shows a progress dialog that cannot be cancelled while a background loop walks a list of
 * ContactItem. For each address it looks up a thread id and adds the count returned by
 * ApiUrls.importMessages to a running total. The constructor builds the dialog and sets the
 * add_delete_sms_from_app flag, and onPreExecute shows the dialog and sets importRunning. Each
 * item publishes the thread counter. onPostExecute toasts the totals, clears both flags, starts
 * MediaRefreshTask and finishes the activity with the number list as its result.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.message.SmsPrivateThreadImportActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class PrivateThreadImportTask extends AsyncTask<ArrayList<ContactItem>, Integer, Void> {
    public final TextView percentView;
    public final TextView percentNumberView;
    public final ProgressBar progressBar;
    public final SmsPrivateThreadImportActivity activity;
    /**
     * Sent back as the number_list extra in onPostExecute; its size also sets total.
     */
    public final ArrayList number;
    public final int total;
    public final Context context;
    public final Dialog dialog;
    /**
     * Sum of the counts returned by importMessages over all items. It is written on the background
     * thread and read in onPostExecute.
     */
    public int messageCount;
    /**
     * Rises only for items that go through the cursor branch. Items with a stored count never
     * raise it, so progress can stay below total.
     */
    public int threadCount;

    public PrivateThreadImportTask(
            final SmsPrivateThreadImportActivity activity,
            final SmsPrivateThreadImportActivity context,
            ArrayList numbers) {
        this.activity = activity;
        this.number = numbers;
        this.context = context;
        this.messageCount = 0;
        this.threadCount = 0;
        // Set to true here and reset to false in onPostExecute.
        PreferenceStore.getInstance(context).putBoolean2(
                "add_delete_sms_from_app", true);
        View inflate = View.inflate(context,
                LayoutIds.dialog_progress_horizen, null);
        this.percentView = (TextView) inflate
                .findViewById(ViewIds4.progress_horizen_percent);
        this.percentNumberView = (TextView) inflate
                .findViewById(ViewIds4.progress_horizen_percent_number);
        this.progressBar = (ProgressBar) inflate
                .findViewById(ViewIds4.progress_horizen_progressbar);
        TextView totalView = (TextView) inflate
                .findViewById(ViewIds4.progress_horizen_percent_total);
        StringUtils.setSizeText(numbers, new StringBuilder("/"), totalView);
        ((TextView) inflate.findViewById(ViewIds4.progress_horizen_title))
                .setText(context.getString(LockStringIds.box_loading));
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Taken from the constructor list, not the executed one. It is both the progress bar
        // maximum and the percent divisor.
        this.total = numbers.size();
        progressBar.setMax(total);
        this.dialog = new Dialog(context);
        this.dialog.getWindow().getDecorView()
                .setBackgroundResource(android.R.color.transparent);
        this.dialog.setContentView(inflate);
        this.dialog.setCancelable(false);
        this.dialog.getWindow().setGravity(16);
        // 16 is Gravity.CENTER_VERTICAL and -2 is WRAP_CONTENT. Multiplying before dividing keeps
        // precision: a 1080 px screen gives 14040 / 14 = 1002 px, whereas dividing first would
        // give 1001.
        this.dialog.getWindow().setLayout(width * 13 / 14, -2);
        this.dialog.setCancelable(false);
    }

    @Override
    public final Void doInBackground(ArrayList[] lists) {
        // Cancellation is checked only once, before the loop, so a cancel during the loop does not
        // stop it.
        if (isCancelled())
            return null;

        Iterator iterator = lists[0].iterator();
        while (iterator.hasNext()) {
            ContactItem contactItem = (ContactItem) iterator.next();
            Context ctx = context;
            String address = contactItem.address;
            int threadId = ApiUrls.getThreadId(ctx, address);
            SmsPrivateThreadImportActivity activity1 = activity;

            int storedCount = activity1.dbHelper.getMessageCount(address);
            // A positive stored count from dbHelper for this address skips the cursor query and
            // does not raise threadCount.
            if (storedCount > 0) {
                int imported = ApiUrls.importMessages(context, threadId,
                        storedCount);
                messageCount += imported;
                // the running total is checked, not this thread's count
                if (messageCount > 0)
                    ApiUrls.updateThread(context, threadId);
            } else {
                // Otherwise the count comes from the thread's msg_count column, passed with the
                // contact name through getImportCount. A null or empty cursor skips the item, but
                // progress is still published.
                Cursor cursor = ApiUrls.queryThread(
                        context, threadId);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        DatabaseHelper helper = activity.dbHelper;
                        int count = (int) helper.getImportCount(cursor.getInt(cursor
                                        .getColumnIndex("msg_count")),
                                context, contactItem.name);
                        int imported = ApiUrls.importMessages(context, threadId,
                                count);

                        messageCount += imported;
                        if (messageCount > 0)
                            ApiUrls.updateThread(context, threadId);
                        threadCount = (1 + threadCount);

                    }
                    // Closed whether or not a row was found.
                    cursor.close();
                }
            }
            // Publishes the thread counter, not the position in the list.
            publishProgress(new Integer[]{Integer.valueOf(threadCount)});

        }
        return null;
    }

    @Override
    public final void onCancelled() {
        if (this.dialog != null) {
            boolean bool = this.dialog.isShowing();
            if (bool)
                this.dialog.dismiss();
        }
        super.onCancelled();
    }

    @Override
    public final void onPostExecute(Void result) {
        StringBuilder builder;
        if (this.dialog != null) {
            boolean bool = this.dialog.isShowing();
            if (bool)
                this.dialog.dismiss();
        }

        builder = new StringBuilder();
        // The toast is built from the thread count, the message count and three string resources.
        // For example, 2 threads and 15 messages give text that starts with "2 " and contains "15
        // ".
        Integer threads = threadCount;
        builder.append(threads);
        builder.append(" ");
        StringUtils.appendString(context, LockStringIds.message_conversation,
                builder, ", ");
        int i = messageCount;
        builder.append(i);
        builder.append(" ");
        builder.append(
                activity.getString(LockStringIds.message_message))
                .append(" ");
        builder.append(
                context.getString(LockStringIds.imported));
        String message = builder.toString();
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        PreferenceStore.getInstance(context).putBoolean2(
                "add_delete_sms_from_app", false);

        new MediaRefreshTask(context, 1)
                .execute(new Void[]{null, null,
                        null});
        // Cleared here after being set in onPreExecute; onCancelled does not change it.
        SmsPrivateThreadImportActivity.importRunning = false;
        Intent intent = new Intent();
        intent.putStringArrayListExtra("number_list", number);
        // -1 is Activity.RESULT_OK, so the caller receives the constructor's number list with a
        // success result.
        activity.setResult(-1, intent);
        activity.finish();
        super.onPostExecute(result);
    }

    @Override
    public final void onPreExecute() {
        SmsPrivateThreadImportActivity.importRunning = true;
        Dialog current;
        boolean bool;
        current = dialog;
        bool = current != null;
        if (bool) {
            current = dialog;
            bool = current.isShowing();
            if (!bool) {
                current = dialog;
                current.show();
            }
        }
        super.onPreExecute();
    }

    @Override
    public final void onProgressUpdate(Integer[] progress) {
        super.onProgressUpdate(progress);
        Object value = progress[0];
        // The published value equals threadCount at the time it was sent.
        int i = ((Integer) (((Object) (value)))).intValue();
        ProgressBar bar = progressBar;
        bar.setProgress(i);

        int j = threadCount;
        // Integer math on the threadCount field, not on the published value. For example, 3 of 8
        // gives 300 / 8 = 37%.
        int k = j * 100;
        int m = k / total;
        value = m + "%";
        percentView.setText((CharSequence) value);

        String countText = Integer.toString(threadCount);
        percentNumberView.setText(countText);
    }
}
