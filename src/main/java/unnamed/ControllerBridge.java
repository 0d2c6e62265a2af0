package unnamed;

/**
 * Adapts scan and clean progress events to a CleanerFragment. Index events refresh the size
 * display and post scan progress, while offset events refresh it and post clean progress. reset
 * zeroes clean progress, stop zeroes scan progress, and start queues UI work and turns scanning
 * on; the remaining callbacks do nothing.
 */
public final class ControllerBridge implements ScanListener {
    public final CleanerFragment controller;

    public ControllerBridge(CleanerFragment controller) {
        this.controller = controller;
    }

    @Override
    public final void onPrepare() {
    }

    @Override
    public final void setScale(double size) {
        // Only stores the value on the fragment; nothing is redrawn here, unlike in the two update
        // callbacks.
        controller.pendingSize = size;
    }

    @Override
    public final void updateWithIndex(int index, double size) {
        CleanerFragment controller = this.controller;
        CleanerFragment.updateSizeDisplay(controller, size);
        CleanerFragment.postScanProgress(controller, index, size);
    }

    @Override
    public final void updateWithOffset(int offset, double size) {
        CleanerFragment controller = this.controller;
        CleanerFragment.updateSizeDisplay(controller, size);
        CleanerFragment.postCleanProgress(controller, offset, size);
    }

    @Override
    public final void reset() {
        CleanerFragment controller = this.controller;
        CleanerFragment.postCleanProgress(controller, 0, 0.0d);
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void start() {
        StorageVolume volume = CleanerFragment.externalVolume;
        CleanerFragment controller = this.controller;
        // Three tasks go through runOnUiSafe in this order; scanEnabled is set on the calling
        // thread after the first two are handed over and before the third.
        controller.runOnUiSafe(new ScanRunnable(controller, 4));
        controller.runOnUiSafe(new PostTask(this, 0));
        controller.scanEnabled = true;
        controller.runOnUiSafe(new ScanRunnable(controller, 0));
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void stop() {
        CleanerFragment controller = this.controller;
        CleanerFragment.postScanProgress(controller, 0, 0.0d);
    }
}
