/*
 * Click handler for NotificationsListActivity chosen by its action code. Code 1 goes back, 0
 * clears every blocked-notification record, and any other code flips the disturb-block on/off
 * preference.
 */
package unnamed;

import android.app.NotificationManager;
import android.view.View;

import com.braverex.bms.disturbblock.notification.ui.NotificationsListActivity;

public final class NotificationsClickListener
        implements View.OnClickListener {
    public final int action;
    public final NotificationsListActivity activity;

    public NotificationsClickListener(NotificationsListActivity activity, int code) {
        action = code;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = action;
        NotificationsListActivity activity = this.activity;
        if (i != 0 && i != 1) {
            // The preference counts as true when unset, so the first click turns blocking off.
            // Turning it on resyncs notifications from notificationBlockDb; turning it off cancels
            // notification 9999.
            AppPreferences prefs = AppPreferences.getInstance(activity.getApplicationContext());
            if (!prefs.getBoolean("STATE_ON_OFF_DISTURB_BLOCK", true)) {
                prefs.putBoolean("STATE_ON_OFF_DISTURB_BLOCK", true);
                AppUtils.syncNotifications(activity.getApplicationContext(), activity.notificationBlockDb);
            } else {
                prefs.putBoolean("STATE_ON_OFF_DISTURB_BLOCK", false);
                ((NotificationManager) activity.getSystemService("notification")).cancel(9999);
            }
        }
        if (action != 1) {
            if (action == 0) {
                activity.notificationBlockDb.getClass();
                NotificationBlockDb.ensureDatabase();
                // A failed delete is only printed; the in-memory lists, the notification and the
                // views are cleared anyway.
                try {
                    NotificationBlockDb.database.execSQL("DELETE FROM notification_block");
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                activity.notifications.clear();
                activity.adapter.notifyDataSetChanged();
                ((NotificationManager) activity.getSystemService("notification")).cancel(9999);
                NotificationsListActivity.blockedNotifications.clear();
                // Hides the list and the delete button and shows the empty view (8 is View.GONE, 0
                // is View.VISIBLE).
                activity.notificationList.setVisibility(8);
                activity.emptyView.setVisibility(0);
                activity.deleteAllButton.setVisibility(8);
                return;
            }
        } else
            activity.onBackPressed();
    }
}
