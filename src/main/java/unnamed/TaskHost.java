package unnamed;

/**
 * The owner that a kind 4 ActionDispatcher wraps.
 */
public interface TaskHost {
}
