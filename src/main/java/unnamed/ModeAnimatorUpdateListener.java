/*
 * Applies each animated value to the target's view: mode 0 sets alpha, any other mode sets X and Y
 * scale to the same value.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ModeAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	public final int mode;  // 0: fade, otherwise scale
	public final FadeScaleViewDelegate target;

	@Override
	public final void onAnimationUpdate(ValueAnimator animator) {
		int mode = this.mode;
		ViewDelegate target = this.target;

		if (mode != 0) {
			// The animator must produce Float values, or this cast throws.
			float animatedValue = (float)animator.getAnimatedValue();
			target.view.setScaleX(animatedValue);
			target.view.setScaleY(animatedValue);
			return;
		}

		float animatedValue = (float)animator.getAnimatedValue();
		target.view.setAlpha(animatedValue);
		return;
	}

	public ModeAnimatorUpdateListener(FadeScaleViewDelegate target, int mode) {
		this.mode = mode;
		this.target = target;
	}
}
