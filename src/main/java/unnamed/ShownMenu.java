package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/** One menu level that a cascading popup is showing. */
public final class ShownMenu {
    public final MenuBuilder menu;

    public ShownMenu(MenuBuilder menu) {
        this.menu = menu;
    }
}
