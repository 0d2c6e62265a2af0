package unnamed;

/**
 * The measurement session a request was made in.
 */
public final class SessionContext {
    public final SessionHolder session;

    public SessionContext(SessionHolder session) {
        this.session = session;
    }
}
