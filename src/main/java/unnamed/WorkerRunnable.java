package unnamed;

import android.content.Context;

/**
 * Follow-up work of a safe box screen off the main thread. Kind 12 runs after private notes were
 * deleted and keeps a copy of the note database.
 */
public final class WorkerRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public WorkerRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 12) {
            AppUtils.backupDatabase(context.getApplicationContext(), "note.db");
        }
    }
}
