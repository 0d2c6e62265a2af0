/*
 * Declares three boolean lifecycle measurement flags, built from a flag factory bound to the
 * measurement URI. It also creates two long flags with default 0 but does not keep them.
 */
package unnamed;

public final class MeasurementFlags2 implements FlagsSource {
    public static final BooleanFlag appInBackgroundFlag;
    public static final BooleanFlag lifecycleEngagementFlag;
    public static final BooleanFlag lifecycleTrackingFlag;

    static {
        FlagFactory sp = new FlagFactory(PhenotypeUris.getMeasurementUri());
        sp.createLongFlag(0L, "measurement.id.lifecycle.app_in_background_parameter");
        // The defaults are false for engagement, true for tracking and false for the background
        // parameter.
        lifecycleEngagementFlag = sp.createFlag("measurement.lifecycle.app_backgrounded_engagement", false);
        lifecycleTrackingFlag = sp.createFlag("measurement.lifecycle.app_backgrounded_tracking", true);
        appInBackgroundFlag = sp.createFlag("measurement.lifecycle.app_in_background_parameter", false);
        sp.createLongFlag(0L, "measurement.id.lifecycle.app_backgrounded_tracking");
    }
}
