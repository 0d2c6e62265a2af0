/*
 * Storage-cleaning engine. startScan resets all lists and totals and starts background work.
 * scanDirectory walks folders and sorts writable files into APK, log, thumbnail and
 * residual-folder lists, adding each item's size in KB to a running total. Listeners get progress
 * through onScaleChanged, and reportProgress speaks only once both running and isScaned are true
 * again. cleanAll empties every list through removeItems, clears the clipboard, and frees app
 * caches through the package manager. If that call fails, it falls back to cleanAppCache. Folder
 * paths and their top-level filter flags are kept in two parallel lists, guarded by this object's
 * monitor.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class ReportSender {
    /**
     * Type codes for removeItems; each one names which running total the removed items are
     * subtracted from.
     */
    private static final int LOG = 0;
    private static final int THUMB = 1;
    private static final int APK = 2;
    private static final int JUNK = 3;

    public final PrefStore settings;
    public final Context context;
    public CleanListener cleanListener;
    public EventCallback scanListener;
    public final ArrayList packageList;
    public PackageManager packageManager;
    public final ArrayList clipboardList;
    /**
     * Running totals in KB, each built from file lengths divided by 1024.
     */
    public double logSize;
    public double junkSize;
    public double thumbnailSize;
    public double apkSize;
    public double selectedSize;
    public double clipboardSize;
    public final ArrayList apkList;
    public final ArrayList logList;
    public final ArrayList residualList;
    public final ArrayList thumbnailList;
    /**
     * reportProgress only calls the listener when both running and isScaned are true; startScan
     * sets both to false.
     */
    public boolean running = true;
    public boolean isScaned = true;
    /** Set while the folder scan (TaskRunnable2 kind 9) is under way. */
    public boolean pending;
    public final ScanScheduler scheduler = new ScanScheduler();
    /**
     * scanPaths and scanFlags stay in step, so the flag at index i belongs to the path at index i.
     */
    private final ArrayList<String> scanPaths = new ArrayList<>();
    private final ArrayList<Boolean> scanFlags = new ArrayList<>();

    /** Scans the given folders, each with its own top-level filter flag, one after the other. */
    public final class ScanScheduler {
        public final void schedule(String[] paths, boolean[] appFilter) {
            // appFilter must be at least as long as paths. Entries that are not directories are
            // skipped.
            for (int i = 0; i < paths.length; i++) {
                File root = new File(paths[i]);
                if (root.isDirectory()) {
                    scanDirectory(root, appFilter[i]);
                }
            }
        }
    }

    /** Adds a folder to the next scan; with appFilter its top level skips the app folders. */
    public final synchronized void addPath(String path, boolean appFilter) {
        // Null, empty and already-added paths are ignored. This keeps each folder scanned once and
        // the two lists the same length.
        if (path != null && path.length() > 0 && !scanPaths.contains(path)) {
            scanPaths.add(path);
            scanFlags.add(appFilter);
        }
    }

    /** The folders of the next scan: the shared storage first, then those added. */
    public final synchronized String[] collectPaths() {
        // The external storage root is inserted at index 0 with the filter on, and only if it is
        // not already listed. Repeated calls therefore do not add it twice.
        String primary = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (!scanPaths.contains(primary)) {
            scanPaths.add(0, primary);
            scanFlags.add(0, Boolean.TRUE);
        }
        return scanPaths.toArray(new String[0]);
    }

    public final synchronized boolean[] collectFlags() {
        // Copies the flags in the same order as collectPaths, so the two arrays line up only if
        // collectPaths has already run.
        boolean[] flags = new boolean[scanFlags.size()];
        for (int i = 0; i < flags.length; i++) {
            flags[i] = scanFlags.get(i);
        }
        return flags;
    }

    /** The folder scan is done: the totals are reported once the cache part is done too. */
    public final void flush() {
        // The path lists are cleared under the lock so that a concurrent addPath or collect call
        // sees either the old lists or empty ones.
        synchronized (this) {
            scanPaths.clear();
            scanFlags.clear();
        }
        pending = false;
        // Setting running back to true lets reportProgress report, provided isScaned is also true
        // by now.
        running = true;
        reportProgress();
    }

    public ReportSender(Context context) {
        this.context = context;
        settings = PrefStore.getInstance(context);
        apkList = new ArrayList();
        logList = new ArrayList();
        residualList = new ArrayList();
        thumbnailList = new ArrayList();
        packageList = new ArrayList();
        clipboardList = new ArrayList();
    }


    public static long getTotalDataSize() {
        String path = Environment.getDataDirectory().getPath();
        StatFs statFs = new StatFs(path);
        long blockSize = statFs.getBlockSize();
        long totalBlocks = statFs.getBlockCount();
        // The product is computed in long. For example, 4096-byte blocks times 1,000,000 blocks
        // gives 4,096,000,000 bytes.
        return blockSize * totalBlocks;

    }

    public final void reportProgress() {
        if (isScaned && running) {
            // Reports the scanned file count, their total KB, the selected count, and the selected
            // plus clipboard size.
            scanListener.onRangeChanged(countScanned(), totalSize(), countSelected(), selectedSize + clipboardSize);
        }
    }

    public final void cleanAppCache() {
        selectedSize = 0.0;
        packageList.clear();
        long now = System.currentTimeMillis();
        // The time of this clean is stored under "pre_lib_time_clean_app_cache" before the
        // listener hears about start and finish.
        settings.putLong2(now, "pre_lib_time_clean_app_cache");
        cleanListener.onCleanStart();
        cleanListener.onCleanFinished();
    }


    public final void cleanAll() {
        countAll();
        // The grand total is sent before any list is emptied, because removeItems sets the totals
        // to zero.
        cleanListener.onTotalSize(selectedSize + clipboardSize + logSize + junkSize + thumbnailSize + apkSize);
        removeItems(LOG, logList);
        removeItems(THUMB, thumbnailList);
        removeItems(APK, apkList);
        removeItems(JUNK, residualList);
        cleanListener.onListsUpdated();
        // The primary clip is replaced with empty plain text. Any failure is ignored, and the size
        // and list are reset either way.
        if (clipboardList != null && clipboardList.size() > 0) {
            try {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("", ""));
            } catch (Exception e) {
            }
            clipboardSize = 0.0;
            clipboardList.clear();
            cleanListener.onCountChanged(countSelected(), selectedSize
                    + clipboardSize);
        }
        // When packages are selected, freeStorageAndNotify is called through reflection with the
        // data partition size minus 1 byte. This sender is wrapped in the observer. Any reflection
        // failure falls back to cleanAppCache.
        if (packageList != null && packageList.size() > 0) {
            packageManager = context.getPackageManager();
            try {
                // freeStorageAndNotify is not public API, so it is looked up by reflection.
                Method freeStorageAndNotify = packageManager.getClass()
                        .getDeclaredMethod("freeStorageAndNotify", long.class, IPackageDataObserver.class);
                try {
                    freeStorageAndNotify.invoke(packageManager, getTotalDataSize() - 1, new FreeSpaceObserver(this));
                } catch (IllegalArgumentException e) {
                    cleanAppCache();
                } catch (IllegalAccessException e) {
                    cleanAppCache();
                } catch (InvocationTargetException e) {
                    cleanAppCache();
                }
            } catch (NoSuchMethodException e) {
                cleanAppCache();
            }
        } else {
            // With no packages selected, the clean finishes here, because nothing else will report
            // it.
            cleanListener.onCleanFinished();
        }
    }

    public final void removeItems(int type, ArrayList items) {
        // Items are taken from the front until the list is empty. Each size is subtracted from the
        // total for its type, and each item is handed to its own new thread.
        while (!items.isEmpty()) {
            PooledValue item = (PooledValue) items.remove(0);
            switch (type) {
                case LOG:
                    logSize -= item.size;
                    break;
                case THUMB:
                    thumbnailSize -= item.size;
                    break;
                case APK:
                    apkSize -= item.size;
                    break;
                case JUNK:
                    junkSize -= item.size;
                    break;
            }
            new Thread(new TaskRunnable3(14, this, item)).start();
        }
        // The total is then set to exactly zero, which also drops any rounding left by the
        // subtractions.
        switch (type) {
            case LOG:
                logSize = 0.0;
                break;
            case THUMB:
                thumbnailSize = 0.0;
                break;
            case APK:
                apkSize = 0.0;
                break;
            case JUNK:
                junkSize = 0.0;
                break;
        }
    }

    /**
     * Counts items in all six lists; countScanned covers only the four file lists, and
     * countSelected covers packages and the clipboard.
     */
    public final int countAll() {
        int sum = 0;
        sum += packageList.size();
        sum += clipboardList.size();
        sum += logList.size();
        sum += residualList.size();
        sum += thumbnailList.size();
        sum += apkList.size();
        return sum;
    }

    public final int countScanned() {
        int sum = 0;
        sum += logList.size();
        sum += residualList.size();
        sum += thumbnailList.size();
        sum += apkList.size();
        return sum;
    }

    public final void startScan(final StorageVolume primaryVolume, final StorageVolume secondaryVolume) {
        // The listener is told first. All lists and totals are then reset before the two
        // background threads start, so they begin from empty state.
        scanListener.onComplete();
        this.isScaned = false;
        this.running = false;
        this.logSize = 0.0;
        this.junkSize = 0.0;
        this.thumbnailSize = 0.0;
        this.apkSize = 0.0;
        this.selectedSize = 0.0;
        this.clipboardSize = 0.0;
        this.packageList.clear();
        this.clipboardList.clear();
        this.apkList.clear();
        this.logList.clear();
        this.residualList.clear();
        this.thumbnailList.clear();
        new Thread(new PostTask(this, 2)).start();
        new Thread(new TaskRunnable2(this, primaryVolume, secondaryVolume, 9)).start();
    }

    public final boolean scanDirectory(File root, boolean isAppFilter) {
        // Returns false when the folder cannot be listed or is empty, and true otherwise. Callers
        // use a false result to decide whether a subfolder is stale junk.
        File[] files = root.listFiles();
        if (files == null)
            return false;
        if (files.length == 0) {
            return false;
        }
        for (final File file : files) {
            final String fileName = file.getName().toLowerCase();
            // Only writable files are considered; anything else that is not a writable directory
            // is ignored.
            if (file.isFile() && file.canWrite()) {
                // length() / 1024 is long division, so sizes are whole KB. For example, 1500 bytes
                // becomes 1.0.
                double fileSize = file.length() / 1024;
                if (fileName.endsWith(".apk")) {
                    // An .apk file is listed only when the package manager cannot read it as a
                    // package, that is, when getPackageArchiveInfo returns null.
                    if (context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0) == null) {
                        apkSize += fileSize;
                        PooledValue item = PooledValue.obtain();
                        item.title = file.getAbsolutePath();
                        item.size = fileSize;
                        apkList.add(item);
                        scanListener.onScaleChanged(countScanned(), totalSize());
                    }
                } else if (fileName.endsWith(".inf") || fileName.endsWith(".lnk")) {
                    apkSize += fileSize;
                    PooledValue item = PooledValue.obtain();
                    item.title = file.getAbsolutePath();
                    item.size = fileSize;
                    apkList.add(item);
                    scanListener.onScaleChanged(countScanned(), totalSize());
                } else {
                    // Other files whose first two bytes match the header, in either order, are
                    // also put on the APK list.
                    if (hasHeader(file.getAbsolutePath(), new byte[]{0x4D, 0x5A})) {
                        apkSize += fileSize;
                        PooledValue item = PooledValue.obtain();
                        item.title = file.getAbsolutePath();
                        item.size = fileSize;
                        apkList.add(item);
                        scanListener.onScaleChanged(countScanned(), totalSize());
                    } else if (fileName.endsWith(".log")) {
                        // A log is listed only from 2 MB up. For example, 2047 KB gives 1 and is
                        // skipped, while 2048 KB gives 2 and is listed.
                        if ((int) (fileSize / 1024) >= 2) {
                            logSize += fileSize;
                            PooledValue item = PooledValue.obtain();
                            item.title = file.getAbsolutePath();
                            item.size = fileSize;
                            logList.add(item);
                            scanListener.onScaleChanged(countScanned(), totalSize());
                        }
                    }
                }
            } else if (file.isDirectory() && file.canWrite()) {
                // Each file directly inside a .thumbnails folder is listed. Subfolders inside it
                // are neither listed nor walked.
                if (fileName.endsWith(".thumbnails")) {
                    File[] thumbnails = file.listFiles();
                    if (thumbnails != null) {
                        for (File thumbnail : thumbnails) {
                            if (thumbnail.isFile()) {
                                thumbnailSize += thumbnail.length() / 1024;
                                PooledValue item = PooledValue.obtain();
                                item.title = thumbnail.getAbsolutePath();
                                double size = thumbnail.length() / 1024;
                                item.size = size;
                                thumbnailList.add(item);
                                scanListener.onScaleChanged(
                                        countScanned(),
                                        totalSize());
                            }
                        }
                    }
                } else {
                    boolean isCacheDir = false;
                    boolean isJunk = false;
                    if (isAppFilter) {

                        // With the filter on, these two folders are skipped entirely, neither
                        // walked nor listed.
                        if (fileName.equals(".android_secure")
                                || fileName.equals("android")) {
                            continue;
                        }
                        // Folders named by any of the first 8 entries of ScanKeywords.appKeywords
                        // are left unwalked and are never marked as junk.
                        for (int index = 0; index < 8; index++) {
                            if (fileName.equals(ScanKeywords.appKeywords[index])) {
                                isCacheDir = true;
                                break;
                            }
                        }
                        if (!isCacheDir) {
                            // Subfolders are always walked with the filter off. A folder that is
                            // empty or unreadable is junk only if it was last modified more than
                            // 86400000 ms (24 hours) ago.
                            if (!scanDirectory(file, false)) {
                                long last = System.currentTimeMillis()
                                        - file.lastModified();
                                if (last > 86400000L) {
                                    isJunk = true;
                                }
                            }
                        }
                    } else {
                        if (!scanDirectory(file, false)) {
                            long last = System.currentTimeMillis()
                                    - file.lastModified();
                            if (last > 86400000L) {
                                isJunk = true;
                            }
                        }
                    }

                    if (isJunk) {
                        // A junk folder goes onto the residual list as a single item, sized by its
                        // own length in KB.
                        junkSize += file.length() / 1024;
                        PooledValue item = PooledValue.obtain();
                        item.title = file.getAbsolutePath();
                        double size = file.length() / 1024;
                        item.size = size;
                        residualList.add(item);
                        scanListener.onScaleChanged(
                                countScanned(), totalSize());
                    }
                }
            }
        }
        return true;
    }

    // Reads the first 20 bytes and compares the first two with the header, in either byte order.
    private static boolean hasHeader(String path, byte[] header) {
        boolean matches = false;
        try {
            RandomAccessFile raf = new RandomAccessFile(path, "r");
            byte[] buffer = new byte[20];
            try {
                int read = raf.read(buffer, 0, 20);
                // Files shorter than 20 bytes never match, because a short read leaves matches
                // false.
                if (read == 20) {
                    matches = (buffer[0] == header[0] && buffer[1] == header[1])
                            || (buffer[0] == header[1] && buffer[1] == header[0]);
                }
                raf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return matches;
    }

    /**
     * Packages and clipboard entries make up the selection whose size is reported next to the scan
     * totals.
     */
    public final int countSelected() {
        int sum = 0;
        sum += packageList.size();
        sum += clipboardList.size();
        return sum;
    }

    public final double totalSize() {
        return logSize + junkSize + thumbnailSize + apkSize;
    }
}
