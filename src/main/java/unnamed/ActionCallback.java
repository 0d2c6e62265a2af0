package unnamed;

/** Told when the user takes a dialog's action. */
public interface ActionCallback {
    void start2();
}
