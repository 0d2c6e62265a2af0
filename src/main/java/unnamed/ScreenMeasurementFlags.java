/*
 * Defines two boolean screen-measurement flags. A static block creates both, passing true, from
 * one factory bound to the measurement URI.
 */
package unnamed;

public final class ScreenMeasurementFlags implements FlagsHolder {
    public static final BooleanFlag disablingAutomaticReporting;
    public static final BooleanFlag manualScreenViewLogging;

    static {
        FlagFactory flagFactory = new FlagFactory(PhenotypeUris.getMeasurementUri());
        manualScreenViewLogging = flagFactory.createFlag("measurement.sdk.screen.manual_screen_view_logging", true);
        disablingAutomaticReporting = flagFactory.createFlag("measurement.sdk.screen.disabling_automatic_reporting", true);
    }
}
