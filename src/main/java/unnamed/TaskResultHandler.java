/*
 * Callback that receives a PendingTask and returns an object of any type.
 */
package unnamed;

public interface TaskResultHandler {
    Object then(PendingTask task);
}
