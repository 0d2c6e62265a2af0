package unnamed;

/**
 * Told which choice of a RadioChoiceDialog was confirmed (0 for the first).
 */
public interface RadioDialogCallback {
    void onChoice(int position);
}
