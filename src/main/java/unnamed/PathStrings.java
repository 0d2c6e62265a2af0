package unnamed;

import java.io.File;

/**
 * Path helpers for the storage scan.
 */
public final class PathStrings {

    private PathStrings() {
    }

    /**
     * Drops trailing separators, so that joining the result with File.separator gives one
     * separator: "/storage/sdcard1/" gives "/storage/sdcard1"; the root "/" stays as it is.
     */
    public static String normalizePath(String path) {
        while (path.length() > 1 && path.endsWith(File.separator)) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }
}
