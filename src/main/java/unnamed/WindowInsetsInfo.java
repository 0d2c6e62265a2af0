package unnamed;

import android.view.View;

/**
 * The window insets a view was given, kept as the platform insets.
 */
public final class WindowInsetsInfo {
    public final android.view.WindowInsets insets;

    public WindowInsetsInfo(android.view.WindowInsets insets) {
        this.insets = insets;
    }

    /** Wraps platform insets that a view gave back. */
    public static WindowInsetsInfo wrap(android.view.WindowInsets insets, View view) {
        return new WindowInsetsInfo(insets);
    }

    public android.view.WindowInsets toWindowInsets() {
        return insets;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsInfo && java.util.Objects.equals(insets, ((WindowInsetsInfo) o).insets);
    }

    @Override
    public int hashCode() {
        return insets == null ? 0 : insets.hashCode();
    }
}
