package unnamed;

/**
 * Answers the question asked while a virus scan runs: yes (start2) ends the scan, no (stop) lets
 * it go on. The scan waits between steps while "Scanning" is 2; either answer changes it and wakes
 * the scan, and puts back the initialised flag as it was before the question.
 */
public final class StopScanConfirmListener implements DialogCallback {
    public final ClickListener2 listener;
    public final boolean wasInitialized;

    public StopScanConfirmListener(ClickListener2 listener, boolean wasInitialized) {
        this.listener = listener;
        this.wasInitialized = wasInitialized;
    }

    private void answer(int scanning) {
        listener.fragment.preferences.putInt("Scanning", scanning);
        ScanUtil.initialized = wasInitialized;
        if (MalwareScanner.scanLock != null) {
            synchronized (MalwareScanner.scanLock) {
                MalwareScanner.scanLock.notifyAll();
            }
        }
    }

    @Override
    public final void start2() {
        answer(-1);
    }

    @Override
    public final void stop() {
        answer(1);
    }
}
