/*
 * Sends each ProgressView call on to every view in the list given at construction, in the list's
 * iteration order, so several views can be driven as one. The list is stored as given, not copied,
 * so changes made to it later affect later calls. Elements are cast to ProgressView only while
 * iterating, so a foreign element throws ClassCastException when it is reached, after the earlier
 * elements have already been called.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListenerBroadcaster implements ProgressView {
    /**
     * A raw collection; every element must be a ProgressView.
     */
    public final Collection listeners;

    public ListenerBroadcaster(List list) {
        this.listeners = list;
    }

    @Override
    public final void cancel() {
        // An exception thrown by one listener stops delivery to the listeners after it.
        for (ProgressView next : (Collection<ProgressView>) this.listeners) {
            next.cancel();
        }
    }

    @Override
    public final void clear() {
        for (ProgressView next : (Collection<ProgressView>) this.listeners) {
            next.clear();
        }
    }

    @Override
    public final void dismiss() {
        for (ProgressView next : (Collection<ProgressView>) this.listeners) {
            next.dismiss();
        }
    }

    @Override
    public final void reset() {
        for (ProgressView next : (Collection<ProgressView>) this.listeners) {
            next.reset();
        }
    }

    @Override
    public final void setHint(String str) {
        for (ProgressView next : (Collection<ProgressView>) this.listeners) {
            next.setHint(str);
        }
    }

    @Override
    public final void setItems(ArrayList arrayList) {
        for (ProgressView next : (Collection<ProgressView>) this.listeners) {
            // The same list object goes to every listener, so if one listener changes it, the
            // listeners after it see the change.
            next.setItems(arrayList);
        }
    }

    @Override
    public final void setText(String str) {
        for (ProgressView next : (Collection<ProgressView>) this.listeners) {
            next.setText(str);
        }
    }

    @Override
    public final void setTitle(String str) {
        for (ProgressView next : (Collection<ProgressView>) this.listeners) {
            next.setTitle(str);
        }
    }

    @Override
    public final void show() {
        for (ProgressView next : (Collection<ProgressView>) this.listeners) {
            next.show();
        }
    }

    @Override
    public final void showMessage(String str) {
        for (ProgressView next : (Collection<ProgressView>) this.listeners) {
            next.showMessage(str);
        }
    }

    @Override
    public final void start() {
        for (ProgressView next : (Collection<ProgressView>) this.listeners) {
            next.start();
        }
    }
}
