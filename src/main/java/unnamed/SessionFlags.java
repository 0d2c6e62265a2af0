package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Process-wide session switches; SUPPLIER answers whether sessions are tracked. */
public final class SessionFlags {
    public static final Supplier SUPPLIER = new Supplier();

    /** Holds one switch value, on by default. */
    public static final class Supplier {
        private final AtomicBoolean value = new AtomicBoolean(true);

        public boolean get() {
            return value.get();
        }

        public void set(boolean enabled) {
            value.set(enabled);
        }
    }

    private SessionFlags() {
    }
}
