package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * What a database opened through SqliteLoader does when it is created, upgraded or opened; version
 * is the schema version it expects.
 */
public abstract class OpenHelperCallback {
    public final int version;

    public OpenHelperCallback(int version) {
        this.version = version;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public void onOpen(SQLiteDatabase db) {
    }
}
