/*
 * Forwards to the PopupWindow.showAsDropDown overload that takes offsets and gravity, which needs
 * API level 19 or later.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupCompat {
    public static void showAsDropDown(PopupWindow popupMenu, View anchorView, int xoff, int yoff, int gravity) {
        popupMenu.showAsDropDown(anchorView, xoff, yoff, gravity);
    }
}
