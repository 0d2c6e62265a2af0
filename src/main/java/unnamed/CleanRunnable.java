package unnamed;

/**
 * Shows the cleaner's progress on the UI thread: how many items and how much space were found
 * (flag 0, scanning) or removed (flag 1, cleaning) so far.
 */
public final class CleanRunnable implements Runnable {
    public final CleanerFragment fragment;
    public final int progress;
    public final double size;
    public final int flag;

    public CleanRunnable(CleanerFragment fragment, int progress, double size, int flag) {
        this.fragment = fragment;
        this.progress = progress;
        this.size = size;
        this.flag = flag;
    }

    @Override
    public final void run() {
        fragment.scanTotalSize.setText(Hashing.formatSize(size));
        fragment.scanSizeText.setText(String.valueOf(progress));
        if (flag == 1) {
            fragment.cleaned = size;
        } else {
            fragment.scannedSize = size;
        }
    }
}
