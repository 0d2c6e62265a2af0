package unnamed;

import android.content.Context;

import com.braverex.core.BkavApplication;

/**
 * Background work started by the diary screens, chosen by kind:
 * 17 and 18, the private diary screen opened or cleared: opens its database ahead of use;
 * 20, the spam diary cleared: writes the spam diary backup file (see BMSBackupAgent);
 * 22, a time rule deleted: writes the time rules backup file;
 * 25 and 26, a scan found malware or the scan diary opened: opens the virus diary ahead of use.
 */
public final class BackgroundScanRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public BackgroundScanRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = owner instanceof Context ? ((Context) owner).getApplicationContext()
                : BkavApplication.appContext;
        if (context == null) {
            return;
        }
        try {
            switch (kind) {
                case 17:
                case 18:
                    if (DiaryRepository.context == null) {
                        DiaryRepository.context = context;
                    }
                    DiaryManager.instance.refresh();
                    break;
                case 20:
                    ApiUrls.backupSpamDiary(context);
                    break;
                case 22:
                    ApiUrls.backupTimeLimited(context);
                    break;
                default:
                    VirusDiaryHelper.getInstance(context);
                    break;
            }
        } catch (RuntimeException e) {
            AppUtils.writeDebugLog("BackgroundScanRunnable " + kind + ": " + e.getMessage());
        }
    }
}
