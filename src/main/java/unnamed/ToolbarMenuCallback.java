/*
 * Relays toolbar menu events to the window callback in its holder. Item selection is never handled
 * here, and a menu change either closes the panel or, if the window callback agrees to prepare it,
 * opens it.
 */
package unnamed;

import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;

public final class ToolbarMenuCallback implements MenuPresenterCallback, MenuCallback {
    public final ToolbarCallbackHolder callbackHolder;

    @Override
    public final boolean onMenuItemSelected(AppMenu menu, MenuItem item) {
        // Returning false leaves every item selection unhandled.
        return false;
    }
    @Override
    public final void onMenuChanged(AppMenu menu) {
        boolean showing = true;
        final ActionMenuView menuView = callbackHolder.decorToolbar.toolbar.menuView;
        boolean overflowShowing = false;
        // overflowShowing ends true only when the toolbar has a menu view whose y presenter exists
        // and reports its overflow menu as showing.
        checkOverflow: {
            if (menuView == null) {
                overflowShowing = false;
            }
            else {
                final OverflowPresenter presenter = menuView.y;
                if (presenter == null || !presenter.isOverflowMenuShowing()) {
                    break checkOverflow;
                }
                overflowShowing = showing;
            }
        }
        final Window.Callback windowCallback = callbackHolder.windowCallback;
        // Close the panel when the overflow menu is open, otherwise prepare and open it
        if (overflowShowing) {
            windowCallback.onPanelClosed(108, menu);
        }
        else if (windowCallback.onPreparePanel(0, null, menu)) {
            windowCallback.onMenuOpened(108, menu);
        }
    }

    public ToolbarMenuCallback(ToolbarCallbackHolder callbackHolder) {
        this.callbackHolder = callbackHolder;
    }
}
