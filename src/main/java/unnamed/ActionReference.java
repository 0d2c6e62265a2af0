package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak reference to an action's target; once it is collected, TaskThread (mode 2) passes the action on. */
public final class ActionReference extends WeakReference<Object> {
    public final Object action;

    public ActionReference(Object action, Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
        this.action = action;
    }
}
