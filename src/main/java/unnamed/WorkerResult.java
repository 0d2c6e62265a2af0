package unnamed;

/**
 * What a worker run ended with: success, failure or a request to retry.
 */
public final class WorkerResult {
    public static final int SUCCESS = 0;
    public static final int FAILURE = 1;
    public static final int RETRY = 2;
    public final int kind;

    public WorkerResult(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return kind == SUCCESS ? "Success" : kind == RETRY ? "Retry" : "Failure";
    }
}
