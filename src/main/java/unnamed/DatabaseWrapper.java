package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * An open database, as the database holder hands it out.
 */
public final class DatabaseWrapper {
    public final SQLiteDatabase delegate;

    public DatabaseWrapper(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }
}
