package unnamed;

/**
 * A unit of work run while a guard (a lock or a database transaction) is held; execute returns its
 * result.
 */
public interface GuardedTask {
    Object execute();
}
