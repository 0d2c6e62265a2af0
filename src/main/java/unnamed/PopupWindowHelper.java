/*
 * Static pass-throughs to a PopupWindow's window layout type and overlap-anchor property, each
 * call forwarded unchanged to the window given as first argument.
 */
package unnamed;

import android.widget.PopupWindow;

public abstract class PopupWindowHelper
{


    public static int getWindowLayoutType(PopupWindow popupWindow) {
        return popupWindow.getWindowLayoutType();
    }

    public static boolean isOverlapAnchor(PopupWindow popupWindow) {
        return popupWindow.getOverlapAnchor();
    }

    public static void setOverlapAnchor(PopupWindow popupWindow, boolean flag) {
        popupWindow.setOverlapAnchor(flag);
    }

    public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
        popupWindow.setWindowLayoutType(layoutType);
    }
}
