package unnamed;

import android.view.View;

/**
 * The cleaner panel's steps, by kind: 1 and 2 are the two scan parts and 3 the clean, run on
 * worker threads; 0 (scan done), 4 (storage figures) and 5 (clean done) update the views and run
 * on the UI thread.
 */
public final class ScanRunnable implements Runnable {
    public final CleanerFragment fragment;
    public final int kind;

    public ScanRunnable(CleanerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CleanerFragment f = this.fragment;
        switch (kind) {
            case 0:
                f.scanIcon.clearAnimation();
                f.scanLabel.setVisibility(View.VISIBLE);
                // With nothing found the panel goes back to its first state, so a tap scans again.
                if (f.pendingSize > 0) {
                    f.scanLabel.setText(f.getStringSafe(R.string.clean_junk));
                } else {
                    f.scanLabel.setText(f.getStringSafe(R.string.scan));
                    f.scanTotalLayout.setVisibility(View.GONE);
                }
                return;
            case 1:
                f.cacheScanner.scanAppCaches();
                return;
            case 2:
                f.cacheScanner.scanExternalCaches();
                return;
            case 3:
                f.cleanReady = false;
                f.cacheCleaner.clean(f.cacheScanner);
                return;
            case 5:
                f.scanIcon.clearAnimation();
                f.scanTotalLayout.setVisibility(View.GONE);
                f.scanLabel.setText(f.getStringSafe(R.string.scan));
                f.scanLabel.setVisibility(View.VISIBLE);
                f.cleanMemoryView.setText(f.getStringSafe(R.string.cleaned_memory) + ": " + Hashing.formatSize(f.lastCleanedSize));
                f.cleanMemoryLayout.setVisibility(View.VISIBLE);
                return;
            default:
                f.storageSize.setText(Hashing.formatSize(f.totalSize));
                f.appsSize.setText(Hashing.formatSize(f.cacheScanner.totalSize()));
                return;
        }
    }
}
