package unnamed;

/**
 * A built request for periodic work.
 */
public final class WorkRequest extends WorkRequestData {
    public WorkRequest(PeriodicRequest builder) {
        super(builder);
    }
}
