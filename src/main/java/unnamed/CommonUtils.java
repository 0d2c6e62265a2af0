package unnamed;

import android.app.ActivityManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.preference.PreferenceManager;

import java.util.List;

/**
 * Small helpers of the account and lock screens: hidden strings, the app in front, and loading
 * the rule lists saved before a reinstall.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Hidden strings are not decoded: the value comes back as it is (see AppUtils.decode). */
    public static String decode(String hidden) {
        return AppUtils.decode(hidden);
    }

    /**
     * The package of the app in front: the last one moved to the foreground in the past minute
     * according to usage access, else the top running task; null when unknown.
     */
    public static String getForegroundPackage(Context context) {
        if (context == null) {
            return null;
        }
        String found = null;
        UsageStatsManager usage = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usage != null) {
            long now = System.currentTimeMillis();
            UsageEvents events = usage.queryEvents(now - 60_000L, now);
            UsageEvents.Event event = new UsageEvents.Event();
            while (events != null && events.hasNextEvent()) {
                events.getNextEvent(event);
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    found = event.getPackageName();
                }
            }
        }
        if (found == null) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
                if (tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null) {
                    found = tasks.get(0).topActivity.getPackageName();
                }
            }
        }
        return found;
    }

    /**
     * Loads the block and allow lists from bl.bmm and wl.bmm, the files the backup agent
     * restores: three lines per row (number, name, block type); bl.bmm starts with the WAP push
     * setting.
     */
    public static void loadOldData(Context context) {
        List<String> black = ConfigFileManager.readLines(context, "bl.bmm");
        List<String> white = ConfigFileManager.readLines(context, "wl.bmm");
        if (black.isEmpty() && white.isEmpty()) {
            return;
        }
        DatabaseAdapter db = new DatabaseAdapter(context);
        db.open();
        try {
            int start = 0;
            if (!black.isEmpty() && black.get(0).startsWith("wappush")) {
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putBoolean("wap_push", "wappushset".equals(black.get(0))).apply();
                start = 1;
            }
            for (int i = start; i + 2 < black.size(); i += 3) {
                db.addBlacklist(parseInt(black.get(i + 2)), black.get(i), black.get(i + 1));
            }
            for (int i = 0; i + 2 < white.size(); i += 3) {
                db.addWhitelist(parseInt(white.get(i + 2)), white.get(i), white.get(i + 1));
            }
        } finally {
            db.close();
        }
    }

    static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
