/*
 * StateListener that, on the first item selection, hides target and makes every view in views
 * visible. Its other callbacks do nothing.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ViewRevealListener implements StateListener {
    public final View target;
    public final ArrayList views;

    public ViewRevealListener(final View target, final ArrayList views) {
        this.target = target;
        this.views = views;
    }

    @Override
    public final void onClear() {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onItemSelected(final StateSource source) {
        // The listener unregisters itself first, so the swap happens only once per registration.
        source.removeListener(this);
        // Visibility 8 is GONE, and the loop sets each view to 0, which is VISIBLE.
        this.target.setVisibility(8);
        for (int size = this.views.size(), i = 0; i < size; ++i) {
            ((View)this.views.get(i)).setVisibility(0);
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
