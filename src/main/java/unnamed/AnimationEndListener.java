/*
 * Bridges an animation's end back onto the UI thread by posting an ActionRunnable to the container
 * view, in one of two modes chosen by the constructor. Both constructors fill the same four Object
 * fields, but each gives them different roles, and kind records which constructor was used.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public final class AnimationEndListener implements Animation.AnimationListener
{
    public final int kind;
    public final ViewGroup container;
    public final Object target;
    public final Object listener;
    public final Object fragmentTransition;
    
    public AnimationEndListener(final ViewGroup container, final androidx.fragment.app.b target, final androidx.fragment.app.c listener, final CancelHandle fragmentTransition) {
        this.kind = 1;
        this.container = container;
        this.target = target;
        this.listener = listener;
        this.fragmentTransition = fragmentTransition;
    }
    
    public AnimationEndListener(final EffectsController controller, final ViewGroup container, final View target, final AnimationInfo animationInfo) {
        this.kind = 0;
        this.fragmentTransition = controller;
        this.container = container;
        this.target = target;
        this.listener = animationInfo;
    }
    
    @Override
    public final void onAnimationEnd(final Animation animation) {
        switch (this.kind) {
            default: {
                // Kind 1 posts action 0. Posting defers the work until after the current animation
                // callback has returned.
                this.container.post(new ActionRunnable(this, 0));
                return;
            }
            case 0: {
                // Kind 0 posts action 1, so the mode numbers are swapped between the two values.
                this.container.post(new ActionRunnable(this, 1));
            }
        }
    }
    
    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }
    
    @Override
    public final void onAnimationStart(final Animation animation) {
    }
}
