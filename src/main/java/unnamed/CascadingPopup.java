package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup that shows a menu and its submenus side by side: the levels it is showing, outermost
 * first, and the handler its delayed hover work runs on.
 */
public final class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<ShownMenu> showingMenus = new ArrayList<>();
    /** Set while a deeper level is closed because the pointer moved to another item. */
    public boolean closeImmediately;
}
