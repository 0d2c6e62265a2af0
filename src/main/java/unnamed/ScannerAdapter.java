package unnamed;

import android.content.Context;

/**
 * Tracks the battery charging state for the work constraints; the application context is kept, and
 * changes are handed to the task executor.
 */
public final class ScannerAdapter {
    public final Context appContext;
    public final DocumentNode taskExecutor;

    public ScannerAdapter(Context context, DocumentNode taskExecutor) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }
}
