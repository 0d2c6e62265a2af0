/*
 * Adds nothing to Interval; the two ints and the long are passed unchanged to its constructor.
 */
package unnamed;

public final class TimedCounter extends Interval {

	public TimedCounter(int first, int second, long value) {
		super(first, second, value);
	}
}
