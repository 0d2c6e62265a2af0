package unnamed;

import android.animation.ValueAnimator;

import com.braverex.support.tooltip.accessibility.AccessActiveScrollService;

/**
 * Moves the hand of the scroll guide up the screen as the animation runs: it starts at
 * finalPosition and rises by the animated distance.
 */
public final class ScrollAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AccessActiveScrollService service;
    public final float finalPosition;

    public ScrollAnimationUpdateListener(AccessActiveScrollService service, float finalPosition) {
        this.service = service;
        this.finalPosition = finalPosition;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float moved = (Float) animation.getAnimatedValue();
        service.scrollHandImage.setTranslationY(finalPosition - moved);
    }
}
