package unnamed;

/** Holds the package of the default SMS app, read when messages are written back. */
public final class BIAFactory {
    public static String basePath;

    private BIAFactory() {
    }
}
