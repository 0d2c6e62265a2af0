/*
 * Animation set that wraps one animation and calls endViewTransition for view on parent once the
 * animation is over. It runs itself through parent.post and a pre-draw hook. run keeps re-posting
 * itself as long as a frame was drawn since the last check, and it ends the transition either
 * after a pass with no drawing or once the animation has ended.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class ViewTransitionAnimation extends AnimationSet implements Runnable {
    public final ViewGroup parent;
    /**
     * Set by each getTransformation call and cleared by run; it shows whether a frame was drawn
     * since the last check.
     */
    public boolean pending = true;
    public final View view;
    public boolean ended;
    public boolean finished;

    public ViewTransitionAnimation(final Animation animation, final ViewGroup parent, final View view) {
        // With false, the child animation keeps its own interpolator.
        super(false);
        this.parent = parent;
        this.view = view;
        this.addAnimation(animation);
        parent.post(this);
    }

    @Override
    public final boolean getTransformation(final long n, final Transformation transformation) {
        // Every draw marks the animation as active, which stops the next run from ending the
        // transition early.
        this.pending = true;
        if (this.ended) {
            // Once the animation has ended, this keeps reporting more frames until run has called
            // endViewTransition, and returns false after that.
            return this.finished ^ true;
        }
        if (!super.getTransformation(n, transformation)) {
            this.ended = true;
            // Hands this runnable to PreDrawRunner.schedule with the parent. When run executes,
            // ended is already set, so it ends the transition at once.
            PreDrawRunner.schedule(this.parent, this);
        }
        return true;
    }

    @Override
    public final boolean getTransformation(final long n, final Transformation transformation, final float scale) {
        this.pending = true;
        if (this.ended) {
            return this.finished ^ true;
        }
        if (!super.getTransformation(n, transformation, scale)) {
            this.ended = true;
            PreDrawRunner.schedule(this.parent, this);
        }
        return true;
    }

    @Override
    public final void run() {
        // Example: the constructor posts run, which finds pending true, clears it and posts again.
        // If no frame is drawn before the next run, pending is still false and the transition ends
        // even though the animation itself has not finished.
        if (!this.ended) {
            if (this.pending) {
                this.pending = false;
                this.parent.post(this);
                return;
            }
        }
        this.parent.endViewTransition(this.view);
        this.finished = true;
    }
}
