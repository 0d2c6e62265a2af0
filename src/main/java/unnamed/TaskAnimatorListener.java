/*
 * Animator listener whose start and end behaviour is chosen by kind. Kind 0 adds the animator to
 * the owner's currentAnimators at start, and at end removes it from that list and from the target
 * map. Kind 1 clears the target's animator at end, and any other kind runs the target as a
 * Runnable.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TaskAnimatorListener extends AnimatorListenerAdapter {

	public final int kind;
	public final Object owner;
	public final Object target;

	@Override
	public void onAnimationEnd(final Animator animation) {
		switch (kind) {
		case 0:
			((ArrayMap2)target).remove(animation);
			((AnimatedTransition)owner).currentAnimators.remove(animation);
			break;

		case 1:
			((PatternListener)target).animator = null;
			break;

		default:
			((Runnable)target).run();
			break;
		}
	}

	@Override
	public void onAnimationStart(final Animator animation) {
		switch (kind) {
		case 0:
			((AnimatedTransition)owner).currentAnimators.add(animation);
			break;

		default:
			super.onAnimationStart(animation);
			break;
		}
	}

	public TaskAnimatorListener(final int kind, final Object owner, final Object target) {
		this.kind = kind;
		this.owner = owner;
		this.target = target;
	}
}
