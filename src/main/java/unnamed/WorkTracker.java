package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The work specs whose constraints are being tracked, by id and in order; the listener is told
 * each time the set changes.
 */
public final class WorkTracker {
    public interface Listener {
        void notifyChanged(ArrayList workSpecs);
    }

    public final Object lock = new Object();
    public final HashMap workMap = new HashMap();
    public final ArrayList workList = new ArrayList();
    public final Listener listener;

    public WorkTracker(Listener listener) {
        this.listener = listener;
    }
}
