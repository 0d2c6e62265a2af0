package unnamed;

/** A package held in BlockedAppStore. */
public final class PackageEntry {
    public final String packageName;

    public PackageEntry(String packageName) {
        this.packageName = packageName;
    }
}
