package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.call.CallLogPrivateImportActivity;
import com.braverex.safebox.message.SmsPrivateThreadImportActivity;

import java.util.ArrayList;

@SuppressWarnings("rawtypes")
public final class PrivateImportTask extends AsyncTask {
    // 0 imports call log entries, 1 imports SMS thread entries
    public final int mode;
    /**
     * Holds FileEntry items when mode is 0 and ContactItem items when mode is 1; the import
     * loop casts each element to match the mode.
     */
    public final ArrayList numbers;
    public final Activity activity;
    public final Context context;
    public final Dialog dialog;
    /**
     * Counts only entries for which a new contact was inserted, so numbers already present never
     * raise it.
     */
    public int addedCount;
    public final TextView percentView;
    public final TextView numberView;
    public final ProgressBar progressBar;

    /**
     * Captured once from numbers.size(), so later changes to the list do not move the bar maximum
     * or the percent divisor.
     */
    public final int totalCount;

    @SuppressWarnings("unchecked")
    public PrivateImportTask(
            final SmsPrivateThreadImportActivity activity,
            final SmsPrivateThreadImportActivity context,
            final ArrayList numbers) {
        super();

        // Mode 1 makes finishImport clear the SMS import running flag and return the result to the
        // SMS import activity.
        this.mode = 1;
        this.activity = activity;
        this.context = context;
        this.numbers = numbers;
        this.addedCount = 0;

        View v = LayoutInflater.from(context).inflate(
                LayoutIds.dialog_progress_horizen, null);

        this.percentView = (TextView) v
                .findViewById(ViewIds4.progress_horizen_percent);
        this.numberView = (TextView) v
                .findViewById(ViewIds4.progress_horizen_percent_number);
        this.progressBar = (ProgressBar) v
                .findViewById(ViewIds4.progress_horizen_progressbar);
        TextView total = (TextView) v
                .findViewById(ViewIds4.progress_horizen_percent_total);
        StringUtils.showTotalCount(numbers, new StringBuilder("/"), total);

        ((TextView) v.findViewById(ViewIds4.progress_horizen_title))
                .setText(context.getString(LockStringIds.box_loading));

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int width = dm.widthPixels;

        totalCount = numbers.size();
        progressBar.setMax(totalCount);

        dialog = new Dialog(context);
        dialog.getWindow().getDecorView()
                .setBackgroundResource(android.R.color.transparent);
        dialog.setContentView(v);
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // Thirteen fourteenths of the screen width, e.g. 1080 px wide gives a dialog 1002 px wide.
        dialog.getWindow().setLayout(width * 13 / 14,
                LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
    }

    @SuppressWarnings("unchecked")
    public PrivateImportTask(
            final CallLogPrivateImportActivity activity,
            final CallLogPrivateImportActivity context,
            final ArrayList numbers) {
        super();

        // Mode 0 leaves the SMS running flag untouched and returns the result to the call log
        // import activity.
        this.mode = 0;
        this.activity = activity;
        this.context = context;
        this.numbers = numbers;
        this.addedCount = 0;

        View v = LayoutInflater.from(context).inflate(
                LayoutIds.dialog_progress_horizen, null);

        this.percentView = (TextView) v
                .findViewById(ViewIds4.progress_horizen_percent);
        this.numberView = (TextView) v
                .findViewById(ViewIds4.progress_horizen_percent_number);
        this.progressBar = (ProgressBar) v
                .findViewById(ViewIds4.progress_horizen_progressbar);
        TextView total = (TextView) v
                .findViewById(ViewIds4.progress_horizen_percent_total);
        StringUtils.showTotalCount(numbers, new StringBuilder("/"), total);

        ((TextView) v.findViewById(ViewIds4.progress_horizen_title))
                .setText(context.getString(LockStringIds.box_loading));

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int width = dm.widthPixels;

        totalCount = numbers.size();
        progressBar.setMax(totalCount);

        dialog = new Dialog(context);
        dialog.getWindow().getDecorView()
                .setBackgroundResource(android.R.color.transparent);
        dialog.setContentView(v);
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        dialog.getWindow().setLayout(width * 13 / 14,
                LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
    }

    public final void importNumbers(ArrayList... params) {

        // A task cancelled before it starts imports nothing, and onPostExecute is then not called,
        // so the activity stays open.
        if (isCancelled()) {
            return;
        }

        // Only the first list passed to execute is imported; the numbers field is used only for
        // the total and the result intent.
        final ArrayList fNumbers = params[0];
        ContactLookup helper = ContactLookup.getInstance(context);
        for (Object object : fNumbers) {
            try {
                // Stays -1 unless an insert happens, which is the only path that counts an entry
                // and publishes progress.
                long id = -1;

                String name;
                String number;
                if (mode == 0) {
                    // A call-log entry keeps the contact name in path and the number in name.
                    FileEntry fe = (FileEntry) object;
                    name = fe.path;
                    number = fe.name;
                } else {
                    ContactItem te = (ContactItem) object;
                    name = te.name;
                    number = te.address;
                }
                number = BoxUtils.normalizeNumber(number);

                if (name != null && !name.equals("")) {
                    final ThreadInfo item = new ThreadInfo(name, number);
                    // A number that already has a contact is skipped without being counted.
                    if (helper.findContact(context, number) == null) {
                        id = ContactLookup.insertContact(context, item);
                    }
                    ContentValues cv = new ContentValues();

                    int minlength = 6;
                    String head = item.number;
                    String tail = item.number;
                    // For numbers longer than six characters, e.g. 0912345678, head becomes the
                    // last six reversed, 876543, and tail the first four, 0912; neither value is
                    // used afterwards.
                    if (tail.length() > minlength) {
                        head = tail.substring(tail.length() - minlength);
                        head = new StringBuffer(head).reverse().toString();
                        tail = tail.substring(0, tail.length() - minlength);
                    }
                } else {
                    // With no usable name the number serves as the display name too.
                    final ThreadInfo item = new ThreadInfo(number, number);
                    if (helper.findContact(context, number) == null) {
                        id = ContactLookup.insertContact(context, item);
                    }
                }

                if (id > -1) {
                    AppUtils.handleImportedNumber(context, number);
                    addedCount++;
                    publishProgress(new Integer[] { addedCount });
                }
            } catch (Exception e) {
                // Dont care
            }
        }
    }

    public final void updateProgress(Integer... progress) {
        progressBar.setProgress(progress[0].intValue());
        // Integer percent of the initial total, e.g. 3 of 8 shows 37%; an empty list makes the
        // divisor zero and throws here.
        percentView.setText((int) (addedCount * 100) / (int) (totalCount)
                + "%");
        numberView.setText(Integer.toString(addedCount));
        super.onProgressUpdate(progress);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        importNumbers((ArrayList[]) params);
        return null;
    }

    @Override
    public final void onCancelled() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onCancelled();
    }

    @Override
    public final void onPostExecute(Object result) {
        finishImport((Void) result);
    }

    @Override
    public final void onPreExecute() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        super.onPreExecute();
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
        updateProgress((Integer[]) values);
    }

    /**
     * Runs on the UI thread after doInBackground and always closes the calling activity with
     * RESULT_OK.
     */
    public final void finishImport(final Void void1) {

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // No insert at all is reported as the contacts already existing, even when entries failed.
        if (addedCount > 0) {
            Toast.makeText(context,
                    context.getString(LockStringIds.contact_add_success),
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context,
                    context.getString(LockStringIds.contact_exist),
                    Toast.LENGTH_LONG).show();
        }
        new MediaRefreshTask(context, 1).execute(new Void[] {
                null, null, null
        });

        if (mode != 0) {
            SmsPrivateThreadImportActivity.importRunning = false;
        }
        Intent intent = new Intent();
        // Carries the whole list given to the constructor, not only the numbers that were added.
        intent.putStringArrayListExtra("number_list", numbers);
        intent.putExtra("number_count", addedCount);

        Activity intoImportActivity;
        if (mode == 0) {
            intoImportActivity = (CallLogPrivateImportActivity) activity;
        } else {
            intoImportActivity = (SmsPrivateThreadImportActivity) activity;
        }
        intoImportActivity.setResult(
                Activity.RESULT_OK, intent);
        intoImportActivity.finish();
        super.onPostExecute(void1);
    }

}
