/*
 * A frame holding one arrow image that slides in or out at the top or bottom edge and can rotate
 * between two orientations. The view listens to its own slide animations, so its visibility
 * follows them: it becomes visible when either slide starts and gone when the slide-out ends. The
 * two rotation animations are built here but started by the caller.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class ArrowIndicatorView extends FrameLayout implements Animation.AnimationListener {
    public final ImageView arrowView;
    public final Animation slideInAnimation;
    public final Animation slideOutAnimation;
    public final RotateAnimation expandAnimation;
    public final RotateAnimation collapseAnimation;

    /**
     * While an animation runs, the view counts as showing only if it is sliding in, so a view mid
     * slide-out already reports false. With no animation running, visibility decides.
     */
    public final boolean isShowing() {
        Animation currentAnim = getAnimation();
        if (currentAnim != null) {
            return slideInAnimation == currentAnim;
        } else {
            return getVisibility() == View.VISIBLE;
        }
    }

    @Override
    public final void onAnimationEnd(Animation anim) {
        if (anim == slideOutAnimation) {
            // Clearing the arrow drops any rotation it kept, so the arrow is unrotated when it is
            // shown again.
            arrowView.clearAnimation();
            setVisibility(View.GONE);
        } else if (anim == slideInAnimation) {
            setVisibility(View.VISIBLE);
        }
        // Removing the finished animation lets isShowing fall back to plain visibility.
        clearAnimation();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {
        // Both slides need the view visible while they play, the slide-out included.
        setVisibility(View.VISIBLE);
    }

    public ArrowIndicatorView(Context context, PullMode type) {
        super(context);
        arrowView = new ImageView(context);
        Drawable arrowDrawable = getResources().getDrawable(PullToRefreshIds.indicator_arrow);
        arrowView.setImageDrawable(arrowDrawable);

        int padding = getResources().getDimensionPixelSize(
                DimenIds.indicator_internal_padding);
        arrowView.setPadding(padding, padding, padding, padding);

        addView(arrowView);

        int inAnimDrawableId;
        int outAnimDrawableId;

        // Only ordinal 2 selects the bottom edge; every other mode uses the top-edge animations
        // and background.
        switch(type.ordinal()) {
            default:
                inAnimDrawableId = AnimationResources.slide_in_from_top;
                outAnimDrawableId = AnimationResources.slide_out_to_top;
                setBackgroundResource(PullToRefreshIds.indicator_bg_top);
                break;

            case 2:
                inAnimDrawableId = AnimationResources.slide_in_from_bottom;
                outAnimDrawableId = AnimationResources.slide_out_to_bottom;
                setBackgroundResource(PullToRefreshIds.indicator_bg_bottom);
                arrowView.setScaleType(ImageView.ScaleType.MATRIX);
                Matrix matrix = new Matrix();
                // Turns the arrow upside down about the drawable's centre; a 48 by 48 drawable
                // pivots at (24, 24).
                matrix.setRotate(180, arrowDrawable.getIntrinsicWidth() / 2f,
                        arrowDrawable.getIntrinsicHeight() / 2f);
                arrowView.setImageMatrix(matrix);
        }

        slideInAnimation = AnimationUtils.loadAnimation(context, inAnimDrawableId);
        slideInAnimation.setAnimationListener(this);

        slideOutAnimation = AnimationUtils.loadAnimation(context, outAnimDrawableId);
        slideOutAnimation.setAnimationListener(this);

        LinearInterpolator interpolator = new LinearInterpolator();
        // Rotates from 0 to -180 degrees about the view's own centre in 150 ms at constant speed.
        // Fill-after holds the final angle until the collapse rotation turns it back from -180 to
        // 0.
        expandAnimation = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        expandAnimation.setInterpolator(interpolator);
        expandAnimation.setDuration(150);
        expandAnimation.setFillAfter(true);

        collapseAnimation = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        collapseAnimation.setInterpolator(interpolator);
        collapseAnimation.setDuration(150);
        collapseAnimation.setFillAfter(true);
    }
}
