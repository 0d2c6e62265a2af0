package unnamed;

/**
 * Thread that runs the privacy scan of the scan button's screen; the scan checks the listener's
 * flag and stops when the user presses stop.
 */
public final class ScanWorker extends Thread {
    public final ScanButtonListener listener;

    public ScanWorker(ScanButtonListener listener) {
        super("ScanWorker");
        this.listener = listener;
    }

    @Override
    public final void run() {
        ((ScanActivity) listener.target).scanApps(listener);
    }
}
