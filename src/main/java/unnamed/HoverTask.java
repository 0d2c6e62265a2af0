package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Runs a short while after the pointer rests on an item of a cascading popup: the deeper level
 * that was open is closed, and the item's own submenu, if it has one, is opened.
 */
public final class HoverTask implements Runnable {
    public final ActionDispatcher dispatcher;
    public final ShownMenu nextMenu;
    public final MenuItem item;
    public final MenuBuilder menu;
    public final int kind;

    public HoverTask(ActionDispatcher dispatcher, ShownMenu nextMenu, MenuItem item, MenuBuilder menu, int kind) {
        this.dispatcher = dispatcher;
        this.nextMenu = nextMenu;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final void run() {
        final CascadingPopup popup = (CascadingPopup) dispatcher.target;
        if (nextMenu != null) {
            popup.closeImmediately = true;
            nextMenu.menu.close(false);
            popup.closeImmediately = false;
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            // 4 is MenuBuilder's flag that keeps the popup open while the submenu opens.
            menu.performItemAction(item, 4);
        }
    }
}
