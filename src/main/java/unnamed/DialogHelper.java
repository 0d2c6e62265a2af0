package unnamed;

import android.app.Dialog;
import android.view.Window;

/** Window settings shared by the progress dialogs. */
public final class DialogHelper {
    private DialogHelper() {
    }

    /** Gives the dialog's window the background resource, such as a transparent color. */
    public static void applyBackground(Dialog dialog, int resId) {
        dialog.getWindow().getDecorView().setBackgroundResource(resId);
    }

    /**
     * Makes the window numerator/denominator of the given width wide (rounded down) and the given
     * height high; -2 is WRAP_CONTENT.
     */
    public static void applyWidth(int width, int numerator, int denominator, Window window, int height) {
        window.setLayout(width * numerator / denominator, height);
    }
}
