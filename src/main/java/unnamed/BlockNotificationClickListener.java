package unnamed;

import android.view.View;

import com.braverex.safebox.applock.notification.BlockNotificationActivity;

/**
 * Buttons of the blocked-notification list: 0 goes back, any other value deletes every stored
 * notification and empties the list.
 */
public final class BlockNotificationClickListener implements View.OnClickListener {
	public final BlockNotificationActivity activity;
	public final int action;

	public BlockNotificationClickListener(BlockNotificationActivity activity, int action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	public final void onClick(View v) {
		BlockNotificationActivity activity = this.activity;
		if (action == 0) {
			activity.finish();
			return;
		}
		AppDatabaseHelper.getNotificationHelper(activity.getApplicationContext());
		try {
			AppDatabaseHelper.openNotificationDb();
			AppDatabaseHelper.notificationDb.delete("Notifications", null, null);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		activity.notifications.clear();
		if (activity.adapter != null) {
			activity.adapter.notifyDataSetChanged();
		}
		AppUtils.onNotificationsChanged(activity.getApplicationContext());
	}
}
