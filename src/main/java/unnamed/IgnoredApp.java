package unnamed;

/** One app or file on the scan ignore list; the keys identify it, by type. */
public final class IgnoredApp {
    public int type;
    public String firstKey;
    public String secondKey;
    public String label;
}
