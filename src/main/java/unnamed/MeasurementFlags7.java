/*
 * Creates two boolean flags from the measurement URI given by PhenotypeUris, and keeps only the
 * androidId delete flag, which defaults to true.
 */
package unnamed;

public final class MeasurementFlags7 implements FlagHolder {
    public static final BooleanFlag ANDROID_ID_DELETE_FLAG;
    static {
        FlagFactory factory = new FlagFactory(PhenotypeUris.getMeasurementUri());
        ANDROID_ID_DELETE_FLAG = factory.createFlag("measurement.androidId.delete_feature", true);
        factory.createFlag("measurement.log_androidId_enabled", false);
    }
}
