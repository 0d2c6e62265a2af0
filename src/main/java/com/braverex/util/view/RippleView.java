/*
 * Draws two expanding, fading white circles from the view's top-left corner in an endless loop.
 * Each Ripple owns an ObjectAnimator that drives its setTime from 0 to 2000; the second ripple
 * starts 300 ms later. setTime updates the ripple's alpha and radius and invalidates the view, and
 * onDraw paints every ripple with those values. startRipples and stopRipples toggle the shared
 * AnimatorSet, are guarded by the running flag, and are triggered by attach, detach and visibility
 * changes.
 */
package com.braverex.util.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Keep;

import java.util.ArrayList;

public class RippleView extends View {

    public final AccelerateDecelerateInterpolator interpolator;
    public final ArrayList<Ripple> ripples;
    /**
     * Set in onSizeChanged to the larger side times 1.4. It stays 0 until the first layout, so any
     * earlier frames draw circles of zero radius.
     */
    public int maxRadius;
    public AnimatorSet animatorSet;
    public Paint paint;
    /**
     * Guards start and stop, so the repeated calls from the constructor, attach and visibility
     * callbacks never add duplicate ripples.
     */
    public boolean running;

    public RippleView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        ripples = new ArrayList<>();
        running = false;

        interpolator = new AccelerateDecelerateInterpolator();

        paint = new Paint();
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        animatorSet = new AnimatorSet();

        if (this.getVisibility() == View.VISIBLE) {
            startRipples();
        }
    }

    public final void startRipples() {
        if (!running) {
            // The first ripple has no delay and a peak alpha of 0.5; the second starts 300 ms
            // later with a peak of 0.4.
            ripples.add(new Ripple(0, 0.5f));
            ripples.add(new Ripple(300, 0.4f));

            final ArrayList<Animator> animatorList = new ArrayList<>();
            for (final Ripple ripple : ripples) {
                animatorList.add(ripple.animator);
            }

            animatorSet.playTogether(animatorList);
            // The set's duration is applied to every child animator, here matching their own 2000
            // ms.
            animatorSet.setDuration(2000);
            animatorSet.start();

            running = true;
        }
    }

    public final void stopRipples() {
        if (running) {
            // Clearing the list after ending the animators means onDraw draws nothing, and a later
            // start builds fresh ripples.
            animatorSet.end();

            ripples.clear();

            running = false;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        startRipples();
    }

    @Override
    public final void onDetachedFromWindow() {
        stopRipples();

        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        for (final Ripple ripple : ripples) {
            paint.setAlpha(ripple.alpha);

            // Circles are centred on the top-left corner (0,0), so only a quarter of each circle
            // falls inside the view.
            float origin = 0;
            canvas.drawCircle(origin, origin, ripple.radius, paint);
        }
    }

    @Override
    public final void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        // For example, a 200x100 view gives a maxRadius of 280.
        maxRadius = (int) (Math.max(width, height) * 1.4);
    }

    @Override
    public final void onVisibilityChanged(final View changedView,
                                          final int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility == VISIBLE) {
            startRipples();
        } else {
            stopRipples();
        }
    }

    @Override
    public void setVisibility(final int visibility) {
        // Skipping unchanged values avoids needless restarts. The running flag absorbs any repeat
        // call from onVisibilityChanged for the same change.
        if (getVisibility() != visibility) {
            super.setVisibility(visibility);

            if (visibility == VISIBLE) {
                startRipples();
            } else {
                stopRipples();
            }
        }
    }

    public class Ripple {
        public final float maxAlpha;
        public final ObjectAnimator animator;
        public int alpha;
        public float radius;
        public Ripple(final int delay, final float maxAlpha) {

            this.maxAlpha = maxAlpha;

            // Animates the "time" property by reflection through setTime, which @Keep protects
            // from removal by code shrinkers.
            animator = ObjectAnimator.ofInt(this, "time", 0, 2000);
            animator.setStartDelay(delay);
            animator.setDuration(2000);
            animator.setRepeatCount(ObjectAnimator.INFINITE);
        }

        @Keep
        public void setTime(final int time) {
            // Only the first 900 of each 2000 cycle grows the circle; after that, alpha and radius
            // keep their last values. For example, time 450 gives rate 0.5, a radius of half
            // maxRadius, and for the first ripple an alpha of 0.5*255*0.5, which is about 63.
            if (time <= 900) {
                final float rate = time / 900.0f;
                alpha = (int) (interpolator.getInterpolation(1 - rate) * 255 * maxAlpha);
                radius = rate * maxRadius;
            }

            invalidate();
        }
    }
}
