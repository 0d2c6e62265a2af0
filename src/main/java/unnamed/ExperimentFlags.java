package unnamed;

public final class ExperimentFlags implements ExperimentFlagProvider {
    /**
     * Defaults to on when the measurement flag store has no value.
     */
    public static final BooleanFlag experimentReportingEnabled = new FlagFactory(PhenotypeUris
            .getMeasurementUri())
            .createFlag("measurement.experiment.enable_experiment_reporting", true);

    /**
     * Reads the flag, which makes sure it is loaded before the experiment data is used.
     */
    public static boolean ensureLoaded() {
        return experimentReportingEnabled.get();
    }
}
