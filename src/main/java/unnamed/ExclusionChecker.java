package unnamed;

/**
 * Whether a file is on the user's scan ignore list (IgnoreAppsDbHelper, type 1 rows by path).
 * Kind 0 checks the file itself and the folders it is in.
 */
public final class ExclusionChecker {
    public final int kind;

    public ExclusionChecker(int kind) {
        this.kind = kind;
    }

    /** False when the list was never opened in this process (IgnoreAppsDbHelper.getInstance). */
    public final boolean isExcluded(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        String current = path;
        while (current != null && current.length() > 0) {
            if (IgnoreAppsDbHelper.isIgnored(1, null, current)) {
                return true;
            }
            if (kind != 0) {
                break;
            }
            int slash = current.lastIndexOf('/');
            current = slash > 0 ? current.substring(0, slash) : null;
        }
        return false;
    }
}
