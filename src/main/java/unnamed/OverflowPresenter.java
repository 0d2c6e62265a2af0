package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * The presenter of an overflow popup as its popup callback sees it: the root menu it shows, and
 * the callback that is told when a submenu opens or the menu closes.
 */
public final class OverflowPresenter {
    public MenuBuilder menu;
    public MenuPresenter.Callback callback;

    public OverflowPresenter(MenuBuilder menu, MenuPresenter.Callback callback) {
        this.menu = menu;
        this.callback = callback;
    }
}
