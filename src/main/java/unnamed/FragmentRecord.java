/*
 * Pairs one fragment with its container id, four animation values and a previous and current
 * lifecycle state.
 */
package unnamed;

public final class FragmentRecord {
    public androidx.fragment.app.Fragment fragment;
    public int enterAnim;
    public LifecycleState previousState;
    public LifecycleState currentState;
    public int containerId;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;

    public FragmentRecord() {
    }

    public FragmentRecord(androidx.fragment.app.Fragment b, int i) {
        containerId = i;
        fragment = b;
        // Both states start as RESUMED. The no-argument constructor instead leaves them null and
        // every int zero.
        currentState = previousState = LifecycleState.RESUMED;
    }
}
