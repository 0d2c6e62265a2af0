package unnamed;

/** Whether the Google services ads flags may be read from the Google services package. */
public final class GmsAdsConfig {
    public static boolean enabled = true;

    private GmsAdsConfig() {
    }
}
