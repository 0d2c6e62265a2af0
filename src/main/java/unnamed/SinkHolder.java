package unnamed;

public final class SinkHolder {
    /**
     * Set once in the constructor and never reassigned. It may be null if null was passed in.
     */
    public final NetworkTask sink;

    public SinkHolder(NetworkTask sink) {
        this.sink = sink;
    }
}
