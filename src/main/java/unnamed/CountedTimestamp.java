/*
 * Interval subtype that only forwards two ints and a long to Interval's constructor.
 */
package unnamed;

public final class CountedTimestamp extends Interval
{

    public CountedTimestamp(int a, int b, long l)
    {
        super(a, b, l);
    }
}
