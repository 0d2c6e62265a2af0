package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * The cancel button of the scan schedule dialogs (mode 1 daily, 0 weekly): closes the dialog and
 * sets the schedule radios back to the saved schedule ("SchedulerScan": 1 none, 2 daily, 3
 * weekly), since opening the dialog unticked the others.
 */
public final class ScanTabletListener implements View.OnClickListener {
    public final ScanFragment fragment;
    public final AlertDialog dialog;
    public final int mode;

    public ScanTabletListener(ScanFragment fragment, AlertDialog dialog, int mode) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        int saved = fragment.preferences.getInt("SchedulerScan", 1);
        fragment.notScheduledRadio.setChecked(saved != 2 && saved != 3);
        fragment.dailyRadio.setChecked(saved == 2);
        fragment.weeklyRadio.setChecked(saved == 3);
        dialog.dismiss();
    }
}
