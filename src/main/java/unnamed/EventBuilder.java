package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

/**
 * A popup menu over an anchor view: the context its items are inflated with, its menu, and the
 * listener told when an item is picked.
 */
public final class EventBuilder {
    public final Object context;
    public final Object menu;
    public Object listener;
    public final PopupMenu popup;

    public EventBuilder(Context context, View anchor) {
        this.context = context;
        this.popup = new PopupMenu(context, anchor);
        this.menu = this.popup.getMenu();
    }
}
