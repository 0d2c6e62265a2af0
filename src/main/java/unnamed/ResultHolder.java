package unnamed;

/** Carries one result value from a background task to its listener. */
public final class ResultHolder {
    public Object value;

    public ResultHolder() {
    }

    public ResultHolder(Object value) {
        this.value = value;
    }
}
