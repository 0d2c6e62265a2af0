/*
 * Shared handle that does nothing on dispose, declines every child cancellation by returning
 * false, and prints as its class name.
 */
package unnamed;

public final class NonDisposableHandle implements Releasable, ChildCancellationListener {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public final void dispose() {
    }

    @Override
    public final boolean onChildCancelled(Throwable cause) {
        return false;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
