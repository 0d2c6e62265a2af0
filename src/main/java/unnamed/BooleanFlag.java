package unnamed;

import android.net.Uri;

/**
 * A named on/off flag of a flag source; it has its default until a value is set for it.
 */
public final class BooleanFlag {
    public final Uri source;
    public final String name;
    public final boolean defaultValue;
    public volatile Boolean value;

    public BooleanFlag(Uri source, String name, boolean defaultValue) {
        this.source = source;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public final boolean get() {
        Boolean current = value;
        return current != null ? current : defaultValue;
    }

    public final void set(boolean value) {
        this.value = value;
    }
}
