package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The overflow button of an action bar: its menu, the view the overflow popup hangs from, the
 * popup once open, and the open request still waiting to run (TaskRunnable3 kind 0).
 */
public final class ActionBarOverflow {
    public MenuBuilder menu;
    public Object anchorView;
    public PopupAnchor overflowPopup;
    public Object postedOpenRunnable;

    public ActionBarOverflow(MenuBuilder menu, View anchorView) {
        this.menu = menu;
        this.anchorView = anchorView;
    }

    /** Opens the popup on the anchor's next frame; false when one is open or pending. */
    public final boolean showOverflowMenu(PopupAnchor popup) {
        if ((overflowPopup != null && overflowPopup.isPopupShowing()) || postedOpenRunnable != null
                || !(anchorView instanceof View)) {
            return false;
        }
        TaskRunnable3 open = new TaskRunnable3(popup, this, 0);
        postedOpenRunnable = open;
        ((View) anchorView).post(open);
        return true;
    }

    public final boolean hideOverflowMenu() {
        if (postedOpenRunnable != null && anchorView instanceof View) {
            ((View) anchorView).removeCallbacks((Runnable) postedOpenRunnable);
            postedOpenRunnable = null;
            return true;
        }
        if (overflowPopup != null) {
            overflowPopup.dismiss();
            return true;
        }
        return false;
    }
}
