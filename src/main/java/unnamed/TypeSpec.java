/*
 * Mutable name and id array paired with a fixed type id, which is copied from a TimedRecord's
 * flags at construction. toString leaves out the ids.
 */
package unnamed;

public final class TypeSpec
{
    public String name;
    public long[] ids;
    public final short typeId;

    public TypeSpec(TimedRecord args)
    {
        typeId = args.flags;
    }

    @Override
    public final String toString()
    {
        return "TypeSpec{name='" +
                name +
                "', id=" +
                typeId +
                '}';
    }
}
