package unnamed;

import android.content.Context;

/**
 * Tracks the battery level (not low) for the work constraints; the application context is kept, and
 * changes are handed to the task executor.
 */
public final class CleanerAdapter {
    public final Context appContext;
    public final DocumentNode taskExecutor;

    public CleanerAdapter(Context context, DocumentNode taskExecutor) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }
}
