package unnamed;

import android.content.Context;

/**
 * Told how the report sent by ScanUtil.submitReport ended: onComplete gets whether the report
 * server took it and its answer. The outcome goes to the debug log while the virus log is on.
 */
public final class ReportCallback {
    public final String fileName;
    public final Context context;

    public ReportCallback(String fileName, Context context) {
        this.fileName = fileName;
        this.context = context;
    }

    public final void onComplete(boolean delivered, String response) {
        if (AppPreferences.getInstance(context).getBuildVirusLog(Boolean.FALSE)) {
            AppUtils2.writeDebugLog("ScanUtil::submitReport::" + fileName + (delivered ? " sent: " : " failed: ") + response);
        }
    }
}
