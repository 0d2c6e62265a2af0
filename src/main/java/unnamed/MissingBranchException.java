package unnamed;

/**
 * A switch met a value that none of its branches handles.
 */
public final class MissingBranchException extends RuntimeException {
    public MissingBranchException() {
        super("no branch matches the value");
    }
}
