/*
 * Holds a mutable count and a cancelable flag; the no-argument constructor starts them at 0 and
 * false.
 */
package unnamed;

public final class CountState {
	public int count;
	public boolean cancelable;

	public CountState() {
		count = 0;
		cancelable = false;
	}

	public CountState(int count, boolean isCancelable) {
		this.count = count;
		this.cancelable = isCancelable;
	}
}
