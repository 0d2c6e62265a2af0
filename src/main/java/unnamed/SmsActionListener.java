package unnamed;

import android.os.Handler;
import android.os.Message;

import com.braverex.safebox.message.SmsPrivateActivity;

/**
 * Told by the delete (kind 0) or restore (kind 1) task of the private threads that its run has
 * ended. The selection is gone with the moved rows, so the edit bar's buttons go back to their
 * unselected state.
 */
public final class SmsActionListener extends Handler {
    public final SmsPrivateActivity activity;
    public final int kind;

    public SmsActionListener(SmsPrivateActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void handleMessage(Message msg) {
        SmsPrivateActivity activity = this.activity;
        // The buttons exist only once onCreate has run.
        if (activity.restoreButton == null || activity.deleteButton == null) {
            return;
        }
        activity.selectedIndex = -1;
        activity.restoreButton.setText(activity.getResources().getString(LockStringIds.button_restore));
        activity.restoreButton.setEnabled(false);
        activity.deleteButton.setText(activity.getResources().getString(LockStringIds.button_delete));
        activity.deleteButton.setEnabled(false);
    }
}
