/*
 * An Interval that adds public heap, index and two time fields.
 */
package unnamed;

public final class DelayedTask
        extends Interval
{
    public ItemData heap;
    public short index;
    public long nanoTime;
    public long timeStamp;

    public DelayedTask(int min, int max, long nano) {
        super(min, max, nano);
    }
}
