/*
 * Passes each onFragmentAttached call straight to the stored object's onAttachFragment, handing
 * over the attached object unchanged.
 */
package unnamed;

import androidx.fragment.app.b;

public final class FragmentAttachListener implements FragmentCallback {
    public final b fragment;

    public FragmentAttachListener(b fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentAttached(b other) {
        fragment.onAttachFragment(other);
    }
}
