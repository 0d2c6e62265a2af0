/*
 * Wraps incoming platform window insets in the compat type, passes them to a listener and returns
 * the listener's result as platform insets. Below API 30 it remembers the last insets it saw, and
 * a repeat skips the bookkeeping that new insets get.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.WeakHashMap;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final ValueSource2 listener;
    public WindowInsets lastInsets;

    public InsetsListener(View view, ValueSource2 listener) {
        this.view = view;
        this.listener = listener;
        this.lastInsets = null;
    }

    @Override
    public android.view.WindowInsets onApplyWindowInsets(View view, android.view.WindowInsets insets) {
        WindowInsets compat = WindowInsets.wrap(insets, view);
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < 30) {
            ViewTransitionNames.assignTransitionNames(insets, this.view);
            // A repeat below API 30 is still dispatched, but it is neither stored nor followed by
            // requestApplyInsets.
            if (compat.equals(lastInsets)) {
                return listener.dispatchApplyInsets(view, compat).toWindowInsets();
            }
        }

        lastInsets = compat;
        WindowInsets result = listener.dispatchApplyInsets(view, compat);
        if (sdk >= 30) {
            return result.toWindowInsets();
        } else {
            WeakHashMap views = ViewTracker.views;
            // Below API 30, new insets also lead to a requestApplyInsets call on the view after
            // the listener has run.
            ViewCompatCache.requestApplyInsets(view);
            return result.toWindowInsets();
        }
    }
}
