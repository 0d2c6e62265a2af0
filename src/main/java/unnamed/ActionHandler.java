package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Base for handlers that are notified when a StateObserver attaches or detaches.
 */
public abstract class ActionHandler {

    public ActionHandler() {
        new AtomicReference<>();
    }

    public abstract void onAttached(StateObserver eventBus);
    public abstract void onDetached(StateObserver eventBus);
}
