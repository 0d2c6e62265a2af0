package unnamed;

/**
 * Starts the storage scan of the report sender on the two storage volumes.
 */
public final class VolumeScanner {
    public final ReportSender sender;

    public VolumeScanner(ReportSender sender) {
        this.sender = sender;
    }

    public final void scanVolumes(StorageVolume primary, StorageVolume secondary) {
        sender.startScan(primary, secondary);
    }
}
