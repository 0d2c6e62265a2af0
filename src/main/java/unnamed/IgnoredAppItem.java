package unnamed;

/** One row of the ignored apps list. */
public final class IgnoredAppItem {
    public String appName;
    public String packageName;
}
