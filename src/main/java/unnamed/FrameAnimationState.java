/*
 * Drives an AnimationDrawable's frame index with an ObjectAnimator whose duration and interpolator
 * come from AnimationDrawableInterpolator. Drag start plays the animation, the end of an edge drag
 * reverses it, and drag finish cancels it.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

public final class FrameAnimationState extends AnimationBase {

    public final ObjectAnimator animator;
    public final boolean reversed;

    public FrameAnimationState(
            AnimationDrawable animation, boolean reversed, boolean canReverse) {
        super(0);
        int numFrames = animation.getNumberOfFrames();
        // When reversed is set, the index runs from the last frame down to 0. For 5 frames that is
        // 4 to 0; otherwise it is 0 to 4.
        int start = reversed ? numFrames - 1 : 0;
        int end = reversed ? 0 : numFrames - 1;
        AnimationDrawableInterpolator interpolator =
                new AnimationDrawableInterpolator(animation, reversed);
        ObjectAnimator animator = ObjectAnimator.ofInt(animation, "currentIndex", new int[] {start, end});
        AnimatorHelper.setAutoCancel(animator, true);
        animator.setDuration(interpolator.totalDuration);
        animator.setInterpolator(interpolator);
        // The field named reversed holds canReverse, not the direction argument, and it is the
        // value isEnabled returns.
        this.reversed = canReverse;
        this.animator = animator;
    }

    @Override
    public final boolean isEnabled() {
        return reversed;
    }

    @Override
    public final void onDragStarted() {
        animator.start();
    }

    @Override
    public final void onEdgeDragEnded() {
        animator.reverse();
    }

    @Override
    public final void onDragFinished() {
        animator.cancel();
    }
}
