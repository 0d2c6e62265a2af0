package unnamed;

/**
 * Told when a part of the cleaner's work ends. Mode 0 serves the scanner: parts 1 and 2 each set
 * their ready flag, and once both are done the result is offered for cleaning. Mode 1 serves the
 * cleaner (part 3): it keeps the cleaned size and shows it.
 */
public final class ScanCallback3 {
    public final CleanerFragment fragment;
    public final int mode;

    public ScanCallback3(CleanerFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    public final void onFinished(int part, double size) {
        switch (mode) {
            case 0:
                synchronized (fragment) {
                    if (part == 1) {
                        fragment.cacheScanReady = true;
                    } else {
                        fragment.scanReady = true;
                    }
                    if (!fragment.cacheScanReady || !fragment.scanReady) {
                        return;
                    }
                }
                fragment.cacheScanner.controllerBridge.setScale(size);
                fragment.cacheScanner.controllerBridge.start();
                return;
            default:
                fragment.lastCleanedSize = size;
                fragment.cleanReady = true;
                fragment.cacheCleaner.controllerBridge.reset();
                fragment.runOnUiSafe(new ScanRunnable(fragment, 5));
                return;
        }
    }
}
