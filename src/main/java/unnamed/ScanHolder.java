package unnamed;

/** Holds the scan thread that PostTask 3 starts. */
public final class ScanHolder {
    public final Thread runner;

    public ScanHolder(Thread runner) {
        this.runner = runner;
    }
}
