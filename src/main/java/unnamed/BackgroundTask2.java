package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

/**
 * Small background jobs, picked by kind:
 * 2 loads the anti-spam time rules once the services start;
 * 3 fetches the advertising data (notification and popup) and notes when;
 * 4, 11, 13 and 15 follow a change of the private content: with automatic backup on, the
 * private databases are packed into the backup folder (4 only checks that the folder exists);
 * 18 and 19 tell the message and diary lists that a blocked message was stored;
 * 20 ends the temporary silence that a blocked call or message started.
 */
public final class BackgroundTask2 implements Runnable {
    public final Context context;
    public final int kind;

    public BackgroundTask2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                SpamFilter.loadRuleList(context);
                return;
            case 3: {
                AdSchedulerHelper helper = AdSchedulerHelper.getInstance(context);
                helper.downloadAdImageAsync(1);
                helper.downloadAdImageAsync(3);
                AppPreferences.getInstance(context).putLong("time_update_ads_data", System.currentTimeMillis());
                ApiUrls.adsUpdating = false;
                return;
            }
            case 4:
                new java.io.File(BackupHelper.rootDir).mkdirs();
                return;
            case 11:
            case 13:
            case 15:
                if (AppPreferences.getInstance(context.getApplicationContext()).isAutoBackupEnabled(Boolean.FALSE)) {
                    BackupHelper.packTempDatabases(context);
                }
                return;
            case 18:
                LocalBroadcastHelper.getInstance(context).sendBroadcast(new Intent("update_listview"));
                return;
            case 19:
                LocalBroadcastHelper.getInstance(context).sendBroadcast(new Intent("update_spam_diary"));
                return;
            case 20: {
                if (AppUtils2.silentModeActive) {
                    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (manager != null && manager.isNotificationPolicyAccessGranted()) {
                        manager.setInterruptionFilter(AppUtils2.savedInterruptionFilter);
                    }
                    AppUtils2.silentModeActive = false;
                }
                return;
            }
            default:
                AppUtils.writeDebugLog("BackgroundTask2: no job of kind " + kind);
        }
    }
}
