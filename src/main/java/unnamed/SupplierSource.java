/*
 * Holds only a static boolean flag on the measurement URI, created under the name shown with a
 * default of true.
 */
package unnamed;

public final class SupplierSource implements TaskResult {
    public static final BooleanFlag samplingFlag = new FlagFactory(PhenotypeUris.getMeasurementUri()).createFlag("measurement.sampling.calculate_bundle_timestamp_before_sampling", true);
}
