package unnamed;

import android.content.Context;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatDialog;

/**
 * An alert dialog whose title, message, buttons and list its AlertDialogController holds; built by
 * ConfirmCallback.createDialog from the collected DialogBuilderParams.
 */
public class AlertDialogHost extends AppCompatDialog {
    public final AlertDialogController controller;

    public AlertDialogHost(Context context, int themeResId) {
        super(context, resolveTheme(context, themeResId));
        this.controller = new AlertDialogController(getContext(), this, getWindow());
    }

    /** A full theme id (package byte set) is used as it is; otherwise the theme's alertDialogTheme. */
    public static int resolveTheme(Context context, int resId) {
        if (((resId >>> 24) & 0xFF) >= 1) {
            return resId;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    public final void dismissDialog() {
        dismiss();
    }
}
