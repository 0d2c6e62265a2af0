/*
 * Responds to a SQLite corruption report by deleting the database files. If the database is
 * already closed, it deletes only the main path. Otherwise it reads the attached database list,
 * closes the session and deletes each attached file path. When the list could not be read, it
 * deletes the main path instead.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

public final class DatabaseCorruptionHandler implements DatabaseErrorHandler {
    public final DatabaseCleaner owner;
    public final DatabaseSession[] holders;

    public DatabaseCorruptionHandler(DatabaseCleaner owner, DatabaseSession[] holders) {
        this.owner = owner;
        this.holders = holders;
    }

    @Override
    public final void onCorruption(SQLiteDatabase dbObj) {
        DatabaseSession[] arr = holders;
        // The single slot holders[0] is replaced when it is empty or wraps a different database
        // object.
        if (arr[0] == null || arr[0].database != dbObj) {
            arr[0] = new DatabaseSession(dbObj);
        }

        DatabaseSession session = arr[0];
        session.database.getPath();

        SQLiteDatabase db = session.database;
        if (!db.isOpen()) {
            DatabaseCleaner.deleteDatabaseFile(db.getPath());
            return;
        }

        List attached = null;
        try {
            try {
                // The attached list from SQLiteDatabase includes the main database, so deleting
                // each entry covers the main file too.
                attached = db.getAttachedDbs();
            } catch (SQLiteException ignored) {
            }

            try {
                session.close();
            } catch (IOException ignored) {
            }
        } finally {
            // Running deletion in finally means the files are removed even when closing throws
            // something other than IOException.
            if (attached != null) {
                for (Object obj : attached) {
                    Pair pair = (Pair) obj;
                    DatabaseCleaner.deleteDatabaseFile((String) pair.second);
                }
            } else {
                DatabaseCleaner.deleteDatabaseFile(db.getPath());
            }
        }
    }
}
