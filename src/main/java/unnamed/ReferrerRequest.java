package unnamed;

/**
 * A request for the install referrer of a package, made in a measurement session.
 */
public final class ReferrerRequest {
    public final SessionContext sessionContext;
    public final String packageName;

    public ReferrerRequest(SessionContext sessionContext, String packageName) {
        this.sessionContext = sessionContext;
        this.packageName = packageName;
    }
}
