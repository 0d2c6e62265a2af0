package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Key listener of the dialogs that an activity shows as its whole screen: pressing back dismisses
 * the dialog and closes the activity. Kind tells the host (0 blocked notice, 1 spam type picker,
 * 2 contact picker).
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final Activity activity;
    public final int kind;

    public DialogKeyListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        dialog.dismiss();
        this.activity.finish();
        return true;
    }
}
