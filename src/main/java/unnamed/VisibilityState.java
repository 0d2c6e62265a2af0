/*
 * Describes a view's visibility as a state, converts Android visibility constants and live views
 * into it, and applies a state back to a view. REMOVED has no visibility constant, so it is
 * reached only by naming it, and applying it detaches the view from its parent.
 */
package unnamed;

import android.util.Log;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import java.util.Objects;

public enum VisibilityState {
    REMOVED,
    VISIBLE,
    GONE,
    INVISIBLE;

    public static VisibilityState fromVisibility(int visibility) {
        switch (visibility) {
            case View.VISIBLE:
                return VISIBLE;
            case View.INVISIBLE:
                return INVISIBLE;
            case View.GONE:
                return GONE;
            default:
                // Any value other than VISIBLE, INVISIBLE or GONE is rejected, so REMOVED is never
                // returned from here.
                throw new IllegalArgumentException(StringHelper.concat("Unknown visibility ", visibility));
        }
    }

    public static VisibilityState fromView(View view) {
        // A fully transparent but visible view counts as INVISIBLE, so a faded-out view is treated
        // as hidden.
        if (view.getAlpha() == 0 && view.getVisibility() == View.VISIBLE) {
            return INVISIBLE;
        } else {
            return fromVisibility(view.getVisibility());
        }
    }

    public final void applyToView(View view) {
        switch (this) {
            case REMOVED:
                // The cast assumes the parent is a ViewGroup; a view with no parent is left alone.
                ViewGroup container = (ViewGroup) view.getParent();
                if (container != null) {
                    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                        view.toString();
                        container.toString();
                    }
                    container.removeView(view);
                }
                break;
            case VISIBLE:
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Objects.toString(view);
                }
                view.setVisibility(View.VISIBLE);
                break;
            case INVISIBLE:
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Objects.toString(view);
                }
                view.setVisibility(View.INVISIBLE);
                break;
            case GONE:
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Objects.toString(view);
                }
                view.setVisibility(View.GONE);
        }
    }
}
