/*
 * A single animator update listener serves three kinds of target, chosen by kind. Kind 0 is a
 * BottomSheetBehavior whose shape drawable takes the animated value as progress. Kind 1 is a
 * FadeTarget whose view alpha follows the value. Any other kind passes the value to a
 * TextInputLayout's H0.l. Every branch casts the animated value to float.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

public final class MultiAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public MultiAnimatorUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            default: {
                float value = (float) animation.getAnimatedValue();
                ((TextInputLayout) target).H0.l(value);
                break;

            }
            case 1: {
                float value = (float) animation.getAnimatedValue();
                ((FadeTarget) target).view.setAlpha(value);
                break;

            }
            case 0: {
                float value = (float) animation.getAnimatedValue();
                ShapeDrawable shapeDrawable = ((BottomSheetBehavior) target).h;
                // A behavior without a drawable in h ignores the update.
                if (shapeDrawable != null) {
                    ShapeState state = shapeDrawable.state;
                    // Only a changed progress marks the drawable dirty and invalidates it, so
                    // equal consecutive frames cause no redraw.
                    if (state.progress != value) {
                        state.progress = value;
                        shapeDrawable.dirty = true;
                        shapeDrawable.invalidateSelf();
                    }
                }
                break;
            }
        }
    }
}
