package unnamed;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseMigration {
    /**
     * Single method that receives the SQLiteDatabase to change.
     */
    void migrate(SQLiteDatabase db);
}
