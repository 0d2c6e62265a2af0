package unnamed;

import java.util.WeakHashMap;

/** Per-view state kept by the compat helpers, keyed weakly by view. */
public final class ViewCompatState {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewCompatState() {
    }
}
