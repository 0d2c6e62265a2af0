package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.antivirus.MalwareListActivity;
import com.braverex.antivirus.ReportScanVirusActivity;
import com.braverex.antivirus.ScanDiary;

/**
 * Buttons of the scan report: 0 is the lone OK, 1 continues to the list of found malware so it
 * can be uninstalled, 2 skips to the scan diary. Each closes the report.
 */
public final class ReportButtonListener implements View.OnClickListener {
    public final ReportScanVirusActivity activity;
    public final int action;

    public ReportButtonListener(ReportScanVirusActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 1: {
                Intent intent = new Intent(activity.getApplicationContext(), MalwareListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                break;
            }
            case 2: {
                Intent intent = new Intent(activity.getApplicationContext(), ScanDiary.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
            }
            default:
                break;
        }
        activity.finish();
    }
}
