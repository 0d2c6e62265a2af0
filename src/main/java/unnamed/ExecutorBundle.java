/*
 * Holder whose four final fields carry an Executor together with a ConfigStore, a NetworkFlow and
 * a RetryPolicy, all set in the constructor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorBundle {
    public final ConfigStore config;
    public final NetworkFlow sharedState;
    public final RetryPolicy callbacks;
    public final Executor executor;

    public ExecutorBundle(Executor executor, ConfigStore config, NetworkFlow sharedState, RetryPolicy callbacks) {
        this.executor = executor;
        this.config = config;
        this.sharedState = sharedState;
        this.callbacks = callbacks;
    }
}
