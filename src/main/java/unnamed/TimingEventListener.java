/*
 * Combines the progress of two cleaning jobs through the shared CleanTimingState. Amounts from
 * onTick and onRangeChanged are added to totalValue. Once both done flags are set, each new report
 * passes the total to the progress listener. onStop and onResume each set one flag, and whichever
 * comes second stores the current time under "pre_lib_time_auto_clean" and reports the final
 * total. The other callbacks do nothing.
 */
package unnamed;

public final class TimingEventListener implements CleanEventListener, CleanStepListener, CleanProgressListener, CleanStatusListener {
	public final CleanTimingState state;

	@Override
	public void onStop() {
		state.firstDone = true;
		if (state.secondDone) {
			final long now = System.currentTimeMillis();
			state.preferences.putLong(now, "pre_lib_time_auto_clean");
			state.finishListener.onFinished(state.totalValue);
		}
	}

	@Override
	public void onTick(final double val) {
		state.totalValue += val;
		// When stopped, the amount is still added, but the first job is stopped instead of the
		// total being reported.
		if (state.stopped) {
			state.firstTask.stop();
		} else {
			state.firstDone = true;
			if (state.secondDone) {
				state.progressListener.onTotalChanged(state.totalValue);
			} else {
				return;
			}
		}
	}

	@Override
	public void onRangeChanged(int first, double firstAmount, int second, double secondAmount) {
		// Both amounts are added at once: a total of 10 with amounts 3 and 2 becomes 15.
		state.totalValue = state.totalValue + firstAmount + secondAmount;
		if (state.stopped) {
			state.secondTask.cancel();
		} else {
			state.secondDone = true;
			if (state.firstDone) {
				state.progressListener.onTotalChanged(state.totalValue);
			}
		}
	}

    @Override
    public void onResume() {
        state.secondDone = true;
        if (state.firstDone) {
            final long time = System.currentTimeMillis();

            state.preferences.putLong(time, "pre_lib_time_auto_clean");
            state.finishListener.onFinished(state.totalValue);
        }
    }

	@Override
	public void onComplete() {
	}

	@Override
	public void onDelay(double value) {
	}

	@Override
	public void onValueChanged(int index, double value) {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onReset() {
	}

	@Override
	public void onRateChanged(int index, double value) {
	}

	@Override
	public void onLevelChanged(int index, double value) {
	}

	@Override
	public void onScale(int index, double value) {
	}

	@Override
	public void onRoll(int index, double value) {
	}

	@Override
	public void onScaleChanged(int index, double value) {
	}

	@Override
	public void onClose() {
	}

	@Override
	public void onHalt() {
	}

	@Override
	public void onDone() {
	}

	public TimingEventListener(CleanTimingState state) {
		this.state = state;
	}

	/**
	 * kind is ignored; this constructor acts like the one-argument form.
	 */
	public TimingEventListener(CleanTimingState state, int kind) {
		this.state = state;
	}
}
