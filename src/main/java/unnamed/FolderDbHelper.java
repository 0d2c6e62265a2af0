package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps file records in table "file" of folder.db; every row this class writes or reads carries
 * user_id 1.
 */
public final class FolderDbHelper extends SQLiteOpenHelper {
    public static final String[] columns = new String[]{"_id", "oldname", "bkavname", "oldparent", "path", "date", "size", "user_id"};
    public static SQLiteDatabase database;
    public static FolderDbHelper instance = null;

    public FolderDbHelper(Context context) {
        super(context, "folder.db", null, 1);
    }

    public static synchronized FolderDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new FolderDbHelper(context);
        }
        return instance;
    }

    /**
     * Copies columns 1-6 of each cursor row. The first failed insert stops the import, but rows
     * already inserted stay. A null cursor does nothing.
     */
    public static void importCursor(Cursor cursor) {
        ContentValues contentValues;
        if (cursor != null) {
            // Requires getInstance to have been called first; otherwise instance is null and the
            // failure is swallowed by openDatabase.
            openDatabase();
            try {
                while (cursor.moveToNext()) {
                    contentValues = new ContentValues();
                    contentValues.put(columns[1], cursor.getString(1));
                    contentValues.put(columns[2], cursor.getString(2));
                    contentValues.put(columns[3], cursor.getString(3));
                    contentValues.put(columns[4], cursor.getString(4));
                    contentValues.put(columns[5], cursor.getString(5));
                    contentValues.put(columns[6], cursor.getString(6));
                    contentValues.put(columns[7], Integer.valueOf(1));
                    database.insertOrThrow("file", null, contentValues);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            cursor.close();
        }
    }

    /**
     * Records one imported folder: its name, stored name, the folder it came from, the archive
     * path, date and size.
     */
    public final void insert(String oldName, String bkavName, String oldParent, String path, String date, String size) {
        openDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(columns[1], oldName);
        contentValues.put(columns[2], bkavName);
        contentValues.put(columns[3], oldParent);
        contentValues.put(columns[4], path);
        contentValues.put(columns[5], date);
        contentValues.put(columns[6], size);
        contentValues.put(columns[7], Integer.valueOf(1));
        database.insert("file", null, contentValues);
    }

    public static FileInfo findByName(String bkavname) {
        FileInfo fileInfo = new FileInfo();
        openDatabase();
        Cursor cursor = null;
        try {
            cursor = database.query("file", null, "bkavname = ? AND user_id =? ", new String[]{bkavname, String.valueOf(1)}, null, null, null, null);
            if (cursor != null) {
                // An empty result is not checked; the moveToNext result is ignored, so reads then
                // fail and the catch returns null.
                cursor.moveToNext();
                fileInfo.oldName = cursor.getString(1);
                fileInfo.bkavName = cursor.getString(2);
                fileInfo.oldParent = cursor.getString(3);
                fileInfo.path = cursor.getString(4);
                fileInfo.date = cursor.getString(5);
                fileInfo.size = cursor.getString(6);
            }
            if (cursor != null) {
                cursor.close();
            }
            return fileInfo;
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    /**
     * Reopens only when no database is held or it was closed; errors leave database unchanged.
     */
    public static void openDatabase() {
        try {
            if (database == null || !database.isOpen()) {
                database = instance.getWritableDatabase();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void finalize() throws Throwable {
        if (instance != null) {
            instance.close();
        }
        super.finalize();
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL("create table if not exists file (_id integer primary key autoincrement," + columns[1] + " text," + columns[2] + " text," + columns[3] + " text," + columns[4] + " text," + columns[5] + " text," + columns[6] + " text," + columns[7] + " integer);");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        try {
            sQLiteDatabase.execSQL("drop table file");
            onCreate(sQLiteDatabase);
        } catch (Exception e) {
        }
    }
}
