package unnamed;

/** Result marker of an operation that failed, with the failure. */
public final class StopEvent extends BoxUtils {
    public final Throwable throwable;

    public StopEvent(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + this.throwable.getMessage() + ")";
    }
}
