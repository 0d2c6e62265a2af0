package unnamed;

/**
 * One scan session of the virus diary: its row id, start time, scan type (below 10 the kind of
 * scan; status*10+1 once the session's detections were rechecked), the number of detections and
 * the number of items scanned.
 */
public final class ScanRecord {
    public final int id;
    public final long time;
    public final int scanType;
    public final int detectedCount;
    public final int scannedCount;

    public ScanRecord(int id, long time, int scanType, int detectedCount, int scannedCount) {
        this.id = id;
        this.time = time;
        this.scanType = scanType;
        this.detectedCount = detectedCount;
        this.scannedCount = scannedCount;
    }
}
