package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

/** The platform insets controller of a window that a kind 7 Callback works through (API 30 and later). */
public final class InsetsControllerImpl30 {
    public final WindowInsetsController controller;

    public InsetsControllerImpl30(WindowInsetsController controller) {
        this.controller = controller;
    }

    public InsetsControllerImpl30(Window window) {
        this(window.getInsetsController());
    }
}
