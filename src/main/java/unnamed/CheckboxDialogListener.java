package unnamed;

/**
 * Receives the confirmed choices of a CheckboxDialog, one flag per option in option order.
 */
public interface CheckboxDialogListener {
    void addToBlackList(boolean[] checkedStates);
}
