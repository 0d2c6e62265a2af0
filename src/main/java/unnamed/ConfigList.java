package unnamed;

/**
 * Measurement flags with their defaults, read through MeasurementFormatting.
 */
public final class ConfigList {
    /** Rename referrer campaign events to "_cmpx". */
    public static final BooleanFlag CMP_FILTER = new BooleanFlag(null, "measurement.upload.cmp_filter", false);
    /** Wait for a ready session before logging the install referrer campaign. */
    public static final BooleanFlag REFERRER_FLAG = new BooleanFlag(null, "measurement.referrer.wait_for_session", false);
    /** Pass the session id along with app info. */
    public static final BooleanFlag SESSION_TAG = new BooleanFlag(null, "measurement.session.tag", false);
    /** Time between deep-link fetches, in milliseconds: one day. */
    public static final Long REFRESH_INTERVAL = 86_400_000L;

    private ConfigList() {
    }
}
