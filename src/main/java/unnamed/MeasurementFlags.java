/*
 * Defines a measurement validation boolean flag on the measurement Phenotype URI, false by
 * default.
 */
package unnamed;

public final class MeasurementFlags implements MeasurementValidationFlags {
  public static final BooleanFlag INTERNAL_LIMITS_EVENT_PARAMS =
      new FlagFactory(PhenotypeUris.getMeasurementUri())
          .createBooleanFlag("measurement.validation.internal_limits_internal_event_params", false);
}
