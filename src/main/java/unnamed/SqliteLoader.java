package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * The platform SQLite helper behind an OpenHelper: creation, upgrade and opening are handed to the
 * callback. With useNoBackupDirectory a named database lives in the no-backup directory.
 */
public class SqliteLoader extends SQLiteOpenHelper implements OpenHelper {
    public final OpenHelperCallback callback;

    public SqliteLoader(Context context, String name, OpenHelperCallback callback, boolean useNoBackupDirectory) {
        super(context, databasePath(context, name, useNoBackupDirectory), null, callback.version);
        this.callback = callback;
    }

    private static String databasePath(Context context, String name, boolean useNoBackupDirectory) {
        if (name == null || !useNoBackupDirectory) {
            return name;
        }
        return new File(context.getNoBackupFilesDir(), name).getAbsolutePath();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(db);
    }
}
