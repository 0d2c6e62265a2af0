package unnamed;

import android.net.Uri;

/**
 * Makes the flags of one flag source.
 */
public final class FlagFactory {
    public final Uri source;

    public FlagFactory(Uri source) {
        this.source = source;
    }

    public final BooleanFlag createFlag(String name, boolean defaultValue) {
        return new BooleanFlag(source, name, defaultValue);
    }
}
