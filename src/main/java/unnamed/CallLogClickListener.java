package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braverex.safebox.call.CallLogPrivateActivity;

import java.util.ArrayList;

/**
 * Handles CallLogPrivateActivity clicks: 0 back, 1 delete selected, 2 confirm dialog, any other
 * value toggles edit mode.
 */
public final class CallLogClickListener implements View.OnClickListener {

	public final CallLogPrivateActivity activity;

	public final int mode;

	public CallLogClickListener(CallLogPrivateActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		int i = mode;
		CallLogPrivateActivity callLogPrivateActivity = activity;
		ArrayList arrayList;
		ArrayList arrayList2;
		View inflate;
		TextView textView;
		TextView textView2;
		View button;
		View button2;
		Dialog dialog;
		View.OnClickListener callLogDeleteClickListener;
		switch (i) {
			case 0:
				callLogPrivateActivity.onBackPressed();
				return;
			case 1:
				// Does nothing when the list is empty or no entries are selected.
				if (callLogPrivateActivity.callLogs.size() > 0) {
					arrayList = new ArrayList();
					arrayList2 = callLogPrivateActivity.callLogs;
					i = arrayList2.size();
					for (int index = 0; index < i; index++) {
						FileEntry callLogModel = (FileEntry) arrayList2.get(index);
						if (callLogModel.selected) {
							arrayList.add(callLogModel);
						}
					}
					if (arrayList.size() > 0) {
						// Selected entries leave the shown list before the background batch task
						// runs on them.
						callLogPrivateActivity.callLogs.removeAll(arrayList);
						new BatchOperationTask(callLogPrivateActivity, callLogPrivateActivity, arrayList, 1).execute(new ArrayList[]{arrayList, null, null});
						return;
					}
					return;
				}
				return;
			case 2:
				inflate = View.inflate(callLogPrivateActivity.self, LayoutIds.dialog_info, null);
				textView = (TextView) inflate.findViewById(ViewIds4.dialog_info_title);
				textView2 = (TextView) inflate.findViewById(ViewIds4.dialog_info_message);
				button = (Button) inflate.findViewById(ViewIds4.dialog_info_btnok);
				button2 = (Button) inflate.findViewById(ViewIds4.dialog_info_btn_cancle);
				textView.setText(callLogPrivateActivity.getString(StringIds2.app_name));
				textView2.setText(callLogPrivateActivity.getString(LockStringIds.confirm_delete_private_callog));
				dialog = new Dialog(callLogPrivateActivity.self);
				dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
				dialog.setContentView(inflate);
				dialog.show();
				// Both dialog buttons share this listener and the dialog; 0 handles OK, 1 Cancel.
				callLogDeleteClickListener = new CallLogDeleteClickListener(this, dialog, 0);
				button.setOnClickListener(callLogDeleteClickListener);
				callLogDeleteClickListener = new CallLogDeleteClickListener(this, dialog, 1);
				button2.setOnClickListener(callLogDeleteClickListener);
				return;
			default:
				// Mode 0 shows the add/edit bar, mode 1 the restore/delete bar; each click
				// switches to the other.
				if (callLogPrivateActivity.mode == 0) {
					callLogPrivateActivity.mode = 1;
					callLogPrivateActivity.addEditLayout.setVisibility(View.GONE);
					callLogPrivateActivity.restoreDeleteLayout.setVisibility(View.VISIBLE);
				} else {
					callLogPrivateActivity.mode = 0;
					callLogPrivateActivity.addEditLayout.setVisibility(View.VISIBLE);
					callLogPrivateActivity.restoreDeleteLayout.setVisibility(View.GONE);
				}
				// Redraws rows so the list reflects the new mode.
				callLogPrivateActivity.callLogAdapter.notifyDataSetChanged();
				return;
		}
	}
}
