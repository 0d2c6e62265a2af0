/*
 * Fades a fast-scroll thumb and track together: each frame scales the animated fraction to an
 * alpha of 0–255 (0.5 gives 127 after truncation) and redraws the host view.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaAnimationListener implements ValueAnimator.AnimatorUpdateListener
{
    public final FastScrollHelper owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator)
    {
        int val = (int) ((Float) valueAnimator.getAnimatedValue() * 255.0F);

        owner.thumbDrawable.setAlpha(val);
        owner.trackDrawable.setAlpha(val);
        owner.hostView.invalidate();

    }

    public AlphaAnimationListener(FastScrollHelper helper)
    {
        owner = helper;
    }
}
