/*
 * Builds measurement feature flags from one factory bound to the measurement URI when the class
 * loads. Only the remote dynamite flag, default false, is kept in a field.
 */
package unnamed;

public final class DynamiteFlags implements DynamiteFlagsProvider {

    public static final BooleanFlag allowRemoteDynamite2;

    static {
        FlagFactory factory = new FlagFactory(PhenotypeUris.getMeasurementUri());
        allowRemoteDynamite2 = factory.booleanFlag("measurement.sdk.dynamite.allow_remote_dynamite2", false);
        factory.booleanFlag("measurement.collection.init_params_control_enabled", true);
        factory.booleanFlag("measurement.sdk.dynamite.use_dynamite3", true);
        // For longFlag the default value comes first and the flag name second, the reverse of
        // booleanFlag.
        factory.longFlag(0L, "measurement.id.sdk.dynamite.use_dynamite");
    }
}
