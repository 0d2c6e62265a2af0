package unnamed;

/**
 * Told how a clean of the storage scan results goes: its start and end, the size about to be
 * freed, the emptied lists, and the selection left afterwards.
 */
public interface CleanListener {
    void onCleanStart();

    void onCleanFinished();

    /** The size in KiB that the clean is about to free. */
    void onTotalSize(double size);

    void onListsUpdated();

    /** The selected items left and their size in KiB. */
    void onCountChanged(int count, double size);
}
