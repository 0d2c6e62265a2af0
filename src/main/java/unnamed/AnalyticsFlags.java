/*
 * Holds one boolean flag from the default flag source, defaulting to false.
 */
package unnamed;

public final class AnalyticsFlags implements ServiceUpdateFlags {
    public static final BooleanFlag updateWithAnalyticsFixFlag =
            new FlagFactory(FlagSources.defaultSource()).createBoolean("measurement.collection.service.update_with_analytics_fix", false);
}
