/*
 * Tracks one activity and, if it is destroyed without ever having been started, posts a task to
 * the front of the main handler's queue on a later pause. The reflective fields in RecreateHelper
 * supply the token and main-thread object that the task receives. The three flags make sure this
 * happens at most once.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLeakFixer implements Application.ActivityLifecycleCallbacks {
	/**
	 * Captured at construction because the activity field is cleared on destroy, yet the hash is
	 * still compared in onActivityPaused.
	 */
	public final int activityHash;
	public boolean cleaned;
	public boolean destroyed;
	public boolean started;

	public Object pendingToken;
	public Activity activity;

	public ActivityLeakFixer(final Activity activity) {
		this.started = false;
		this.destroyed = false;
		this.cleaned = false;
		this.activity = activity;
		this.activityHash = activity.hashCode();
	}

	@Override
	public final void onActivityCreated(final Activity activity, final Bundle bundle) {
	}

	@Override
	public final void onActivityDestroyed(final Activity activity) {
		if (this.activity == activity) {

			this.activity = null;
			this.destroyed = true;
		}
	}

	@Override
	public final void onActivityPaused(final Activity activity) {
		// Proceeds only when the tracked activity was destroyed, has not been cleaned up yet and
		// never reached onActivityStarted.
		if (!this.destroyed || this.cleaned || this.started) {
			return;
		}

		final Object pendingToken = this.pendingToken;
		boolean b = false;
		checkToken:
		{
			try {
				// Here activity is the paused activity passed in, since the field was cleared on
				// destroy. Its token must be the same object as pendingToken and its hash must
				// equal the captured one.
				final Object value = RecreateHelper.tokenField.get(activity);
				if (value != pendingToken) {
					break checkToken;
				}

				if (activity.hashCode() != this.activityHash) {
					break checkToken;
				}

				try {
					final Object value2 = RecreateHelper.mainThreadField.get(activity);
					// postAtFrontOfQueue runs the task ahead of messages already waiting on the
					// main handler.
					RecreateHelper.mainHandler.postAtFrontOfQueue(new TaskRunnable3(value2, value, 3));
					b = true;
				}
				catch (Throwable ex) {
					// the stop could not be queued
				}
			}
			catch (Throwable ex2) {
				// the token could not be read
			}
		}
		// cleaned and pendingToken change only when posting succeeded, so a failed reflective read
		// leaves a later pause free to try again.
		if (b) {

			this.cleaned = true;
			this.pendingToken = null;
		}
	}

	@Override
	public final void onActivityResumed(final Activity activity) {
	}

	@Override
	public final void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {
	}

	@Override
	public final void onActivityStarted(final Activity activity) {
		if (this.activity == activity) {

			this.started = true;
		}
	}

	@Override
	public final void onActivityStopped(final Activity activity) {
	}
}
