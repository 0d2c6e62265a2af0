package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup shown next to an anchor view, such as an action bar's overflow menu.
 */
public final class PopupAnchor {
    public final Context context;
    public View anchorView;
    public final View content;
    private PopupWindow window;

    public PopupAnchor(Context context, View anchorView, View content) {
        this.context = context;
        this.anchorView = anchorView;
        this.content = content;
    }

    public final boolean isPopupShowing() {
        return window != null && window.isShowing();
    }

    /** Shows the popup below the anchor, moved by the offsets when useOffsets is set. */
    public final void showPopup(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        if (anchorView == null || content == null) {
            return;
        }
        if (window == null) {
            window = new PopupWindow(content, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
            window.setOutsideTouchable(true);
        }
        if (useOffsets) {
            window.showAsDropDown(anchorView, xOffset, yOffset, Gravity.END);
        } else {
            window.showAsDropDown(anchorView);
        }
    }

    public final void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }
}
