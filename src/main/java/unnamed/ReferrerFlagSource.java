package unnamed;

/**
 * The flags of the install referrer logging.
 */
public final class ReferrerFlagSource {
    public final BooleanFlag delayedInstallReferrer = new FlagFactory(PhenotypeUris.getMeasurementUri())
            .createFlag("measurement.service.referrer_api_delayed", false);
}
