package unnamed;

import android.content.Context;

/**
 * Makes the creation context a transport backend is built with: the app context and the two
 * clocks.
 */
public final class BundleStore {
    public final Context context;
    public final ContextBundle clocks;

    public BundleStore(Context context, ContextBundle clocks) {
        this.context = context;
        this.clocks = clocks;
    }

    /** The creation context for the named backend. */
    public final ContextBundle create(String backendName) {
        return new ContextBundle(context, clocks.primaryHelper, clocks.secondaryHelper);
    }
}
