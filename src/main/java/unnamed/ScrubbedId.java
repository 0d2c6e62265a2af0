package unnamed;

/**
 * An app id as the measurement logs show it: wrapped, so that a log call can tell an id from
 * plain text. Its text is the id itself.
 */
public final class ScrubbedId {
    private final String id;

    public ScrubbedId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return this.id;
    }
}
