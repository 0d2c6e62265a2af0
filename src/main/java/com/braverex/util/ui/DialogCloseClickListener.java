package com.braverex.util.ui;

import android.view.View;

/**
 * The close button of a DialogWithListview: dismisses it and drops its screen-off receiver.
 */
public final class DialogCloseClickListener implements View.OnClickListener {
	public final DialogWithListview dialog;

	public DialogCloseClickListener(DialogWithListview dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		try {
			dialog.context.unregisterReceiver(dialog.receiver);
		} catch (IllegalArgumentException e) {
			// Already unregistered by a screen off.
		}
	}
}
