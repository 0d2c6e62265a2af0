package unnamed;

/**
 * Hands measurement work to the runner that processes it.
 */
public final class MeasurementContext {
    public final MeasurementRunner runner;

    public MeasurementContext(MeasurementRunner runner) {
        this.runner = runner;
    }
}
