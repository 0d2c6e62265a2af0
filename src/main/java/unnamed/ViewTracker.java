package unnamed;

import java.util.WeakHashMap;

/** Views that asked for insets before they were attached, keyed weakly. */
public final class ViewTracker {
    public static final WeakHashMap views = new WeakHashMap();

    private ViewTracker() {
    }
}
