package unnamed;

import java.util.Map;

/** Flag values read from an overrides file: package name to a map of flag name to value. */
public final class FlagOverrides {
    public final Map overrides;

    public FlagOverrides(Map overrides) {
        this.overrides = overrides;
    }
}
