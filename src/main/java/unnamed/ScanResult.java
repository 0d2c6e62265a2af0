package unnamed;

/**
 * The outcome of scanning one app or APK file in front of the user: what was scanned (a
 * package name or a path), its name to show, the file that was read and what the scan found.
 */
public final class ScanResult {
    public final String target;
    public final CharSequence label;
    public final String sourcePath;
    public final MalwareInfo info;

    public ScanResult(String target, CharSequence label, String sourcePath, MalwareInfo info) {
        this.target = target;
        this.label = label;
        this.sourcePath = sourcePath;
        this.info = info;
    }

    /** Whether the scan found malware. */
    public final boolean isInfected() {
        return info != null && info.malwareType > 0;
    }
}
