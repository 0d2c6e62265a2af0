/*
 * Defines a measurement collection boolean flag for synthetic data mitigation, false by default.
 */
package unnamed;

public final class SyntheticDataFlags implements MeasurementCollectionFlags {

  public static final BooleanFlag SYNTHETIC_DATA_MITIGATION =
      new FlagFactory(PhenotypeUris.getMeasurementUri())
          .createBooleanFlag("measurement.collection.synthetic_data_mitigation", false);
}
