package unnamed;

/**
 * An id written to the log: only its first characters are shown.
 */
public final class ScrubbedId {
    public final String id;

    public ScrubbedId(String id) {
        this.id = id;
    }

    @Override
    public final String toString() {
        if (id == null) {
            return "null";
        }
        return id.length() <= 4 ? id : id.substring(0, 4) + "...";
    }
}
