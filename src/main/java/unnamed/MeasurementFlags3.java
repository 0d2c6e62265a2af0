/*
 * Creates this class's measurement flags once, when the class loads, from a factory bound to the
 * measurement URI. The second argument of each boolean flag is its default: the
 * engagement-reporting flag defaults to true and the removal flag defaults to false.
 */
package unnamed;

public final class MeasurementFlags3 implements FlagSource {
	public static final BooleanFlag efficientEngagementReportingEnabled;
	public static final BooleanFlag redundantEngagementRemovalEnabled;
	static {
		final FlagFactory flagFactory = new FlagFactory(PhenotypeUris.getMeasurementUri());
		efficientEngagementReportingEnabled = flagFactory.getBooleanFlag("measurement.collection.efficient_engagement_reporting_enabled_2", true);
		BooleanFlag booleanFlag = flagFactory.getBooleanFlag("measurement.collection.redundant_engagement_removal_enabled", false);
		redundantEngagementRemovalEnabled = booleanFlag;
		flagFactory.defineLong(0L, "measurement.id.collection.redundant_engagement_removal_enabled");
	}
}
