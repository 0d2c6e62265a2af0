/*
 * A Result2 that carries a WorkManager output Data and has value semantics, so two results compare
 * and hash by their data.
 */
package unnamed;

import androidx.work.Data;

public final class SuccessResult extends Result2
{
    public final Data outputData;
    
    public SuccessResult(final Data mOutputData) {
        super();
        this.outputData = mOutputData;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Exact class comparison means no other Result2 kind can equal a SuccessResult, even one
        // holding equal data.
        if (SuccessResult.class != o.getClass()) {
            return false;
        }
        final SuccessResult obj = (SuccessResult)o;
        return this.outputData.equals((Object)obj.outputData);
    }
    
    @Override
    public final int hashCode() {
        // Multiplying the class-name hash by 31 and adding the data hash gives equal instances
        // equal hashes, as equals requires.
        return SuccessResult.class.getName().hashCode() * 31 + this.outputData.hashCode();
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Success {mOutputData=");
        sb.append(this.outputData);
        sb.append('}');
        return sb.toString();
    }
}
