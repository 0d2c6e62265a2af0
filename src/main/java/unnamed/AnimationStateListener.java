/*
 * Listens to animation events in one of two kinds set by the constructor used. Kind 0 tracks an
 * AnimatorGroup: it forwards the first start to the group's listener, counts ends and reports the
 * group's end once every animator has finished, then resets so the group can run again. Kind 1
 * drives a view's visibility: it shows the view on start and applies a stored visibility on end
 * unless the animation was cancelled.
 */
package unnamed;

import android.view.View;

public final class AnimationStateListener extends Hashing {
    public final int kind;
    public final Object target;
    /**
     * Kind 0 uses this as a started-once flag; kind 1 uses it to record a cancel.
     */
    public boolean ended = false;
    /**
     * Kind 0 keeps the number of ended animators here; kind 1 keeps the visibility to apply on
     * end.
     */
    public int counter;

    public AnimationStateListener(AnimatorGroup target) {
        kind = 0;
        this.target = target;
        counter = 0;
    }

    @Override // unnamed.Hashing
    public final void onAnimationEnd() {
        Object obj = target;
        switch (kind) {
            case 0:
                int i = counter + 1;
                counter = i;
                AnimatorGroup group = (AnimatorGroup) obj;
                // Notify the listener once every animator in the group has ended
                if (i == group.animators.size()) {
                    AnimationListener listener = group.listener;
                    if (listener != null) {
                        listener.onAnimationEnd();
                    }
                    // Resetting the counter, flag and running state lets the group run again, e.g.
                    // a group of 3 reports after its third end and then counts from 0.
                    counter = 0;
                    ended = false;
                    group.running = false;
                    return;
                }
                return;
            default:
                // After a cancel the stored visibility is skipped, leaving the view visible as set
                // at start.
                if (!ended) {
                    ((ViewWrapper) obj).view.setVisibility(counter);
                    return;
                }
                return;
        }
    }

    @Override // unnamed.Hashing
    public final void onAnimationCancel(View view) {
        switch (kind) {
            case 1:
                ended = true;
                return;
            default:
                return;
        }
    }

    @Override // unnamed.Hashing
    public final void onAnimationStart() {
        Object obj = target;
        switch (kind) {
            case 0:
                // The flag makes the group's listener hear only one start, however many animators
                // begin.
                if (!ended) {
                    ended = true;
                    AnimationListener listener = ((AnimatorGroup) obj).listener;
                    if (listener != null) {
                        listener.onAnimationStart();
                        return;
                    }
                    return;
                }
                return;
            default:
                ((ViewWrapper) obj).view.setVisibility(0);
                return;
        }
    }

    public AnimationStateListener(ViewWrapper viewTarget, int visibility) {
        kind = 1;
        target = viewTarget;
        counter = visibility;
    }
}
