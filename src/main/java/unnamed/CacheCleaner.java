package unnamed;

import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Removes what CacheScanner found: the external cache folders, and the app caches through the
 * hidden freeStorageAndNotify, which only frees them where the platform lets the app call it.
 * Sizes are in KiB.
 */
public final class CacheCleaner {
    public final Context context;
    public ScanCallback3 scanCallback;
    public ControllerBridge controllerBridge;

    public CacheCleaner(Context context) {
        this.context = context;
    }

    public final void clean(CacheScanner scanner) {
        double cleaned = 0.0d;
        int removed = 0;
        ArrayList dirs;
        double appCache;
        synchronized (scanner) {
            dirs = new ArrayList(scanner.cacheDirs);
            appCache = scanner.appCacheSize;
        }
        for (Object item : dirs) {
            File dir = (File) item;
            double size = CacheScanner.folderSize(dir) / 1024;
            deleteContents(dir);
            cleaned += size;
            removed++;
            controllerBridge.updateWithOffset(removed, cleaned);
        }
        if (appCache > 0) {
            try {
                PackageManager pm = context.getPackageManager();
                // Asks to free all but one byte of the data partition, which makes the platform
                // drop every app cache.
                Method free = pm.getClass().getMethod("freeStorageAndNotify", long.class, IPackageDataObserver.class);
                free.invoke(pm, ReportSender.getTotalDataSize() - 1, null);
                cleaned += appCache;
                removed++;
                controllerBridge.updateWithOffset(removed, cleaned);
            } catch (Exception e) {
                // Not allowed on this platform: the app caches stay.
            }
        }
        scanner.reset();
        scanCallback.onFinished(3, cleaned);
    }

    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
