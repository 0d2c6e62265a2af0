/*
 * Builds one of three objects on demand from four injected providers, chosen by switchId. Each get
 * call resolves the providers again and returns a new instance, so nothing is cached here.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class SwitchingProvider implements DependencyFactory
{
    /**
     * 0 builds ScanTask2, 1 builds ExecutorBundle, and any other value builds EventStore.
     */
    public final int switchId;
    public final DependencyProvider firstDependency;
    public final DependencyProvider secondDependency;
    public final DependencyProvider thirdDependency;
    public final DependencyProvider fourthDependency;

    public SwitchingProvider(DependencyProvider firstDependency,
                             DependencyProvider secondDependency,
                             DependencyFactory thirdDependency,
                             DependencyProvider fourthDependency,
                             int switchId)
    {
        this.switchId = switchId;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
        this.fourthDependency = fourthDependency;
    }

    @Override
    public final Object get()
    {
        // Each cast must match what the provider returns for this id; a mismatch throws
        // ClassCastException only when get is called.
        switch (this.switchId) {
            case 0: {
                Context context = (Context) this.firstDependency.get();
                ConfigStore configStore = (ConfigStore) this.secondDependency.get();
                TimeSource timeSource = (TimeSource) this.thirdDependency.get();
                // resolved but not passed to the task
                TaskStore taskStore = (TaskStore) this.fourthDependency.get();
                return new ScanTask2(
                    context,
                    configStore,
                    timeSource
                );
            }
            case 1:
                return new ExecutorBundle(
                    (Executor) this.firstDependency.get(),
                    (ConfigStore) this.secondDependency.get(),
                    (NetworkFlow) this.thirdDependency.get(),
                    (RetryPolicy) this.fourthDependency.get()
                );
            default:
                // Covers every id other than 0 and 1, e.g. 2 or -1; the first two providers must
                // both yield TaskStore.
                return new EventStore(
                    (TaskStore) this.firstDependency.get(),
                    (TaskStore) this.secondDependency.get(),
                    (Encoder) this.thirdDependency.get(),
                    (SessionStore) this.fourthDependency.get()
                );
        }
    }
}
