package com.braverex.util.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * A row of a DialogWithListview: passes the position to the dialog's listener, then closes the
 * dialog and drops its screen-off receiver.
 */
public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
	public final DialogWithListview dialog;

	public DialogItemClickListener(DialogWithListview dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		if (dialog.itemClickListener != null) {
			dialog.itemClickListener.OnClickListview(position);
		}
		dialog.dismiss();
		try {
			dialog.context.unregisterReceiver(dialog.receiver);
		} catch (IllegalArgumentException e) {
			// Already unregistered by a screen off.
		}
	}
}
