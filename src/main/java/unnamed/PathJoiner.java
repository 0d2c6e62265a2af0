package unnamed;

/**
 * Joins path parts with a separator.
 */
public final class PathJoiner {

    /**
     * For example ("/storage/sdcard1", "/", "a.txt") gives "/storage/sdcard1/a.txt".
     */
    public static String joinPath(String parent, String separator, String child) {
        return parent + separator + child;
    }
}
