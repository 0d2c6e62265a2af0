package unnamed;

// Starts the group once and ends it after the last running child has finished.
public final class ActiveCountListener extends TransitionCallbackAdapter {
	public final TransitionGroup owner;

	public ActiveCountListener(final TransitionGroup owner) {
		this.owner = owner;
	}

	@Override
	public final void onTransitionStart() {
		TransitionGroup group = owner;
		// Every child reports its start, but the group start is dispatched only once per run.
		if (!group.started) {
			group.dispatchStart();
			group.started = true;
		}
	}

	@Override
	public final void onTransitionEnd(TransitionEffect transition) {
		TransitionGroup group = owner;
		// runningCount must equal the number of running children. Removing this listener makes
		// each child count only once.
		--group.runningCount;
		if (group.runningCount == 0) {
			group.started = false;
			group.dispatchEnd();
		}
		transition.removeListener(this);
	}
}
