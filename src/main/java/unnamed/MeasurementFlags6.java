/*
 * Declares boolean flags for global params under the measurement config URI, defaulting to false
 * for the dev and service flags and true for including them in the payload. A long flag is also
 * created but not kept in a field.
 */
package unnamed;

public final class MeasurementFlags6 implements GlobalParamsFlags {
   public static final BooleanFlag devGlobalParams;
   public static final BooleanFlag serviceGlobalParams;
   public static final BooleanFlag globalParamsInPayload;

   static {
      FlagFactory factory = new FlagFactory(PhenotypeUris.getMeasurementUri());
      devGlobalParams = factory.createBoolean("measurement.client.global_params.dev", false);
      globalParamsInPayload = factory.createBoolean("measurement.service.global_params_in_payload", true);
      serviceGlobalParams = factory.createBoolean("measurement.service.global_params", false);
      factory.createLong(0L,"measurement.id.service.global_params");
   }

}
