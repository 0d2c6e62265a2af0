/*
 * Contract for objects that can reload their data and clear their state; this interface sets no
 * call order.
 */
package unnamed;

public interface Refreshable {
    void reloadData();
    void clearState();
}
