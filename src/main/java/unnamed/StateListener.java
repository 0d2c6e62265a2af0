/*
 * Callbacks for start, stop, clearing, item selection and dismissal events.
 */
package unnamed;

public interface StateListener {
    void onStart();

    void onStop();

    void onClear();

    void onItemSelected(SelectedItem item);

    void onDismiss();
}
