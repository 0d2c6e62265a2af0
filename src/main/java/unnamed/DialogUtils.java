package unnamed;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

/** Small helpers for dialogs and the code around them. */
public final class DialogUtils {

    /** Gives the dialog's window the background of the color resource colorId. */
    public static void setWindowBackground(Dialog dialog, int colorId) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(dialog.getContext().getResources().getColor(colorId)));
        }
    }

    public static void setBackground(Dialog dialog, int colorId) {
        setWindowBackground(dialog, colorId);
    }

    /** Sizes the window to numerator/denominator of width, with the given height. */
    public static void setWindowSize(int width, int numerator, int denominator, Window window, int height) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(window.getAttributes());
        params.width = width * numerator / denominator;
        params.height = height;
        window.setAttributes(params);
    }

    /** Logs the exception's message after the text already in builder. */
    public static void logException(Exception e, StringBuilder builder) {
        Log.e("BMS", builder.append(e.getLocalizedMessage()).toString());
    }

    public static String concat(String first, String second) {
        return first.concat(second);
    }

    /** Wakes every thread waiting on lock. */
    public static void notifyWaiters(Object lock) {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    private DialogUtils() {
    }
}
