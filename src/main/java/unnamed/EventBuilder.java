package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import java.util.Map;

/**
 * Two builders under one name. With a context and an anchor: a popup menu over the anchor view,
 * with the context its items are inflated with, its menu, and the listener told when an item is
 * picked. With a kind: a queued event being read back (see ProxyTask.apply), whose fields are
 * filled one by one and then made into a TransportEvent by build().
 */
public final class EventBuilder {
    public final Object context;
    public final Object menu;
    public Object listener;
    public final PopupMenu popup;

    public final int kind;
    public Map metadata;
    public String transportName;
    public long eventMillis;
    public long uptimeMillis;
    public EventPayload payload;
    public Integer code;

    public EventBuilder(Context context, View anchor) {
        this.context = context;
        this.popup = new PopupMenu(context, anchor);
        this.menu = this.popup.getMenu();
        this.kind = 0;
    }

    public EventBuilder(int kind) {
        this.kind = kind;
        this.context = null;
        this.popup = null;
        this.menu = null;
    }

    /** The event; the transport name and payload must be set. */
    public final TransportEvent build() {
        if (transportName == null) {
            throw new IllegalStateException("Missing required properties: transportName");
        }
        if (payload == null) {
            throw new IllegalStateException("Missing required properties: encodedPayload");
        }
        return new TransportEvent(transportName, eventMillis, uptimeMillis, payload, code, metadata);
    }
}
