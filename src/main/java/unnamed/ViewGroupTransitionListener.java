/*
 * Calls AppState.suppressLayout on the parent with false at start, pause and end and with true on
 * resume, and detaches itself from the transition as soon as it starts.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * A TransitionListener that toggles layout suppression on a ViewGroup
 * as the transition runs, pauses and resumes.
 */
public final class ViewGroupTransitionListener extends TransitionListenerAdapter {

    public final ViewGroup parent;
    /**
     * Becomes true once the transition has ended; while it stays false, onTransitionStart also
     * makes its suppressLayout call.
     */
    public boolean layoutSuppressed = false;

    public ViewGroupTransitionListener(@NonNull ViewGroup parent) {
        this.parent = parent;
    }

    @Override
    public final void onTransitionStart(@NonNull Transition transition) {
        if (!layoutSuppressed) {
            AppState.suppressLayout(parent, false);
        }
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionEnd() {
        AppState.suppressLayout(parent, false);
        layoutSuppressed = true;
    }

    @Override
    public final void onTransitionPause() {
        AppState.suppressLayout(parent, false);
    }

    @Override
    public final void onTransitionResume() {
        AppState.suppressLayout(parent, true);
    }
}
