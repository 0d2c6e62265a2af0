package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Writes the files that the backup agent (BMSBackupAgent) saves: the data (reports and spam
 * diary), the lists (black, white and word lists, time rules) and the settings (options.bmm).
 */
public final class BackupStore {

    private BackupStore() {}

    public static void storeData(Context context) {
        ApiUrls.backupReportSpam(context);
        ApiUrls.backupSpamDiary(context);
    }

    public static void storeLists(Context context) {
        ApiUrls.backupWhiteBlackList(context);
        ApiUrls.backupWhiteList(context);
        ApiUrls.backupWhiteOutList(context);
        ApiUrls.backupTimeLimited(context);
    }

    /** The app's settings file, copied to options.bmm under the backup lock. */
    public static void storeSettings(Context context) {
        File settings = new File(new File(context.getApplicationInfo().dataDir, "shared_prefs"),
                context.getPackageName() + "_preferences.xml");
        synchronized (ApiUrls.backupLock) {
            if (settings.exists()) {
                AppUtils.copyFile(settings, new File(context.getFilesDir(), "options.bmm"));
            }
        }
    }
}
