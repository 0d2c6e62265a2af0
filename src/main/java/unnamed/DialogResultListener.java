package unnamed;

/** Told when the user accepts a dialog. */
public interface DialogResultListener {
    void start2();
}
