package unnamed;

import java.util.HashMap;

/** Collects the per-priority scheduling values and the clock before a scheduler config is built. */
public final class ConfigBuilder {
    public final int kind;
    public Object values = new HashMap<>();
    public Object clock;

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }
}
