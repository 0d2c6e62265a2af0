/*
 * Handles a button in a call-log dialog: action 0 takes the selected entries out of the activity's
 * callLogs list and hands them to a background BatchOperationTask in mode 0, and any other action
 * only closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.braverex.safebox.call.CallLogPrivateActivity;

import java.util.ArrayList;

public final class CallLogDeleteClickListener implements View.OnClickListener {
	public final int action;
	public final CallLogClickListener presenter;
	public final Dialog dialog;

	@Override
	public final void onClick(View view) {
		int action = this.action;
		Dialog dialog = this.dialog;

		// 0: delete the selected call logs; any other action only closes the dialog
		if (action != 0) {
			dialog.cancel();
			return;
		}

		CallLogClickListener presenter = this.presenter;

		// With an empty list it returns without cancelling the dialog.
		if (presenter.activity.callLogs.size() <= 0) {
			return;
		}
		ArrayList toDelete = new ArrayList<FileEntry>();

		// collect the selected items
		for (FileEntry item : (ArrayList<FileEntry>) presenter.activity.callLogs) {
			if (item.selected) {
				toDelete.add(item);
			}
		}
		// delete selected items	
		if (toDelete.size() > 0) {
			CallLogPrivateActivity context = presenter.activity;
			// Entries leave the activity's list before the task starts, so the list no longer
			// holds them while the task works.
			context.callLogs.removeAll(toDelete);

			BatchOperationTask deleteTask = new BatchOperationTask(context, context, toDelete, 0);
			// The same selection is passed to the task's constructor and as the first execute
			// argument.
			deleteTask.execute(new ArrayList[]{toDelete, null, null});
		}
		dialog.cancel();

	}

	public CallLogDeleteClickListener(CallLogClickListener presenter, Dialog dialog, int action) {
		this.action = action;
		this.presenter = presenter;
		this.dialog = dialog;
	}
}
