/*
 * Deletes a list of chat messages from the sms table on a worker thread while a non-cancelable
 * progress dialog shows the count and percentage. The constructor builds the dialog and sets a
 * preference flag, and doInBackground deletes one row per item and publishes the running count.
 * onProgressUpdate removes the same item from the activity's static message list and advances the
 * bar. onPostExecute dismisses the dialog, clears the flag, starts a media refresh and finishes
 * the activity when its adapter is empty.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braverex.safebox.message.BkavMessageActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeleteSmsTask extends AsyncTask implements DialogInterface.OnCancelListener {
	public final Dialog dialog;
	public final TextView percentNumberText;
	public final ProgressBar progressBar;
	public final TextView percentText;
	public final BkavMessageActivity activity;
	public final Context context;
	public final int total;
	public final ArrayList items;

	/**
	 * The first activity is the one finished at the end and the source of display metrics, while
	 * the second supplies the context, resources, preferences and database. Each item must be a
	 * ChatMessage, because doInBackground casts it.
	 */
	public DeleteSmsTask(BkavMessageActivity activity, BkavMessageActivity originalActivity, ArrayList arrayOfItems) {

	  this.activity = activity;
      this.context = originalActivity;
      
      Resources localResources = originalActivity.getResources();
      this.items = arrayOfItems;
      
      // Set true before any deletion, and onPostExecute sets it back to false once all rows are
      // gone.
      PreferenceStore.getInstance(originalActivity).putBoolean2("add_delete_sms_from_app",true);
      
      String loadingText = localResources.getString(LockStringIds.box_loading);
      
      View localView = View.inflate(originalActivity, LayoutIds.dialog_progress_horizen, null);
      
      this.percentText = ((TextView)localView.findViewById(ViewIds4.progress_horizen_percent));
      this.percentNumberText = ((TextView)localView.findViewById(ViewIds4.progress_horizen_percent_number));
      this.progressBar = ((ProgressBar)localView.findViewById(ViewIds4.progress_horizen_progressbar));
      
      TextView totalView = (TextView)localView.findViewById(ViewIds4.progress_horizen_percent_total);
      StringBuilder totalText = new StringBuilder("/");
      StringUtils.bindTotal(arrayOfItems, totalText, totalView);
      
      ((TextView)localView.findViewById(ViewIds4.progress_horizen_title)).setText(loadingText);
      
      
      DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
      
      // The bar's maximum is the item count, so the count published after each deletion is the bar
      // position.
      this.total = arrayOfItems.size();
      this.progressBar.setMax(this.total);
      this.dialog = new Dialog(originalActivity);
      
      
      View decorView = this.dialog.getWindow().getDecorView();
      decorView.setBackgroundResource(android.R.color.transparent);
      this.dialog.setContentView(localView);
      
      this.dialog.setCancelable(false);
      this.dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);

      StringUtils.layoutWindow(displayMetrics.widthPixels, 13, 14, this.dialog.getWindow(), -2);
	}

    @Override
    public final Object doInBackground(Object[] paramArrayOfParams) {
        // count is the 1-based number of rows deleted so far. onProgressUpdate reads item count -
        // 1, which is this same item because the ArrayList iterator walks in index order.
        int count = 0;
        ChatMessage userItem;
        for (Iterator localIterator = this.items.iterator(); localIterator.hasNext(); ) {
            userItem = ((ChatMessage) localIterator.next());
            // The shared in-memory list is changed on the UI thread in onProgressUpdate, where the
            // adapter is notified at once.
            long messageId = userItem.id;
            // The result of getInstance is discarded, and the delete goes through the static
            // database field, keyed by the message's _id.
            DatabaseHelper.getInstance(context);
            DatabaseHelper.ensureOpen();
            DatabaseHelper.database.delete("sms", "_id=?", new String[]{String.valueOf(messageId)});
            count += 1;
            publishProgress(new Integer[]{count});
        }
        
        return null;
    }

    @Override
    public final void onCancelled() {
        Dialog localDialog = this.dialog;
        if ((localDialog != null) && (localDialog.isShowing())) {
            localDialog.dismiss();
        }
        super.onCancelled();
    }

    @Override
    public final void onPostExecute(Object paramObject) {
        Void localVoid = (Void) paramObject;
        BkavMessageActivity.adapter.notifyDataSetChanged();
        Dialog localDialog = this.dialog;
        if ((localDialog != null) && (localDialog.isShowing())) {
            localDialog.dismiss();
        }
        Context context = this.context;      
        PreferenceStore.getInstance(context).putBoolean2("add_delete_sms_from_app",false);

        new MediaRefreshTask(context, 1).execute(new Void[]{null, null, null});
        // Runs after the dialog closes and the refresh starts, and closes the activity if every
        // message was removed.
        if (BkavMessageActivity.adapter.isEmpty()) {
            this.activity.finish();
        }
        super.onPostExecute(localVoid);
    }
 
    @Override
    public final void onPreExecute() {
        Dialog localDialog = this.dialog;
        if (localDialog != null) {
            localDialog.show();
        }
        super.onPreExecute();
    }

    @Override
    public final void onProgressUpdate(Object[] paramArrayOfProgress) {
        Integer[] arrayOfInteger = (Integer[]) paramArrayOfProgress;
        BkavMessageActivity.messages.remove(this.items.get(arrayOfInteger[0] - 1));
        BkavMessageActivity.adapter.notifyDataSetChanged();
        this.progressBar.setProgress(arrayOfInteger[0]);
        // Integer division truncates: with 3 items the first update gives 1 * 100 / 3 = 33, shown
        // as 33%. Progress is only published after a deletion, so total is at least 1 here.
        String str = arrayOfInteger[0] * 100 / this.total + "%";
        this.percentText.setText(str);
        String countText = Integer.toString(arrayOfInteger[0]);
        this.percentNumberText.setText(countText);
        super.onProgressUpdate(arrayOfInteger);
    }

    @Override
    public final void onCancel(DialogInterface paramDialogInterface) {
        // Cancelling the dialog cancels the task, and a cancelled task gets onCancelled instead of
        // onPostExecute.
        cancel(true);
    }
}
