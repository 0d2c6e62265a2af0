/*
 * Result2 variant whose text form is Retry. All instances of this exact class are equal to each
 * other and share one hash code, derived from the class name.
 */
package unnamed;

public final class WorkResult extends Result2
{
    @Override
    public final String toString()
    {
        return "Retry";
    }

    @Override
    public final boolean equals(Object o)
    {
        boolean flag = true;
        if (this != o)
        {
            if (o != null && o.getClass() == getClass())
            {
                flag = true;
            }
            else
            {
                flag = false;
            }
        }
        return flag;
    }

    @Override
    public final int hashCode()
    {
        return getClass().getName().hashCode();
    }

}
