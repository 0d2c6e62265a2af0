/*
 * Defines two flags under the measurement URI when the class loads: a boolean, default false, kept
 * in delayedInstallReferrerFlag, and a long, default 0, that is not kept.
 */
package unnamed;

public final class DelayedInstallReferrerFlags implements ReferrerFlagSource {
    public static final BooleanFlag delayedInstallReferrerFlag;

    static {
        FlagFactory builder = new FlagFactory(PhenotypeUris.getMeasurementUri());

        delayedInstallReferrerFlag = builder.defineBooleanFlag("measurement.sdk.referrer.delayed_install_referrer_api", false);
        builder.defineLongFlag(0L, "measurement.id.sdk.referrer.delayed_install_referrer_api");
    }
}
