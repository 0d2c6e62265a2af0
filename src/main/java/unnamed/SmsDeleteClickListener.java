/*
 * Handles the buttons of a delete confirmation dialog over the private SMS list. Action 0 closes
 * the dialog, removes every selected entry from the list, refreshes the adapter and hands the
 * removed entries to a background task. Any other action only closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

import com.braverex.safebox.message.SmsPrivateActivity;

import java.util.ArrayList;

public final class SmsDeleteClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dialog.cancel();
                int size = handler.activity.items.size();
                if (size > 0) {
                    // Selected entries are gathered first, so the list is not changed while it is
                    // being walked by index.
                    ArrayList<SmsEntry> listDeleted = new ArrayList<SmsEntry>();

                    for (int i = 0; i < size; i++) {
                        if (((SmsEntry) handler.activity.items.get(i)).selected) {
                            listDeleted.add((SmsEntry) handler.activity.items.get(i));
                        }
                    }

                    if (listDeleted.size() > 0) {
                        // The list and adapter are updated before the task starts, so the entries
                        // leave the screen at once.
                        handler.activity.items.removeAll(listDeleted);
                        handler.activity.adapter.notifyDataSetChanged();
                        SmsPrivateActivity activity = handler.activity;
                        // The task receives the activity, its activity field, the removed entries,
                        // the back listener and mode 0.
                        AsyncTask task = new DefaultSmsContext(activity, activity.activity, listDeleted, activity.backListener, 0);
                        activity.getClass();
                        task.execute(new Void[] {
                                null, null, null
                        });
                    }
                }
                break;
            default:
                dialog.cancel();
                break;
        }
    }

    public SmsDeleteClickListener(SmsClickListener handler, Dialog dialog, int action) {
        this.action = action;
        this.handler = handler;
        this.dialog = dialog;
    }
    public final int action;
    public final SmsClickListener handler;
    public final Dialog dialog;
}
