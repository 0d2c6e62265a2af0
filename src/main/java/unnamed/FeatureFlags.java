package unnamed;

/** Names of the measurement features a config can switch on. */
public final class FeatureFlags {
    public static final String SESSION_AIB = "session_aib";
    public static final String SESSION_REFERRER = "session_referrer";

    private FeatureFlags() {
    }
}
