/*
 * Creates, at class load, one boolean flag for doing engagement-time work on the main thread,
 * defaulting to true.
 */
package unnamed;

public final class FlagHolder implements EngagementTimeFlagsProvider {

    public static final BooleanFlag engagementTimeMainThread;

    static {
        FlagFactory factory = new FlagFactory(PhenotypeUris.getMeasurementUri());
        engagementTimeMainThread = factory.booleanFlag("measurement.engagement_time_main_thread", true);
    }
}
