/*
 * Runs one of two actions on a PopupListWindow's drop-down list, chosen by mode, and does nothing
 * when the list is null.
 */
package unnamed;

import java.util.WeakHashMap;

public final class PopupShowRunnable implements Runnable {
    public final int mode;
    public final PopupListWindow owner;

    @Override
    public final void run() {
        int mode = this.mode;
        PopupListWindow owner = this.owner;
        switch(mode) {
            case 1:
                DropDownList list = owner.dropDownList;
                if (list != null) {
                    list.setListSelectionHidden(true);
                    list.requestLayout();
                    return;
                }

                return;
            default:
                DropDownList dropDown = owner.dropDownList;
                if (dropDown != null) {
                    WeakHashMap viewMap = ViewPropertyCache.viewMap;
                    // The popup is shown again only when the list is attached to a window, holds
                    // more items than it has child views, and has at most expandMaximum children.
                    // For example, 30 items, 8 children and an expandMaximum of 10 show it.
                    if (ViewStateCompat.isAttachedToWindow(dropDown) && owner.dropDownList.getCount() > owner.dropDownList.getChildCount() && owner.dropDownList.getChildCount() <= owner.expandMaximum) {
                        // 2: input method not needed
                        owner.popup.setInputMethodMode(2);
                        owner.show();
                    }

                } else {
                    return;
                }
        }

    }

    public PopupShowRunnable(PopupListWindow owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
