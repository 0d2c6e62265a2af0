package unnamed;

import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

/**
 * A database and its transactions, for the data access objects. Queries may not run on the main
 * thread.
 */
public class DatabaseHolder {

    /** Opens the database through its helper. */
    public static final class OpenHelper {
        public final SQLiteOpenHelper delegate;
        public DatabaseWrapper writable;

        public OpenHelper(SQLiteOpenHelper delegate) {
            this.delegate = delegate;
        }

        public final synchronized DatabaseWrapper getWritableDatabase() {
            if (writable == null || !writable.delegate.isOpen()) {
                writable = new DatabaseWrapper(delegate.getWritableDatabase());
            }
            return writable;
        }
    }

    public final OpenHelper openHelper;

    public DatabaseHolder(SQLiteOpenHelper helper) {
        this.openHelper = new OpenHelper(helper);
    }

    public final void checkThread() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** A statement may not start while the database is inside a transaction of another thread. */
    public final void checkTransaction() {
        if (openHelper.getWritableDatabase().delegate.isDbLockedByCurrentThread()) {
            return;
        }
        if (openHelper.getWritableDatabase().delegate.inTransaction()) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
    }

    public final void beginTransaction() {
        checkThread();
        openHelper.getWritableDatabase().delegate.beginTransaction();
    }

    public final void setTransactionSuccessful() {
        openHelper.getWritableDatabase().delegate.setTransactionSuccessful();
    }

    public final void endTransaction() {
        openHelper.getWritableDatabase().delegate.endTransaction();
    }
}
