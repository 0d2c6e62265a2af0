/*
 * Imports a list of phone numbers into a local contact store on a background thread, while a
 * progress dialog that cannot be cancelled shows how many were added. The constructor builds the
 * dialog from a layout and sets the bar's maximum to the list size. onPreExecute shows the dialog.
 * doInBackground inserts each number not already stored and publishes the running count after each
 * insert, and onProgressUpdate redraws the bar, percent and count. onPostExecute dismisses the
 * dialog, registers and starts an ImportTask on the same list through ContactTaskHolder, and
 * toasts either the imported count or an already-exists message. The importedCount field is
 * written on the worker thread and read on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class AsyncTaskRunner extends AsyncTask<Void, Integer, Void> {
    public final Activity referencedActivity;
    public final ArrayList numbers;
    /**
     * Number of numbers actually inserted. It rises only on a successful insert, so numbers
     * already present, or numbers whose import throws, are not counted.
     */
    public int importedCount;
    public final Activity activity;
    public final ArrayList numbersToSync;
    public final ContactLookup contactLookup;
    public final TextView percentText;
    public final TextView countText;
    public final ProgressBar progressBar;
    /**
     * List size, fixed at construction and used as the percent divisor. Progress is published only
     * after an insert, which needs at least one number, so this is nonzero whenever it is divided
     * by.
     */
    public final int total;
    public final Dialog dialog;

    public AsyncTaskRunner(Activity activity, ArrayList numbers) {
        // Holds the same activity as the activity field; onPostExecute checks that it is not
        // finishing before showing a toast.
        this.referencedActivity = new WeakReference<>(activity).get();
        Resources resources = activity.getResources();
        this.numbers = numbers;
        String title = resources.getString(LockStringIds.box_loading);
        this.importedCount = 0;
        this.activity = activity;
        this.numbersToSync = numbers;
        this.contactLookup = ContactLookup.getInstance(activity);
        View view = View.inflate(activity, LayoutIds.dialog_progress_horizen, null);
        this.percentText = (TextView) view.findViewById(ViewIds.progress_horizen_percent);
        this.countText = (TextView) view.findViewById(ViewIds.progress_horizen_percent_number);
        this.progressBar = (ProgressBar) view.findViewById(ViewIds.progress_horizen_progressbar);
        TextView totalText = (TextView) view.findViewById(ViewIds.progress_horizen_percent_total);
        StringUtils.setCountText(numbers, new StringBuilder("/"), totalText);
        ((TextView) view.findViewById(ViewIds.progress_horizen_title)).setText(title);
        int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
        this.total = numbers.size();
        // The bar's maximum is the whole list while its progress is the inserted count, so it
        // fills completely only when every number was new.
        this.progressBar.setMax(this.total);
        this.dialog = new Dialog(activity);
        this.dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        this.dialog.setContentView(view);
        this.dialog.setCancelable(false);
        this.dialog.getWindow().setGravity(16);
        // Width is 13/14 of the screen in whole pixels: on a 1080 px wide screen, 1080 * 13 / 14 =
        // 1002.
        this.dialog.getWindow().setLayout(widthPixels * 13 / 14, -2);
        this.dialog.setCancelable(false);
    }

    @Override
    protected Void doInBackground(Void... params) {
        Activity activity = this.activity;
        // Cancellation is checked once, before the loop; the loop then runs over the whole list.
        if (!isCancelled()) {
            Iterator iterator = this.numbers.iterator();
            while (iterator.hasNext()) {
                String number;
                String name;
                // A number whose cast or name lookup throws is skipped and leaves the count
                // unchanged.
                try {
                    number = (String) iterator.next();
                    name = AppUtils2.getContactNameByNumber(activity, number);
                } catch (Exception e) {
                    continue;
                }
                try {
                    long insertedId;
                    // When no name is found (null or empty), the normalized number is stored as
                    // both the name and the number.
                    if (name != null && !name.equals("")) {
                        String normalized = BoxUtils.normalizeNumber(number);
                        ContactEntry entry = new ContactEntry(name, normalized);
                        // An insert happens only when no entry has this normalized number;
                        // otherwise insertedId is -1 and the number is not counted.
                        insertedId = ContactLookup.findByNumber(activity, normalized) == null ? ContactLookup.insert(activity, entry) : -1L;
                        String entryNumber = entry.number;
                        if (entryNumber.length() > 6) {
                            String tail = entryNumber.substring(entryNumber.length() - 6);
                            new StringBuffer(tail).reverse();
                            entryNumber.substring(0, entryNumber.length() - 6);
                        }
                    } else {
                        String normalized = BoxUtils.normalizeNumber(number);
                        ContactEntry entry = new ContactEntry(normalized, normalized);
                        insertedId = ContactLookup.findByNumber(activity, normalized) == null ? ContactLookup.insert(activity, entry) : -1L;
                    }
                    if (insertedId > -1L) {
                        // The pre-incremented count is published, so values[0] in onProgressUpdate
                        // equals importedCount at that moment.
                        publishProgress(++this.importedCount);
                    }
                } catch (Exception e) {
                    // a number that fails to import is skipped
                }
            }
        }
        return null;
    }

    /**
     * On cancel only the dialog is dismissed; AsyncTask does not call onPostExecute then, so no
     * follow-up ImportTask or toast happens.
     */
    @Override
    protected void onCancelled() {
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Void result) {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            // A failure while dismissing is printed, and the follow-up task and the toast still
            // run.
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Activity activity = this.activity;
        ContactTaskHolder holder = ContactTaskHolder.getInstance(activity);
        // The activity must be a ContactPrivateActivity, or this cast throws ClassCastException.
        AsyncTask task = new ImportTask(holder, (com.braverex.safebox.contact.ContactPrivateActivity) activity, this.numbersToSync);
        // The new task is stored in the shared holder before it starts.
        holder.currentTask = task;
        task.execute(new Void[]{null, null, null});
        Activity referenced = this.referencedActivity;
        // A toast is shown only while the activity is not finishing. With zero inserts, the
        // already-exists message is shown instead of a count.
        if (referenced != null && !referenced.isFinishing()) {
            if (this.importedCount > 0) {
                Toast.makeText(activity, this.importedCount + " " + activity.getResources().getString(LockStringIds.contact_count_imported), 1).show();
            } else {
                Toast.makeText(activity, activity.getResources().getString(LockStringIds.contact_exist), 1).show();
            }
        }

        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        Dialog dialog = this.dialog;
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }

        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        int progress = values[0];
        this.progressBar.setProgress(progress);
        // Integer percent of the whole list: 3 inserted out of 8 gives 300 / 8 = 37, shown as
        // "37%".
        String percent = this.importedCount * 100 / this.total + "%";
        this.percentText.setText(percent);
        this.countText.setText(Integer.toString(this.importedCount));
        super.onProgressUpdate(values);
    }
}
