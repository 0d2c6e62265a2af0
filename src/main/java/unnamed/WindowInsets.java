package unnamed;

import android.view.View;

/**
 * The window insets a view is given, as the app passes them around: the platform insets behind
 * them (impl), their system window sides, and copies with other sides.
 */
public final class WindowInsets {
    public final InsetsCompatImpl impl;

    public WindowInsets(android.view.WindowInsets insets) {
        this.impl = new InsetsCompatImpl(insets);
    }

    /** Wraps platform insets that the view was given or gave back. */
    public static WindowInsets wrap(android.view.WindowInsets insets, View view) {
        return new WindowInsets(insets);
    }

    public final android.view.WindowInsets toWindowInsets() {
        return impl.platform;
    }

    public final int getSystemWindowInsetLeft() {
        return impl.platform.getSystemWindowInsetLeft();
    }

    public final int getSystemWindowInsetTop() {
        return impl.platform.getSystemWindowInsetTop();
    }

    public final int getSystemWindowInsetRight() {
        return impl.platform.getSystemWindowInsetRight();
    }

    public final int getSystemWindowInsetBottom() {
        return impl.platform.getSystemWindowInsetBottom();
    }

    /** A copy whose system window sides are the given ones. */
    public final WindowInsets replaceSystemWindowInsets(int left, int top, int right, int bottom) {
        return new WindowInsets(impl.platform.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
