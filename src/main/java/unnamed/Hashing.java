package unnamed;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.StatFs;

import com.braverex.core.BkavApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Hashes (lock patterns, hex digits), sizes of storage for the cleaner, usage statistics, and
 * the codes the setup screens hand each other.
 */
public final class Hashing {
    private Hashing() {
    }

    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /** The error the phone-number screen last showed (31 to 33). */
    public static int errorCode;
    /** The result of the last phone-number check (21: the number needs a user check). */
    public static int resultCode;

    /** The context the size queries run for, and the sizes already measured per path. */
    public static Context sizeContext;
    public static final HashMap<String, long[]> sizeCache = new HashMap<>();

    /** Hidden strings stay as they are (see AppUtils.decode). */
    public static String decode(String hidden) {
        return AppUtils.decode(hidden);
    }

    /**
     * The address of a server endpoint that the code keeps hidden: the endpoint on the server
     * the settings name (see AppUtils.serverUrl).
     */
    public static String decryptUrl(String hidden) {
        return AppUtils.serverUrl(BkavApplication.appContext, hidden);
    }

    /** The SHA-1 (hex) of a lock pattern given as its cell numbers in drawing order. */
    public static String hashPattern(ArrayList pattern) {
        byte[] cells = new byte[pattern.size()];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = ((Number) pattern.get(i)).byteValue();
        }
        return AppUtils.hex(AppUtils.digest("SHA-1", cells));
    }

    /** Today's date as the cleaner keeps it (dd/MM/yyyy). */
    public static String todayDate() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
    }

    /** A size in KiB, the cleaner's unit, written in B, KB, MB or GB. */
    public static String formatSize(double kib) {
        return AppUtils.formatSize((long) (kib * 1024));
    }

    // ---------------------------------------------------------------- storage sizes

    /** Forgets the sizes measured before, so the next queries measure again. */
    public static void prepare() {
        synchronized (sizeCache) {
            sizeCache.clear();
        }
    }

    /** Sets the context the size queries run for. */
    public static void prepareFor(Context context) {
        sizeContext = context.getApplicationContext();
    }

    /** Total and free bytes of the volume holding the path, measured once until prepare. */
    public static long[] measure(String path) {
        synchronized (sizeCache) {
            long[] sizes = sizeCache.get(path);
            if (sizes == null) {
                try {
                    StatFs stat = new StatFs(path);
                    sizes = new long[]{stat.getTotalBytes(), stat.getAvailableBytes()};
                } catch (IllegalArgumentException e) {
                    sizes = new long[]{0L, 0L};
                }
                sizeCache.put(path, sizes);
            }
            return sizes;
        }
    }

    /** The volume's size in KiB, the cleaner's unit. */
    public static double getTotalSize(String path) {
        return measure(path)[0] / 1024.0;
    }

    /** The volume's free space in KiB. */
    public static double getAvailableSize(String path) {
        return measure(path)[1] / 1024.0;
    }

    // ---------------------------------------------------------------- usage

    /** How the apps were used over the last 30 days; empty without usage access. */
    public static List<UsageStats> getUsageStats(Context context) {
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null) {
            return Collections.emptyList();
        }
        long now = System.currentTimeMillis();
        List<UsageStats> stats = manager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, now - 30L * 86400000L, now);
        return stats == null ? Collections.<UsageStats>emptyList() : stats;
    }
}
