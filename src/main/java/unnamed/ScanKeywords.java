package unnamed;

/** Names of the standard top-level storage folders, lower case, that the junk scan leaves alone. */
public final class ScanKeywords {
    public static final String[] appKeywords = {
            "dcim", "pictures", "music", "movies", "download", "documents", "ringtones", "notifications"
    };

    private ScanKeywords() {
    }
}
