/*
 * Smooth scroller whose behaviour depends on mode. In mode 0 the host is a SnapScrollHelper: a
 * found target view is scrolled straight to its snap position, with a short decelerating duration.
 * Any other mode keeps the base behaviour for target handling and timing. Every mode uses the same
 * speed of 100 ms per inch, converted to per-pixel time through densityDpi.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public final class SmoothScrollToTarget extends BaseSmoothScroller {
    public final int mode;
    public final Object host;

    public SmoothScrollToTarget(final Object host, final Context context, final int mode) {
        this.mode = mode;
        this.host = host;
        super(context);
    }

    @Override
    public final void onTargetFound(final View view, final ScrollState state, final ScrollAction action) {
        switch (this.mode) {
            default: {
                super.onTargetFound(view, state, action);
                return;
            }
            case 0: {
                final SnapScrollHelper snapHelper = (SnapScrollHelper) this.host;
                final int[] distances = snapHelper.distanceToSnap(snapHelper.recyclerView.getLayoutManager(), view);
                // The longer axis sets the time, which calculateTimeForScrolling caps at 100 in
                // mode 0. For example, a time of 100 gives ceil(100 / 0.3356) = 298.
                final int duration = (int) Math.ceil(calculateTimeForScrolling(Math.max(Math.abs(distances[0]), Math.abs(distances[1]))) / 0.3356);
                // A zero duration, such as when the view is already snapped, leaves the action
                // unchanged.
                if (duration > 0) {
                    action.dx = distances[0];
                    action.dy = distances[1];
                    action.duration = duration;
                    action.interpolator = this.decelerateInterpolator;
                    action.changed = true;
                }
            }
        }
    }

    @Override
    public final float calculateSpeedPerPixel(final DisplayMetrics displayMetrics) {
        switch (this.mode) {
            default: {
                return 100.0f / displayMetrics.densityDpi;
            }
            case 0: {
                return 100.0f / displayMetrics.densityDpi;
            }
        }
    }

    @Override
    public final int calculateTimeForScrolling(final int n) {
        switch (this.mode) {
            default: {
                return super.calculateTimeForScrolling(n);
            }
            case 0: {
                return Math.min(100, super.calculateTimeForScrolling(n));
            }
        }
    }
}
