/*
 * Keeps a context and start id and builds a constraints tracker from the work spec's notifier,
 * while the static block sets the id to 0 and creates the log tag once when the class loads.
 */
package unnamed;

import android.content.Context;

public final class ConstraintsCommandHandler {

    public static final int DEFAULT_ID;
    public final Context context;
    public final int startId;
    public final ConstraintsTracker constraintsTracker;

    public ConstraintsCommandHandler(Context context, int startId, WorkSpec workSpec) {
        this.context = context;
        this.startId = startId;
        constraintsTracker = new ConstraintsTracker(context, workSpec.notifier, null);
    }

    static {
        DEFAULT_ID = 0;
        WorkLogger.createTag("ConstraintsCmdHandler");
    }
}
