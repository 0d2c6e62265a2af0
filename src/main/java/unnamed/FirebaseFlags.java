/*
 * Defines one boolean measurement flag, keyed by its integration name and defaulting to false.
 */
package unnamed;

public final class FirebaseFlags implements FlagSource2 {
    public static final BooleanFlag disableInstanceIdFlag = new FlagFactory(PhenotypeUris.getMeasurementUri()).createBooleanFlag(
            "measurement.integration.disable_firebase_instance_id", false);
}
