/*
 * Mutable holder for a count, an int of flags and a long timestamp.
 */
package unnamed;

public final class Counters {
    public int count;
    public int flags;
    public long timestamp;
}
