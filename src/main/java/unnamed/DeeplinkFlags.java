/*
 * Declares one measurement SDK flag, created once when the class loads, defaulting to true.
 */
package unnamed;

public final class DeeplinkFlags implements DeeplinkFlagsApi {
    public static final BooleanFlag deeplinkFlag = new FlagFactory(PhenotypeUris.getMeasurementUri()).createFlag("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);
}
