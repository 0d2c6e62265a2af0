/*
 * Insets wrapper that adds display cutout support on top of StableInsetsImpl by reading from the
 * wrapped platform insets.
 */
package unnamed;

import android.view.DisplayCutout;

import java.util.Objects;

public class DisplayCutoutInsets extends StableInsetsImpl {
    public DisplayCutoutInsets(WindowInsets windowInsets, android.view.WindowInsets insets) {
        super(windowInsets, insets);
    }

    @Override
    public WindowInsets consumeCutoutInsets() {
        return WindowInsets.wrap(platformInsets.consumeDisplayCutout(), null);
    }

    @Override
    public DisplayCutoutCompat getDisplayCutoutCompat() {
        DisplayCutout cutout = platformInsets.getDisplayCutout();
        // Returns null when the platform reports no cutout, so callers must check for null.
        return cutout == null ? null : new DisplayCutoutCompat(cutout);
    }

    @Override
    public int hashCode() {
        // Hashes only the platform insets; equal objects always share them, so this stays
        // consistent with equals.
        return platformInsets.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayCutoutInsets)) {
            return false;
        }
        DisplayCutoutInsets that = (DisplayCutoutInsets) other;
        // Equal only when both the platform insets and the visible insets match; Objects.equals
        // treats two nulls as equal.
        return Objects.equals(platformInsets, that.platformInsets) && Objects.equals(visibleInsets, that.visibleInsets);
    }
}
