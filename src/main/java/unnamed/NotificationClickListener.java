/*
 * One listener class serves a popup's buttons: action 0 closes the activity, and any other action
 * forwards the clicked view to its OK handler.
 */
package unnamed;

import android.view.View;

import com.braverex.ui.activity.NotificationPopupActivity;

public final class NotificationClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is built; only the value 0 is special.
     */
    public final int action;
    public final NotificationPopupActivity activity;

    public NotificationClickListener(NotificationPopupActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            default:
                activity.okButtonOnClick(view);
        }
    }
}
