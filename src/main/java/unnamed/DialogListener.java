package unnamed;

/** Told when the user taps a dialog's button. */
public interface DialogListener {
    void start2();
}
