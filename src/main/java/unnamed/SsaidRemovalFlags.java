/*
 * Registers the measurement SSAID removal flags at class load, and keeps only the boolean flag,
 * which defaults to true.
 */
package unnamed;

public final class SsaidRemovalFlags implements ConfigFlags {
  public static final BooleanFlag SSAID_REMOVAL_FLAG;
  
  static {
    FlagFactory flagFactory = new FlagFactory(PhenotypeUris.getMeasurementUri());
    SSAID_REMOVAL_FLAG = flagFactory.createBooleanFlag("measurement.service.ssaid_removal", true);
    flagFactory.createLongFlag(0L, "measurement.id.ssaid_removal");
  }
}
