package unnamed;

/**
 * Progress hooks of the cleaner's cache scan and clean, which CacheScanner and CacheCleaner call
 * from their worker threads.
 */
public interface ScanListener {
    void onPrepare();

    /** Records the size found by the last scan. */
    void setScale(double size);

    /** Scan progress: items found so far and their size. */
    void updateWithIndex(int index, double size);

    /** Clean progress: items removed so far and their size. */
    void updateWithOffset(int offset, double size);

    /** Clean progress back to zero. */
    void reset();

    void onFinish();

    /** The scan has finished and its result can be offered for cleaning. */
    void start();

    void onHide();

    /** Scan progress back to zero. */
    void stop();
}
