package unnamed;

import android.view.View;
import android.view.Window;

/**
 * The toolbar of a window as its navigation button sees it: the toolbar view, its title, the
 * window callback a menu selection goes to, and whether the menu is ready (active).
 */
public final class MenuEntry {
    public final View view;
    public CharSequence title;
    public Window.Callback callback;
    public boolean active;

    public MenuEntry(View view, CharSequence title) {
        this.view = view;
        this.title = title;
    }
}
