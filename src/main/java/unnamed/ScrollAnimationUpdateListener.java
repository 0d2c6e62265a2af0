package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.braverex.support.tooltip.accessibility.AccessActiveScrollService;

public final class ScrollAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AccessActiveScrollService service;
    public final float dragPosition;

    public ScrollAnimationUpdateListener(AccessActiveScrollService accessActiveScrollService, float f) {
        this.service = accessActiveScrollService;
        this.dragPosition = f;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View findViewById = this.service.scrollHandImage;
        // Y is the drag position minus the animated value, for example 500 − 120 = 380. The
        // animated value must be a Float.
        findViewById.setY(this.dragPosition - ((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
