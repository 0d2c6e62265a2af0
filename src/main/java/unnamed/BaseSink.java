package unnamed;

/**
 * Receives a result that a background task hands back on the caller's thread.
 */
public interface BaseSink {
    void deliver(Object value);
}
