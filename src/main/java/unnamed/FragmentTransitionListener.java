/*
 * Animator listener that finishes a fragment view's exit animation. When the animation ends, it
 * ends the container's view transition and clears the animator stored on the fragment. If an
 * animator had been set and the view is no longer in the container, it calls the helper with the
 * fragment and the cancel handle.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class FragmentTransitionListener extends AnimatorListenerAdapter {
    public final androidx.fragment.app.c helper;
    public final ViewGroup container;
    public final View view;
    public final androidx.fragment.app.b fragment;
    public final CancelHandle operation;

    public FragmentTransitionListener(ViewGroup container, View view, androidx.fragment.app.b fragment, androidx.fragment.app.c helper, CancelHandle operation) {
        this.container = container;
        this.view = view;
        this.fragment = fragment;
        this.helper = helper;
        this.operation = operation;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // This runs first so that the indexOfChild check below sees whether the view has really
        // left the container.
        container.endViewTransition(view);
        androidx.fragment.app.b target = fragment;
        AnimationInfo info = target.N;
        // The animator is read before the next line clears it, so the check below still knows
        // whether one was set.
        Animator anim = info == null ? null : info.animator;
        target.c().animator = null;
        if (anim != null && container.indexOfChild(view) < 0) {
            helper.c(target, operation);
        }
    }
}
