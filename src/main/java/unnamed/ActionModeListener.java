/*
 * Hooks called when a support action mode is about to start, starts, or finishes.
 */
package unnamed;

public interface ActionModeListener {
    void onSupportActionModeFinished(ActionModeHandle mode);

    void onSupportActionModeStarted(ActionModeHandle mode);

    ActionModeHandle onWindowStartingSupportActionMode(ActionModeCallback callback);
}
