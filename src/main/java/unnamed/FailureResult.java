/*
 * A failure outcome extending Result2 that carries an output bundle, always DataBundle.EMPTY from
 * its only constructor, with value-based equals, hashCode and toString.
 */
package unnamed;

public final class FailureResult extends Result2
{
    public final DataBundle outputData;

    public FailureResult()
    {
        outputData = DataBundle.EMPTY;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (other != null)
        {
            Class second = other.getClass();

            // Only objects whose runtime class is exactly FailureResult compare equal, and then
            // only by their output data.
            if (FailureResult.class.equals(second))
            {
                FailureResult obj = (FailureResult)other;
                return this.outputData.equals(obj.outputData);
            }
        }

        return false;
    }

    @Override
    public final String toString()
    {
        return  "Failure {" +
                "mOutputData=" + this.outputData +
                '}';
    }

    @Override
    public final int hashCode()
    {
        // Seeding with the class name's hash and folding in outputData keeps hashCode consistent
        // with equals.
        int result = FailureResult.class.getName().hashCode();
        result = 31 * result + this.outputData.hashCode();
        return result;
    }
}
