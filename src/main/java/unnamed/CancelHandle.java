/*
 * Coordinates a one-time cancel with a signal that may be attached before or after it. cancel
 * marks the handle and calls the current signal's refresh outside the lock, with running set
 * meanwhile; setCancellationSignal waits for that call to end, stores the new signal and refreshes
 * it at once if cancel already ran.
 */
package unnamed;

public final class CancelHandle {

	public boolean cancelled;
	public boolean running;  // whether signal.refresh() is running

	public Refreshable2 cancellationSignal;

	public final void setCancellationSignal(Refreshable2 cancellationSignal) {
		synchronized (this) {
			// Interrupts are ignored and the wait resumes, so a swap never overlaps a refresh
			// started by cancel.
			while (running) {
				try {
					wait();
				} catch (InterruptedException e) {
				}
			}

			if (this.cancellationSignal == cancellationSignal) {
				return;
			}
			this.cancellationSignal = cancellationSignal;

			if (!cancelled || cancellationSignal == null) {
				return;
			}
		}

		cancellationSignal.refresh();
	}

	public final void cancel() {
		Refreshable2 signal;
		synchronized (this) {
			// Only the first cancel refreshes; later calls return at once.
			if (cancelled) {
				return;
			}

			cancelled = true;
			running = true;

			signal = cancellationSignal;
		} // exit synchronized

		try {
			if (signal != null) {
				signal.refresh();
			}
		} finally {
			synchronized (this) {
				running = false;
				// Wakes any setter blocked in the wait loop.
				notifyAll();
			}
		}
	}
}
