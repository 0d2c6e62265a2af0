package unnamed;

/**
 * Result marker of an operation still running; its text form is always "IN_PROGRESS".
 */
public final class FinishEvent extends BoxUtils {
    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
