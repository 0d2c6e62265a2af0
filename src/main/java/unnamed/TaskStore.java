package unnamed;

/**
 * A clock: wall time or time since boot, depending on the implementation.
 */
public interface TaskStore {
    long currentTime();
}
