package unnamed;

import android.view.Window;

/** The window whose system bars a kind 7 Callback controls on API 26 to 29. */
public final class WindowLightStatusBar {
    public final Window window;

    public WindowLightStatusBar(Window window) {
        this.window = window;
    }
}
