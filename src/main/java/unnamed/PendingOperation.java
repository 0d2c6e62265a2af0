/*
 * A Runnable that carries out one deferred action chosen by opType. The only constructor sets
 * opType to 2, so run takes the default branch. That branch removes the notification from the
 * pending list if it is still there, then applies the notification's state to the view in its
 * fragment's K field.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class PendingOperation implements Runnable {
    public final int opType;
    public final Object pendingList;
    public final Object owner;
    public final Object item;

    public PendingOperation(EffectsController owner, ArrayList pendingList, PendingNotification item) {
        this.opType = 2;
        this.owner = owner;
        this.pendingList = pendingList;
        this.item = item;
    }

    @Override
    public final void run() {
        Object threshold = this.owner;
        Object list = this.item;
        // The local names do not match the fields: threshold holds owner, list holds item, and
        // expanded holds pendingList.
        Object expanded = this.pendingList;

        switch (this.opType) {
            case 0:
                ((androidx.fragment.app.c) expanded).c((androidx.fragment.app.b) list, (CancelSignal) threshold);
                return;
            case 1:
                ((androidx.fragment.app.c) expanded).c((androidx.fragment.app.b) list, (CancelSignal) threshold);
                return;
            default: {
                Object pending = list;
                Object adapter = expanded;
                // The contains check means the state is applied at most once per item: if run
                // fires again, it finds the item already removed and does nothing.
                if (((List<?>)adapter).contains(pending)) {
                    ((List<?>)adapter).remove(pending);
                    EffectsController agent = (EffectsController) threshold;
                    // Fails fast if the controller is null.
                    agent.getClass();
                    // The view is read when run executes, not when the operation is built.
                    View targetView = ((PendingNotification)pending).fragment.K;
                    ((PendingNotification)pending).state.applyTo(targetView);
                }
                return;
            }
        }
    }
}
