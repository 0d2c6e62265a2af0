package unnamed;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Finds the cleaner's junk in two parts that run on their own threads: the cache of every
 * installed app (part 1) and the app cache folders under Android/data on external storage (part
 * 2). Sizes are in KiB. Progress goes to controllerBridge, the end of each part to scanCallback.
 */
public final class CacheScanner {
    public final Context context;
    public ScanCallback3 scanCallback;
    public ControllerBridge controllerBridge;
    /** External cache folders found by part 2; CacheCleaner deletes them. */
    public final ArrayList cacheDirs = new ArrayList();
    public double appCacheSize;
    public double fileCacheSize;
    public int found;

    public CacheScanner(Context context) {
        this.context = context;
    }

    /** Forgets the last result, so the next scan starts from nothing. */
    public final synchronized void reset() {
        cacheDirs.clear();
        appCacheSize = 0.0d;
        fileCacheSize = 0.0d;
        found = 0;
    }

    public final synchronized double totalSize() {
        return appCacheSize + fileCacheSize;
    }

    private synchronized void addAppCache(double size) {
        appCacheSize += size;
        found++;
        controllerBridge.updateWithIndex(found, appCacheSize + fileCacheSize);
    }

    private synchronized void addCacheDir(File dir, double size) {
        cacheDirs.add(dir);
        fileCacheSize += size;
        found++;
        controllerBridge.updateWithIndex(found, appCacheSize + fileCacheSize);
    }

    /** Part 1: the cache size of each installed app. */
    public final void scanAppCaches() {
        synchronized (this) {
            appCacheSize = 0.0d;
        }
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> apps = pm.getInstalledApplications(0);
        for (ApplicationInfo app : apps) {
            long bytes = 0L;
            try {
                if (Build.VERSION.SDK_INT >= 26) {
                    // Needs usage access; without it the query throws and the app counts 0.
                    StorageStatsManager stats = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
                    StorageStats appStats = stats.queryStatsForPackage(StorageManager.UUID_DEFAULT, app.packageName, Process.myUserHandle());
                    bytes = appStats.getCacheBytes();
                } else {
                    bytes = queryCacheBytes(pm, app.packageName);
                }
            } catch (Exception e) {
                bytes = 0L;
            }
            if (bytes > 0L) {
                addAppCache(bytes / 1024);
            }
        }
        scanCallback.onFinished(1, totalSize());
    }

    // Before API 26 the sizes come from the hidden getPackageSizeInfo, which answers through an
    // observer.
    private static long queryCacheBytes(PackageManager pm, String packageName) throws Exception {
        final long[] result = new long[1];
        final CountDownLatch latch = new CountDownLatch(1);
        Method method = pm.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
        method.invoke(pm, packageName, new IPackageStatsObserver.Stub() {
            @Override
            public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
                if (succeeded && stats != null) {
                    result[0] = stats.cacheSize + stats.externalCacheSize;
                }
                latch.countDown();
            }
        });
        latch.await(2, TimeUnit.SECONDS);
        return result[0];
    }

    /** Part 2: the cache folders of the apps on external storage. */
    public final void scanExternalCaches() {
        synchronized (this) {
            cacheDirs.clear();
            fileCacheSize = 0.0d;
        }
        File dataRoot = new File(Environment.getExternalStorageDirectory(), "Android/data");
        File[] appDirs = dataRoot.listFiles();
        if (appDirs != null) {
            for (File appDir : appDirs) {
                File cache = new File(appDir, "cache");
                if (cache.isDirectory() && cache.canWrite()) {
                    double size = folderSize(cache) / 1024;
                    if (size > 0) {
                        addCacheDir(cache, size);
                    }
                }
            }
        }
        scanCallback.onFinished(2, totalSize());
    }

    public static long folderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }
}
