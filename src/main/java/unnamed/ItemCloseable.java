package unnamed;

/** Told when the user dismisses a dialog without accepting it. */
public interface ItemCloseable {
    void stop();
}
