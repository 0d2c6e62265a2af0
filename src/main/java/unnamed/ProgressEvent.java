package unnamed;

/** What a background step reports: status 0 with its result, or another status code. */
public final class ProgressEvent {
    public final int status;
    public final Object result;

    public ProgressEvent(int status, Object result) {
        this.status = status;
        this.result = result;
    }
}
