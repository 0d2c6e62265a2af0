package unnamed;

import android.content.Context;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

/**
 * A support action mode shown through the framework ActionMode type; keeps the mode it wraps so
 * that the wrapper of a mode can be found again.
 */
public final class ActionModeWrapper extends SupportActionModeWrapper {
    public final ActionMode wrappedMode;

    public ActionModeWrapper(Context context, ActionMode wrappedMode) {
        super(context, wrappedMode);
        this.wrappedMode = wrappedMode;
    }
}
