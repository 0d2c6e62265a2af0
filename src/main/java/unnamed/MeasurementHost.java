package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Whether measurement is collecting at all, and which of its features are switched on. */
public final class MeasurementHost {
    public volatile boolean enabled = true;
    public final Set<String> enabledFlags = new HashSet<>();

    public final boolean isEnabled() {
        return enabled;
    }

    /** packageName may be null for the app's own settings. */
    public final synchronized boolean isFlagEnabled(String packageName, String flag) {
        return enabledFlags.contains(flag);
    }
}
