/*
 * Runs a storage scan across two scanners, a ReportSender and a CacheScanner, each wired with
 * TimingEventListener callbacks that refer back to this object for scan and clean events.
 * startScan resets the shared progress fields and then starts the work on two new threads.
 */
package unnamed;

import android.content.Context;

public final class StorageScanner {
    public ActionDispatcher callback;
    public final PrefStore cache;
    public final Context context;
    public final CacheScanner fileScanner;
    public Callback listener;
    public final ReportSender sdScanner;
    public boolean scanning = false;
    public boolean finished = false;
    public boolean showProgress = true;
    public double totalSize;

    public StorageScanner(final Context context) {
        this.context = context;
        this.fileScanner = new CacheScanner(context);
        this.sdScanner = new ReportSender(context);
        this.cache = PrefStore.getInstance(context);
        final ReportSender sdScanner = this.sdScanner;
        // The scan listeners are built with type 0 for sdScanner and type 1 for fileScanner. Both
        // clean listeners use the one-argument constructor.
        sdScanner.scanListener = new TimingEventListener(this, 0);
        sdScanner.cleanListener = new TimingEventListener(this);
        final CacheScanner fileScanner = this.fileScanner;
        fileScanner.scanListener = new TimingEventListener(this, 1);
        fileScanner.cleanListener = new TimingEventListener(this);
    }

    public final void startScan(final boolean showProgress) {
        // All progress state is reset before the threads start, so every scan begins from zero.
        this.totalSize = 0.0;
        this.scanning = false;
        this.finished = false;
        this.showProgress = showProgress;
        final Context context = this.context;
        // Both storage locations are looked up on the calling thread and handed to the first task
        // together.
        final StorageLocation storageLocation = AppUtils.getStorage(context, "external_SDCard");
        final StorageLocation storageLocation2 = AppUtils.getStorage(context, "internal_SDCard");
        new Thread(new TaskRunnable2(this, storageLocation, storageLocation2, 10)).start();
        new Thread(new PostTask(this, 3)).start();
    }
}
