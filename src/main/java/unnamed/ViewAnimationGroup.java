/*
 * Groups view animators so they start and cancel together, giving each one the shared delay,
 * interpolator and listener before it starts. The running flag makes both calls idempotent: start
 * does nothing while running, and cancel does nothing unless running.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewAnimationGroup {
    /**
     * A negative value, the default, leaves each item's own delay unchanged.
     */
    public long delay = -1L;
    public BackupCallback listener;
    public final ArrayList animators = new ArrayList();
    public final AnimationStateListener updateListener = new AnimationStateListener(this);
    public Interpolator interpolator;
    public boolean running;

    public final void cancel() {
        if (!this.running) {
            return;
        }

        Iterator iterator = this.animators.iterator();

        while (iterator.hasNext()) {
            ViewAnimatorItem item = (ViewAnimatorItem) iterator.next();
            item.cancel();
        }

        this.running = false;
    }

    public final void start() {
        if (this.running) {
            return;
        }

        Iterator iterator = this.animators.iterator();

        while (iterator.hasNext()) {

            ViewAnimatorItem item = (ViewAnimatorItem) iterator.next();
            if (this.delay >= 0L) {
                item.setDelay(this.delay);
            }

            Interpolator currentInterpolator = this.interpolator;
            if (currentInterpolator != null) {
                // Items hold their views weakly, and a view that has been collected is skipped
                // both when the interpolator is set and when animations are started.
                View viewAnimate = (View) item.view.get();
                if (viewAnimate != null) {
                    viewAnimate.animate().setInterpolator(currentInterpolator);
                }
            }

            if (this.listener != null) {
                // The shared updateListener is installed only when a listener has been set.
                item.setListener(this.updateListener);
            }

            View viewAnim = (View) item.view.get();
            if (viewAnim != null) {
                viewAnim.animate().start();
            }
        }

        this.running = true;
    }
}
