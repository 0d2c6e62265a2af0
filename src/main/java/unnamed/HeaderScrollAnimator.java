/*
 * Animates a RefreshableView's header scroll from startY to endY over durationMs, and reposts
 * itself on each animation frame until it is done. The first run only records the start time. Each
 * later run turns the elapsed time into a fraction, passes it through the owner's interpolator and
 * applies the resulting offset with setHeaderScroll. When animating is cleared or the offset
 * reaches endY, it calls the refresh listener of the callback's target view, choosing the method
 * by that view's current pull mode.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class HeaderScrollAnimator implements Runnable {
    public int currentScroll;
    public final ScrollFinishedCallback callback;
    public final int startY;
    public final int endY;
    public final long durationMs;
    public final Interpolator interpolator;
    public final RefreshableView owner;
    public long startTime;
    public boolean animating;

    public HeaderScrollAnimator(final RefreshableView owner, final int startY, final int endY, final long durationMs, final ScrollFinishedCallback callback) {
        this.owner = owner;
        this.animating = true;
        // The value -1 means no frame has run yet. The first run sets only the time and leaves
        // currentScroll at -1.
        this.startTime = -1L;
        this.currentScroll = -1;
        this.startY = startY;
        this.endY = endY;
        this.interpolator = owner.scrollInterpolator;
        this.durationMs = durationMs;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (this.startTime == -1L) {
            this.startTime = System.currentTimeMillis();
        }
        else {
            // Elapsed fraction of the animation, in thousandths.
            final long max = Math.max(Math.min((System.currentTimeMillis() - this.startTime) * 1000L / this.durationMs, 1000L), 0L);
            final RefreshableView owner = this.owner;
            final int startY = this.startY;
            final int endY = this.endY;
            // Moves from startY toward endY. For startY 100, endY 0 and an interpolated value of
            // 0.5, the scroll is 100 - round(0.5 * 100) = 50.
            this.currentScroll = startY - Math.round(this.interpolator.getInterpolation(max / 1000.0f) * (startY - endY));
            owner.setHeaderScroll(this.currentScroll);
        }
        // Reposts until animating is cleared or endY is reached exactly. An interpolator that
        // returns 1 at the end reaches endY once the fraction hits 1000.
        if (this.animating && this.endY != this.currentScroll) {
            this.owner.postOnAnimation(this);
        }
        else {
            final ScrollFinishedCallback callback = this.callback;
            if (callback != null) {
                final RefreshableView target = (RefreshableView) callback.target;
                final RefreshListener listener = target.refreshListener;
                if (listener != null) {
                    final PullMode mode = target.currentMode;
                    if (mode == PullMode.PULL_FROM_START) {
                        listener.onPullFromStart();
                    }
                    else if (mode == PullMode.PULL_FROM_END) {
                        listener.onPullFromEnd();
                    }
                }
            }
        }
    }
}
