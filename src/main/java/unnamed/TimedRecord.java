/*
 * A subtype of Interval that adds a mutable timestamp and flags, passing its three constructor
 * values unchanged to Interval.
 */
package unnamed;

public final class TimedRecord extends Interval {
    public long timestamp;
    public short flags;

    public TimedRecord(int rev, int signature, long appSignature) {
        super(rev, signature, appSignature);
    }
}
