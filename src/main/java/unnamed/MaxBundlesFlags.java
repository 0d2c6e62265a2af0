/*
 * Registers two long flags with the measurement factory; only the second,
 * measurement.max_bundles_per_iteration with default 2, is kept in maxBundlesFlag.
 */
package unnamed;

public final class MaxBundlesFlags implements MaxBundlesConfig {
	public static final LongConverter maxBundlesFlag;

	static {
		FlagFactory phenotypeFlagFactory = new FlagFactory(PhenotypeUris.getMeasurementUri());
		phenotypeFlagFactory.createLongFlag(0L, "measurement.id.max_bundles_per_iteration");
		maxBundlesFlag = phenotypeFlagFactory.createLongFlag(2L, "measurement.max_bundles_per_iteration");
	}
}
