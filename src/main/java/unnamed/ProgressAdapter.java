package unnamed;

import android.content.Context;

/**
 * Tracks the free storage (not low) for the work constraints; the application context is kept, and
 * changes are handed to the task executor.
 */
public final class ProgressAdapter {
    public final Context appContext;
    public final DocumentNode taskExecutor;

    public ProgressAdapter(Context context, DocumentNode taskExecutor) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }
}
