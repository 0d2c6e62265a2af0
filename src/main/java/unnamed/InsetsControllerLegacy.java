package unnamed;

import android.view.Window;

/**
 * The window whose system bars a kind 7 Callback controls before API 26, where the status bar
 * icons cannot be made dark.
 */
public final class InsetsControllerLegacy {
    public final Window window;

    public InsetsControllerLegacy(Window window) {
        this.window = window;
    }
}
