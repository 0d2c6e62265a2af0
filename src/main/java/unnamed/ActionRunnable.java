/*
 * Runs one of five deferred actions, chosen by the kind code given at construction, against a
 * single untyped target. Each branch casts the target to the type it expects, so a kind paired
 * with the wrong target type fails with a ClassCastException when run.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AnimationEndListener animationEndListener = (AnimationEndListener) this.target;
                // This only acts while the fragment still records a view animating away. It clears
                // that record before notifying the listener with the transition's cancel handle,
                // so a second run finds null and does nothing.
                if ((((androidx.fragment.app.Fragment) animationEndListener.target).mAnimationInfo == null ? null : ((androidx.fragment.app.Fragment) animationEndListener.target).mAnimationInfo.animatingAway) != null) {
                    ((androidx.fragment.app.Fragment) animationEndListener.target).ensureAnimationInfo().animatingAway = null;
                    ((androidx.fragment.app.c) animationEndListener.listener).c((androidx.fragment.app.Fragment) animationEndListener.target, (CancelHandle) animationEndListener.fragmentTransition);
                }
                return;
            case 1:
                AnimationEndListener animationEndListener2 = (AnimationEndListener) this.target;
                animationEndListener2.container.endViewTransition((View) animationEndListener2.target);
                ((TransitionEffect) animationEndListener2.listener).complete();
                return;
            case 2:
                BaseDialogFragment dialogFragment = (BaseDialogFragment) this.target;
                dialogFragment.dismissListener.onDismiss(dialogFragment.dialog);
                return;
            case 3:
                ((androidx.fragment.app.d) this.target).w(true);
                return;
            default:
                // Every kind outside 0 to 3 lands here and passes 4, the platform's View.INVISIBLE
                // value, with the target list to the visibility helper.
                ViewVisibilityHelper.setViewVisibility(4, (ArrayList) this.target);
                return;
        }
    }
}
