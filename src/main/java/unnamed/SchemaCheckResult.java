package unnamed;

/** The outcome of comparing the expected tables with those found in the database. */
public final class SchemaCheckResult {
    /** What differs, null when valid. */
    public final String expectedFoundMsg;
    public final boolean isValid;

    public SchemaCheckResult(String expectedFoundMsg, boolean isValid) {
        this.expectedFoundMsg = expectedFoundMsg;
        this.isValid = isValid;
    }
}
