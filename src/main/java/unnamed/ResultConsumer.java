package unnamed;

import java.util.ArrayList;

/**
 * Takes the result of a font load. Kind 0 passes it to one request's dispatcher. Kind 1 belongs
 * to the load itself: it removes the pending list of its key and passes the result to everyone
 * who waited for it.
 */
public final class ResultConsumer {
    public final Object target;
    public final int kind;

    public ResultConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public final void accept(FontResult result) {
        if (kind == 0) {
            // A load that threw is reported as failed.
            ((DispatchTask) target).onResult(result == null ? new FontResult(-3) : result);
            return;
        }
        ArrayList waiting;
        synchronized (FontFetcher.lock) {
            waiting = (ArrayList) FontFetcher.pendingRequests.getOrDefault(target, null);
            if (waiting == null) {
                return;
            }
            FontFetcher.pendingRequests.remove(target);
        }
        for (int i = 0; i < waiting.size(); i++) {
            ((ResultConsumer) waiting.get(i)).accept(result);
        }
    }
}
