package unnamed;

import android.widget.CompoundButton;

/**
 * The backup switch whose turning off a dialog asks to confirm; when the dialog is dismissed
 * (DialogOkListener kind 1, stop) the switch goes back on.
 */
public final class BackupCheckedListener {
    public final CompoundButton backupSwitch;

    public BackupCheckedListener(CompoundButton backupSwitch) {
        this.backupSwitch = backupSwitch;
    }
}
