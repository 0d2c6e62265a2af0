/*
 * Handles clicks on a scan button. Built for a LicenseExpiredActivity, it sets state 0 and ignores
 * clicks. Built for a ScanActivity, it sets state 1: each click swaps the label between scan and
 * stop, and the click that shows stop starts a ScanWorker.
 */
package unnamed;

import android.view.View;

import com.braverex.license.LicenseExpiredActivity;

public final class ScanButtonListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 does nothing, and any other value treats target as a
     * ScanActivity.
     */
    public int state;
    public final Object				target;
    public boolean	flag;

    public ScanButtonListener(LicenseExpiredActivity activity) {
        state = 0;
        target = activity;
        flag = false;
    }

    public ScanButtonListener(LicenseExpiredActivity activity, int i) {
        this(activity);
    }

    public ScanButtonListener(ScanActivity scanActivity) {
        state = 1;
        target = scanActivity;
        flag = true;
    }

    public ScanButtonListener(ScanActivity scanActivity, int i) {
        this(scanActivity);
    }

    @Override
    public final void onClick(View view) {
        switch (state) {
        case 0:
            break;

        default:
            ScanActivity scanActivity = ((ScanActivity) target);
            scanActivity.getActivity();
            flag = true;
            // flag ends false only when the label was the scan text. So a worker starts only on
            // the scan-to-stop click, and a stop click just restores the label.
            if (scanActivity.scanButton.getText().toString().equals(scanActivity.getString(StringIds.scan_button)))
            {
                flag = false;
                scanActivity.scanButton.setText(scanActivity.getString(StringIds.stop));
            }
            else
            {
                scanActivity.scanButton.setText(scanActivity.getString(StringIds.scan_button));
            }
            if(!flag)
            {
                // Starts a new ScanWorker thread on every scan click, handing it this listener.
                new ScanWorker(this).start();
            }
            break;
        }
    }
}
