package unnamed;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement of the database; bind values by index, starting at 1.
 */
public final class SqlStatement {
    public final SQLiteStatement delegate;

    public SqlStatement(SQLiteStatement delegate) {
        this.delegate = delegate;
    }

    public final void bindNull(int index) {
        delegate.bindNull(index);
    }

    public final void bindString(int index, String value) {
        delegate.bindString(index, value);
    }

    public final int executeUpdateDelete() {
        return delegate.executeUpdateDelete();
    }
}
