package unnamed;

import androidx.lifecycle.LifecycleObserver;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Base for handlers that are notified when a LifecycleObserver attaches or detaches.
 */
public abstract class ActionHandler {

    public ActionHandler() {
        new AtomicReference<>();
    }

    public abstract void onAttached(LifecycleObserver eventBus);
    public abstract void onDetached(LifecycleObserver eventBus);
}
