/*
 * Click listener for a dialog shown by SchedulerSettingsFragment: a click restores the fragment's
 * scheduler radio state and then dismisses the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

public final class DialogClickListener
        implements View.OnClickListener {

    public final int action;
    public final AlertDialog dialog;
    public final SchedulerSettingsFragment owner;

    public DialogClickListener(SchedulerSettingsFragment owner,
            AlertDialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 and every other value run the same two steps, so the value passed in does not
        // change what a click does.
        switch (action) {
        case 0:
            SchedulerSettingsFragment.restoreSchedulerRadio(owner);
            dialog.dismiss();
            break;

        default:
            SchedulerSettingsFragment.restoreSchedulerRadio(owner);
            dialog.dismiss();
            break;
        }

    }

}
