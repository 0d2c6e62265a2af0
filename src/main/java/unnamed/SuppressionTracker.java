/*
 * Records suppressed throwables per exception in a ThrowableCache, rejecting self-suppression.
 */
package unnamed;

public final class SuppressionTracker extends AnimationBase
{
    public final ThrowableCache suppressed;
    
    public SuppressionTracker() {
        this.suppressed = new ThrowableCache(1);
    }
    
    @Override
    public final void onCompleteFailed(final Throwable exception, final Throwable suppressedException) {
        // Compared by reference, matching the rule Throwable.addSuppressed enforces.
        if (suppressedException == exception) {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressedException);
        }
        this.suppressed.getListeners(exception).add(suppressedException);
    }
}
