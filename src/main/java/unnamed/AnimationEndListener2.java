package unnamed;

import android.view.animation.Animation;

/**
 * Takes the spinning animation off the scan icon once it ends.
 */
public final class AnimationEndListener2 implements Animation.AnimationListener {
    public final CleanerFragment fragment;

    public AnimationEndListener2(CleanerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        fragment.scanIcon.clearAnimation();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
