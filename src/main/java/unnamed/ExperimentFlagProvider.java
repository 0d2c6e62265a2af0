package unnamed;

/**
 * A holder of measurement experiment flags.
 */
public interface ExperimentFlagProvider {
}
